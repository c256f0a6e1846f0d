package com.solmeno.id3.sdk.data;

/**
 * CONFIG_REQ: asks a new device to join the home Wi-Fi (WIFI) and register with the cloud
 * (domainName) for the user of userAccessToken. KEY and WIFI keep the upper-case names the
 * device reads.
 */
public class LanApRequest extends LanData {
    public String KEY;
    public Wifi WIFI;
    private String userAccessToken;
    private String deviceType;
    private String timeZone;
    private int netMode;
    private String domainName;

    public String getDeviceType() {
        return deviceType;
    }

    public String getDomainName() {
        return domainName;
    }

    public int getNetMode() {
        return netMode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getUserAccessToken() {
        return userAccessToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUserAccessToken(String userAccessToken) {
        this.userAccessToken = userAccessToken;
    }

    public static class Wifi {
        private String ssid;
        private String password;

        public String getPassword() {
            return password;
        }

        public String getSsid() {
            return ssid;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }
}
