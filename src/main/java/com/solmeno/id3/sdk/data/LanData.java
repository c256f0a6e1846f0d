package com.solmeno.id3.sdk.data;

/**
 * A JSON message exchanged with a device during Wi-Fi set-up (over its own access point or BLE).
 * msgType tells the kind: CONFIG_REQ / CONFIG_ACK, WIFI_REQ / WIFI_ACK.
 */
public class LanData {
    private String msgType;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
