/*
 * Holds a home's code, name, sharing flags and coordinates as plain fields with unchecked getters
 * and setters; instances are Serializable and, unlike Device or Scene, Home does not override
 * equals or hashCode, so two copies with the same code compare unequal.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/**
 * A home of the user, or one shared with the user (isShared, sharedBy = the owner's account).
 * lat and lng are 0 until the home has a location.
 */
public class Home implements Serializable {
    private static final long serialVersionUID = -2371680932581296170L;
    private String code;
    private String name;
    /**
     * The boolean fields are read through isShared() and isDefault() but written through setShared
     * and setDefault, whose names drop the is prefix.
     */
    private boolean isShared;
    private String sharedBy;
    private boolean isDefault;
    private double lat;
    private double lng;

    public String getCode() {
        return code;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getSharedBy() {
        return sharedBy;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShared(boolean isShared) {
        this.isShared = isShared;
    }

    public void setSharedBy(String sharedBy) {
        this.sharedBy = sharedBy;
    }
}
