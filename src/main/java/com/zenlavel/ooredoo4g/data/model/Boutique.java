/*
 * Holds one shop record as plain mutable fields with getters and setters, and implements
 * Serializable so a whole instance can go through Java serialization. Coordinates are kept as
 * text, distance is the only numeric field, and nothing in the class computes it.
 */
package com.zenlavel.ooredoo4g.data.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming a field stops older serialized instances from being read back.
 */
public class Boutique implements Serializable
{

    private String boutiqueId ;
    private String boutiqueDesignation ;
    /**
     * Latitude and longitude stay strings, so callers must parse them before any distance math,
     * and a null or non-numeric value passes through untouched.
     */
    private String boutiquLatitude ;
    private String boutiqueLongitude ;
    private String boutiqueAdresse  ;
    private String boutiqueGouvernoratId ;
    private String boutiqueGouvernoratDesignation;
    /**
     * Stays 0 until setDistance is called, so a zero cannot tell an unset distance from a real one
     * of zero.
     */
    private double distance = 0 ;



    public String getBoutiqueId() {
        return boutiqueId;
    }

    public void setBoutiqueId(String boutiqueId) {
        this.boutiqueId = boutiqueId;
    }

    public String getBoutiqueDesignation() {
        return boutiqueDesignation;
    }

    public void setBoutiqueDesignation(String boutiqueDesignation) {
        this.boutiqueDesignation = boutiqueDesignation;
    }

    public String getBoutiquLatitude() {
        return boutiquLatitude;
    }

    public void setBoutiquLatitude(String boutiquLatitude) {
        this.boutiquLatitude = boutiquLatitude;
    }

    public String getBoutiqueLongitude() {
        return boutiqueLongitude;
    }

    public void setBoutiqueLongitude(String boutiqueLongitude) {
        this.boutiqueLongitude = boutiqueLongitude;
    }

    public String getBoutiqueAdresse() {
        return boutiqueAdresse;
    }

    public void setBoutiqueAdresse(String boutiqueAdresse) {
        this.boutiqueAdresse = boutiqueAdresse;
    }

    public String getBoutiqueGouvernoratId() {
        return boutiqueGouvernoratId;
    }

    public void setBoutiqueGouvernoratId(String boutiqueGouvernoratId) {
        this.boutiqueGouvernoratId = boutiqueGouvernoratId;
    }

    public String getBoutiqueGouvernoratDesignation() {
        return boutiqueGouvernoratDesignation;
    }

    public void setBoutiqueGouvernoratDesignation(String boutiqueGouvernoratDesignation) {
        this.boutiqueGouvernoratDesignation = boutiqueGouvernoratDesignation;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
