/*
 * Models a node in a tree: each instance has a title, a URL string, details text, image strings, a
 * list of name and value pairs, and a list of child instances of the same type. Parcelling is
 * recursive. writeTypedList on the children calls each child's writeToParcel, and the Parcel
 * constructor rebuilds them through this class's own CREATOR, so a whole subtree travels in one
 * Parcel.
 */
package com.zenlavel.ooredoo4g.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SubSousForfait implements Parcelable, Serializable {

    private String desgnationSubSouForfait;
    private String urlSubSouForfait;
    private String detailsSubSouForfait;
    /**
     * Children of the same type; parcelling descends into each one, so nesting depth equals call
     * depth and no node may loop back to an ancestor.
     */
    private List<SubSousForfait> subSousForfaitList;
    private List<String> subSousForfaitListImage;

    private List<DetailsSubSousForfait> detailsSousForfaitList;

    public SubSousForfait() {
    }

    /**
     * Reads in exactly the write order of writeToParcel: three strings, then children, then
     * images, then detail pairs; a list written as null comes back null.
     */
    protected SubSousForfait(Parcel in) {
        desgnationSubSouForfait = in.readString();
        urlSubSouForfait = in.readString();
        detailsSubSouForfait = in.readString();
        subSousForfaitList = in.createTypedArrayList(SubSousForfait.CREATOR);
        subSousForfaitListImage = in.createStringArrayList();
        detailsSousForfaitList = in.createTypedArrayList(DetailsSubSousForfait.CREATOR);
    }

    public static final Creator<SubSousForfait> CREATOR = new Creator<SubSousForfait>() {
        @Override
        public SubSousForfait createFromParcel(Parcel in) {
            return new SubSousForfait(in);
        }

        @Override
        public SubSousForfait[] newArray(int size) {
            return new SubSousForfait[size];
        }
    };

    public String getDesgnationSubSouForfait() {
        return desgnationSubSouForfait;
    }

    public void setDesgnationSubSouForfait(String desgnationSubSouForfait) {
        this.desgnationSubSouForfait = desgnationSubSouForfait;
    }

    public List<DetailsSubSousForfait> getDetailsSousForfaitList() {
        return detailsSousForfaitList;
    }

    public void setDetailsSousForfaitList(List<DetailsSubSousForfait> detailsSousForfaitList) {
        this.detailsSousForfaitList = detailsSousForfaitList;
    }

    public String getUrlSubSouForfait() {
        return urlSubSouForfait;
    }

    public void setUrlSubSouForfait(String urlSubSouForfait) {
        this.urlSubSouForfait = urlSubSouForfait;
    }

    public String getDetailsSubSouForfait() {
        return detailsSubSouForfait;
    }

    public void setDetailsSubSouForfait(String detailsSubSouForfait) {
        this.detailsSubSouForfait = detailsSubSouForfait;
    }

    public List<SubSousForfait> getSubSousForfaitList() {
        return subSousForfaitList;
    }

    public void setSubSousForfaitList(List<SubSousForfait> subSousForfaitList) {
        this.subSousForfaitList = subSousForfaitList;
    }

    public List<String> getSubSousForfaitListImage() {
        return subSousForfaitListImage;
    }

    public void setSubSousForfaitListImage(List<String> subSousForfaitListImage) {
        this.subSousForfaitListImage = subSousForfaitListImage;
    }

    @Override
    public int describeContents() {
        // Zero because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desgnationSubSouForfait);
        dest.writeString(urlSubSouForfait);
        dest.writeString(detailsSubSouForfait);
        dest.writeTypedList(subSousForfaitList);
        dest.writeStringList(subSousForfaitListImage);
        // Each DetailsSubSousForfait writes its own name and value pair, read back through its
        // CREATOR.
        dest.writeTypedList(detailsSousForfaitList);
    }
}
