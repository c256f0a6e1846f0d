/*
 * Holds three strings behind plain getters and setters with no checks or defaults, so each stays
 * null until its setter runs; being Serializable, an instance can be written out and read back
 * whole.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/**
 * The newest firmware the cloud holds for a device's product line.
 */
public class AppVersion implements Serializable {
    /**
     * Java serialization compares this value on reading, so stored instances read back only while
     * it stays unchanged.
     */
    private static final long serialVersionUID = 1873462398546019234L;
    private String lastVersion;
    private String productLineCode;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public String getProductLineCode() {
        return productLineCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setProductLineCode(String productLineCode) {
        this.productLineCode = productLineCode;
    }
}
