/*
 * Holds a single name and value string pair that can travel between Android components as a
 * Parcelable or through Java serialization.
 */
package com.zenlavel.ooredoo4g.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DetailsSubSousForfait implements Parcelable, Serializable {

    private String champName;
    private String champValue ;

    public DetailsSubSousForfait() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, name first; swapping either
     * side would silently exchange the fields.
     */
    protected DetailsSubSousForfait(Parcel in) {
        champName = in.readString();
        champValue = in.readString();
    }

    /**
     * SubSousForfait's Parcel constructor uses this to rebuild each pair of its detail list.
     */
    public static final Creator<DetailsSubSousForfait> CREATOR = new Creator<DetailsSubSousForfait>() {
        @Override
        public DetailsSubSousForfait createFromParcel(Parcel in) {
            return new DetailsSubSousForfait(in);
        }

        @Override
        public DetailsSubSousForfait[] newArray(int size) {
            return new DetailsSubSousForfait[size];
        }
    };

    public String getChampName() {
        return champName;
    }

    public void setChampName(String champName) {
        this.champName = champName;
    }

    public String getChampValue() {
        return champValue;
    }

    public void setChampValue(String champValue) {
        this.champValue = champValue;
    }

    @Override
    public int describeContents() {
        // Zero because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(champName);
        dest.writeString(champValue);
    }
}
