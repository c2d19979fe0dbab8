/*
 * Plain data holder for one presentation item: six String fields, each read and written through a
 * matching getter and setter with no validation. Every field starts as an empty string, so a fresh
 * instance returns "" rather than null from all getters until a setter replaces the value. Field
 * names mirror the keys in the sample block below, one field per key.
 */
package com.zenlavel.ooredoo4g.data.model;

import java.io.Serializable;

/**
 * Serializable so that instances can be serialized along with the Services list that holds them.
 */
public class Presentation implements Serializable {
    /*{
            "presentation_nom_champ_image": "",
            "presentation_text_champ": "",
            "presentation_url_champ_type": "",
            "presentation_id": "",
            "presentation_type_champ": "",
            "presentation_url_champ_image": "",
    },*/

    private String presentation_id = "";
    private String presentation_type_champ="";
    private String presentation_url_champ_image="";
    private String presentation_nom_champ_image="";
    private String presentation_url_champ_type="";
    private String presentation_text_champ="";


    public String getPresentation_id() {
        return presentation_id;
    }

    public void setPresentation_id(String presentation_id) {
        this.presentation_id = presentation_id;
    }

    public String getPresentation_type_champ() {
        return presentation_type_champ;
    }

    public void setPresentation_type_champ(String presentation_type_champ) {
        this.presentation_type_champ = presentation_type_champ;
    }

    public String getPresentation_url_champ_image() {
        return presentation_url_champ_image;
    }

    public void setPresentation_url_champ_image(String presentation_url_champ_image) {
        this.presentation_url_champ_image = presentation_url_champ_image;
    }

    public String getPresentation_nom_champ_image() {
        return presentation_nom_champ_image;
    }

    public void setPresentation_nom_champ_image(String presentation_nom_champ_image) {
        this.presentation_nom_champ_image = presentation_nom_champ_image;
    }

    public String getPresentation_url_champ_type() {
        return presentation_url_champ_type;
    }

    public void setPresentation_url_champ_type(String presentation_url_champ_type) {
        this.presentation_url_champ_type = presentation_url_champ_type;
    }

    public String getPresentation_text_champ() {
        return presentation_text_champ;
    }

    public void setPresentation_text_champ(String presentation_text_champ) {
        this.presentation_text_champ = presentation_text_champ;
    }


}
