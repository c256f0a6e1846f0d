package com.solmeno.id3.sdk.data;

/**
 * WIFI_REQ: moves a device that is already registered to another Wi-Fi network (WIFI).
 */
public class LanWIFISetRequest extends LanData {
    public String KEY;
    public LanApRequest.Wifi WIFI;
    /** The device being moved. */
    public String mac;
}
