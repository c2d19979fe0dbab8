/*
 * Plain data holder for one product record: thirteen String fields, each exposed through a getter
 * and setter that pass the value in or out unchanged. No field has a default, so every getter
 * returns null until its setter runs. With only String fields and Serializable declared, an
 * instance can be serialized whole.
 */
package com.zenlavel.ooredoo4g.data.model;

import java.io.Serializable;

public class Produit implements Serializable {

    private String pointMerci ;
    private String promo;
    /**
     * prixNormal and prixPromo are kept as text, so any comparison or arithmetic between them
     * needs the caller to parse them first, and a non-numeric value fails only at that point.
     */
    private String prixNormal;
    private String prixPromo;
    /**
     * etatDisponible is a String rather than a boolean, so its possible values are whatever the
     * setter is given.
     */
    private String etatDisponible;
    private String capacite;
    private String marqueId ;
    private String marqueDesignation;
    private String imageUrl;
    private String designation;
    private String id;
    /**
     * detailHtml is stored exactly as given, with no parsing or checks.
     */
    private String detailHtml ;
    private String produitIntervalle ;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPointMerci() {
        return pointMerci;
    }

    public void setPointMerci(String pointMerci) {
        this.pointMerci = pointMerci;
    }

    public String getCapacite() {
        return capacite;
    }

    public void setCapacite(String capacite) {
        this.capacite = capacite;
    }

    public String getEtatDisponible() {
        return etatDisponible;
    }

    public void setEtatDisponible(String etatDisponible) {
        this.etatDisponible = etatDisponible;
    }

    public String getPrixNormal() {
        return prixNormal;
    }

    public void setPrixNormal(String prixNormal) {
        this.prixNormal = prixNormal;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }



    public String getMarqueDesignation() {
        return marqueDesignation;
    }

    public void setMarqueDesignation(String marqueDesignation) {
        this.marqueDesignation = marqueDesignation;
    }

    public String getMarqueId() {
        return marqueId;
    }

    public void setMarqueId(String marqueId) {
        this.marqueId = marqueId;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public void setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPrixPromo() {
        return prixPromo;
    }

    public void setPrixPromo(String prixPromo) {
        this.prixPromo = prixPromo;
    }

    public String getProduitIntervalle() {
        return produitIntervalle;
    }

    public void setProduitIntervalle(String produitIntervalle) {
        this.produitIntervalle = produitIntervalle;
    }
}
