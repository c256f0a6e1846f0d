package com.solmeno.id3.sdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a scene or timer does: either the commands for one device (mac, deviceType, cmds) or,
 * for a timer, the scene to trigger (sceneCode). Rules are identified by mac alone.
 */
public class Rule implements Serializable {
    private static final long serialVersionUID = 2917305871265530398L;
    private String mac;
    private String deviceType;
    private String deviceAlias;
    private int deviceOnline;
    private int status;
    private String sceneCode;
    private List<Cmd.DataCmd<Object>> cmds = new ArrayList<Cmd.DataCmd<Object>>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Rule)) {
            return false;
        }
        // A rule whose mac is null equals only itself.
        return mac != null && mac.equals(((Rule) o).mac);
    }

    @Override
    public int hashCode() {
        return mac == null ? 0 : mac.hashCode();
    }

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
     * A command replaces the one of the same name, so a rule holds one value per name.
     */
    @SuppressWarnings("unchecked")
    public void addCmd(Cmd.DataCmd<?> cmd) {
        if (cmds == null) {
            cmds = new ArrayList<Cmd.DataCmd<Object>>();
        }
        Cmd.DataCmd<Object> old = getCmd(cmd.getName());
        if (old != null) {
            cmds.remove(old);
        }
        cmds.add((Cmd.DataCmd<Object>) cmd);
    }

    public List<Cmd.DataCmd<Object>> getCmds() {
        return cmds;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public int getDeviceOnline() {
        return deviceOnline;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMac() {
        return mac;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public int getStatus() {
        return status;
    }

    public void setCmds(List<Cmd.DataCmd<Object>> cmds) {
        this.cmds = cmds;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceOnline(int deviceOnline) {
        this.deviceOnline = deviceOnline;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
