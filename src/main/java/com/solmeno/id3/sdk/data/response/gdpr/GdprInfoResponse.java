/*
 * Holds one int per consent, named like the five constants of GdprPolicyType; every field defaults
 * to 0, which counts as not granted, so a consent never set reads as refused.
 */
package com.solmeno.id3.sdk.data.response.gdpr;

/**
 * The user's GDPR consents: 1 granted, anything else not.
 */
public class GdprInfoResponse {
    /**
     * Being plain ints, these cannot tell an unset consent from one set to 0.
     */
    private int location;
    private int devHelp;
    private int timezone;
    private int userDataUse;
    private int oauthed;

    public int getDevHelp() {
        return devHelp;
    }

    public int getLocation() {
        return location;
    }

    public int getOauthed() {
        return oauthed;
    }

    public int getTimezone() {
        return timezone;
    }

    public int getUserDataUse() {
        return userDataUse;
    }

    public void setDevHelp(int devHelp) {
        this.devHelp = devHelp;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setOauthed(int oauthed) {
        this.oauthed = oauthed;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public void setUserDataUse(int userDataUse) {
        this.userDataUse = userDataUse;
    }
}
