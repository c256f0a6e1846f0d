/*
 * Carries a set-up reply as a ret code plus a nested DeviceInfo of mac and type, on top of the
 * msgType inherited from LanData; both classes are plain holders without checks.
 */
package com.solmeno.id3.sdk.data;

/**
 * CONFIG_ACK / WIFI_ACK: ret 1 means accepted, -1 refused; device names the answering device.
 */
public class LanApResponse extends LanData {
    /**
     * Defaults to 0, neither of the two documented codes, until set.
     */
    private int ret;
    private DeviceInfo device;

    public DeviceInfo getDevice() {
        return device;
    }

    public int getRet() {
        return ret;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DeviceInfo {
        private String mac;
        private String type;

        public String getMac() {
            return mac;
        }

        public String getType() {
            return type;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
