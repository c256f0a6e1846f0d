package com.solmeno.id3.sdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A hub, a device paired to a hub (one of its childs) or a standalone Wi-Fi device. Its state
 * is the list of reported values (cmds) read by name through getCmd. Devices are identified by
 * mac alone.
 */
public class Device implements Serializable {
    private static final long serialVersionUID = -6420218761520184513L;
    private String mac;
    private String deviceType;
    private String deviceAlias;
    private String deviceLogo;
    private String deviceSignCode;
    private String fwVersion;
    /** The Wi-Fi network a hub or Wi-Fi device is on. */
    private String ssid;
    /** 1 online, 0 offline. */
    private int deviceOnline;
    private int status;
    private boolean host;
    private boolean singleItem;
    private List<Device> childs;
    private List<Cmd.DataCmd<Object>> cmds = new ArrayList<Cmd.DataCmd<Object>>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Device)) {
            return false;
        }
        // A device whose mac is null equals only itself.
        return mac != null && mac.equals(((Device) o).mac);
    }

    @Override
    public int hashCode() {
        return mac == null ? 0 : mac.hashCode();
    }

    /**
     * The reported value of that name, or null when the device has not reported it.
     */
    public Cmd.DataCmd<Object> getCmd(String name) {
        if (cmds == null) {
            return null;
        }
        for (Cmd.DataCmd<Object> cmd : cmds) {
            if (cmd.getName() != null && cmd.getName().equals(name)) {
                return cmd;
            }
        }
        return null;
    }

    /**
     * Merges a report: each value replaces the one of the same name, new names are added.
     */
    @SuppressWarnings("unchecked")
    public void updateCmds(List<? extends Cmd.DataCmd<?>> reported) {
        if (cmds == null) {
            cmds = new ArrayList<Cmd.DataCmd<Object>>();
        }
        for (Cmd.DataCmd<?> cmd : reported) {
            Cmd.DataCmd<Object> old = getCmd(cmd.getName());
            if (old != null) {
                cmds.remove(old);
            }
            cmds.add((Cmd.DataCmd<Object>) cmd);
        }
    }

    public boolean isOnline() {
        return deviceOnline == 1;
    }

    public boolean isHost() {
        return host;
    }

    public boolean isSingleItem() {
        return singleItem;
    }

    public List<Device> getChilds() {
        return childs;
    }

    public List<Cmd.DataCmd<Object>> getCmds() {
        return cmds;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public int getDeviceOnline() {
        return deviceOnline;
    }

    public String getDeviceSignCode() {
        return deviceSignCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public String getMac() {
        return mac;
    }

    public String getSsid() {
        return ssid;
    }

    public int getStatus() {
        return status;
    }

    public void setChilds(List<Device> childs) {
        this.childs = childs;
    }

    public void setCmds(List<Cmd.DataCmd<Object>> cmds) {
        this.cmds = cmds;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceLogo(String deviceLogo) {
        this.deviceLogo = deviceLogo;
    }

    public void setDeviceOnline(int deviceOnline) {
        this.deviceOnline = deviceOnline;
    }

    public void setDeviceSignCode(String deviceSignCode) {
        this.deviceSignCode = deviceSignCode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSingleItem(boolean singleItem) {
        this.singleItem = singleItem;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
