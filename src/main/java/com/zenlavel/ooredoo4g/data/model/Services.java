/*
 * Plain data holder for one service: seven String fields and a list of Presentation items, each
 * with a getter and setter and no defaults, so all getters return null until set. Because
 * ArrayList and Presentation are both Serializable, an instance serializes together with its whole
 * list of presentations.
 */
package com.zenlavel.ooredoo4g.data.model;

import java.io.Serializable;
import java.util.ArrayList;


public class Services implements Serializable {

    private String serviceId;
    private String servicesDesig;
    private String serviceIconUrl;
    private String serviceDescription;
    private String servicesImageName;
    private String servicesImageUrl;
    /**
     * Typed as ArrayList rather than List, so callers must pass that concrete class; the setter
     * keeps the caller's list object, so later edits to it are seen here.
     */
    private ArrayList<Presentation> presentationArrayList;
    private String servicesLienPartage;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServicesDesig() {
        return servicesDesig;
    }

    public void setServicesDesig(String servicesDesig) {
        this.servicesDesig = servicesDesig;
    }

    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public void setServiceIconUrl(String serviceIconUrl) {
        this.serviceIconUrl = serviceIconUrl;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public String getServicesImageName() {
        return servicesImageName;
    }

    public void setServicesImageName(String servicesImageName) {
        this.servicesImageName = servicesImageName;
    }

    public String getServicesImageUrl() {
        return servicesImageUrl;
    }

    public void setServicesImageUrl(String servicesImageUrl) {
        this.servicesImageUrl = servicesImageUrl;
    }

    public ArrayList<Presentation> getPresentationArrayList() {
        return presentationArrayList;
    }

    public void setPresentationArrayList(ArrayList<Presentation> presentationArrayList) {
        this.presentationArrayList = presentationArrayList;
    }

    public String getServicesLienPartage() {
        return servicesLienPartage;
    }

    public void setServicesLienPartage(String servicesLienPartage) {
        this.servicesLienPartage = servicesLienPartage;
    }
}
