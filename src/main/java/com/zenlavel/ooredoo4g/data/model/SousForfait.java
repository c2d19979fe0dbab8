/*
 * Describes one item with a title, a main image string, further image strings, descriptive and
 * details text, and a list of SubSousForfait children. It is both Parcelable and Serializable. The
 * Parcel path writes six values in a fixed order in writeToParcel and reads them back in that same
 * order in the Parcel constructor. Each child is handed to SubSousForfait's own CREATOR and
 * writeToParcel.
 */
package com.zenlavel.ooredoo4g.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SousForfait implements Parcelable, Serializable {

    /**
     * The empty-string default applies only to the no-argument constructor; the Parcel constructor
     * replaces it with whatever was written, which may be null.
     */
    private String sousForfaitDesignation= "";
    private String sousForfaitsImagePresentative;
    /**
     * May stay null; writeStringList writes a null list as a marker and createStringArrayList
     * gives null back, so readers must check before iterating.
     */
    private List<String> sousForfaitListImages;
    private String sousForfaitDescriptiveText= "";
    private String sousForfaitDetails;
    private List<SubSousForfait> subSousForfaitList;

    public SousForfait() {
    }

    /**
     * Any field added here must be read at the same position as it is written in writeToParcel,
     * because the Parcel carries no field names and a mismatch shifts every later read.
     */
    public SousForfait(Parcel in) {
        sousForfaitDesignation = in.readString();
        sousForfaitsImagePresentative = in.readString();
        sousForfaitListImages = in.createStringArrayList();
        sousForfaitDescriptiveText = in.readString();
        sousForfaitDetails = in.readString();
        subSousForfaitList = in.createTypedArrayList(SubSousForfait.CREATOR);
    }

    public static final Creator<SousForfait> CREATOR = new Creator<SousForfait>() {
        @Override
        public SousForfait createFromParcel(Parcel in) {
            return new SousForfait(in);
        }

        @Override
        public SousForfait[] newArray(int size) {
            return new SousForfait[size];
        }
    };

    public String getSousForfaitDesignation() {
        return sousForfaitDesignation;
    }

    public void setSousForfaitDesignation(String sousForfaitDesignation) {
        this.sousForfaitDesignation = sousForfaitDesignation;
    }

    public String getSousForfaitsImagePresentative() {
        return sousForfaitsImagePresentative;
    }

    public void setSousForfaitsImagePresentative(String sousForfaitsImagePresentative) {
        this.sousForfaitsImagePresentative = sousForfaitsImagePresentative;
    }

    public List<String> getSousForfaitListImages() {
        return sousForfaitListImages;
    }

    public void setSousForfaitListImages(List<String> sousForfaitListImages) {
        this.sousForfaitListImages = sousForfaitListImages;
    }

    public String getSousForfaitDescriptiveText() {
        return sousForfaitDescriptiveText;
    }

    public void setSousForfaitDescriptiveText(String sousForfaitDescriptiveText) {
        this.sousForfaitDescriptiveText = sousForfaitDescriptiveText;
    }

    public String getSousForfaitDetails() {
        return sousForfaitDetails;
    }

    public void setSousForfaitDetails(String sousForfaitDetails) {
        this.sousForfaitDetails = sousForfaitDetails;
    }

    public List<SubSousForfait> getSubSousForfaitList() {
        return subSousForfaitList;
    }

    public void setSubSousForfaitList(List<SubSousForfait> subSousForfaitList) {
        this.subSousForfaitList = subSousForfaitList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sousForfaitDesignation);
        dest.writeString(sousForfaitsImagePresentative);
        dest.writeStringList(sousForfaitListImages);
        dest.writeString(sousForfaitDescriptiveText);
        dest.writeString(sousForfaitDetails);
        // Written last; each child is written with its own writeToParcel, so its nested lists
        // follow inline in the same Parcel.
        dest.writeTypedList(subSousForfaitList);
    }
}
