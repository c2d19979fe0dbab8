/*
 * Plain data holder for one Forfait entry: an ID, a designation, a list of image strings and a
 * list of SousForfait items, each read and written through its own getter and setter with no
 * checks. Java serialization of an instance works only if the stored lists and their elements are
 * serializable too.
 */
package com.zenlavel.ooredoo4g.data.model;

import java.io.Serializable;
import java.util.List;

public class Forfait  implements Serializable {

   /* "typeForfaitDesignation": "",
            "typeForfaitID": "",
            "typeForfaitListImages": [],
            "sousForfaitList": [ ]*/


    private String typeForfaitID;
    private String typeForfaitDesignation;
    /**
     * The getter and setter share this list reference, so edits made through either side show up
     * here; it stays null until set.
     */
    private List<String> typeForfaitListImages;
    private List<SousForfait> sousForfaitList;

    public String getTypeForfaitID() {
        return typeForfaitID;
    }

    public void setTypeForfaitID(String typeForfaitID) {
        this.typeForfaitID = typeForfaitID;
    }

    public String getTypeForfaitDesignation() {
        return typeForfaitDesignation;
    }

    public void setTypeForfaitDesignation(String typeForfaitDesignation) {
        this.typeForfaitDesignation = typeForfaitDesignation;
    }

    public List<String> getTypeForfaitListImages() {
        return typeForfaitListImages;
    }

    public void setTypeForfaitListImages(List<String> typeForfaitListImages) {
        this.typeForfaitListImages = typeForfaitListImages;
    }

    public List<SousForfait> getSousForfaitList() {
        return sousForfaitList;
    }

    public void setSousForfaitList(List<SousForfait> sousForfaitList) {
        this.sousForfaitList = sousForfaitList;
    }
}
