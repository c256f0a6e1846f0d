package com.solmeno.id3.sdk.data;

import com.solmeno.id3.sdk.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A timer of a home (areaCode). time is "H:M:S" for a fixed time, "0" for sunrise or "1" for
 * sunset, with timeOffset applying to the last two. loopMark holds the repeat days, 1 to 7 with 7
 * for the first day of the week list. timerStatus is 1 when enabled, as a new timer starts.
 */
public class Timer implements Serializable {
    private static final long serialVersionUID = -2606245092360950713L;
    private static final String SUNRISE = "0";
    private static final String SUNSET = "1";
    private String timerCode;
    private String timerAlias;
    private int timerStatus = 1;
    private String time;
    private int timeOffset;
    private int repeat;
    private String areaCode;
    private List<Integer> loopMark = new ArrayList<Integer>();
    private Rule rule;

    public boolean isSunrise() {
        return SUNRISE.equals(time);
    }

    public boolean isSunset() {
        return SUNSET.equals(time);
    }

    /**
     * The hour of a fixed time; 0 for sunrise, sunset or no time.
     */
    public int getHour() {
        return timePart(0);
    }

    /**
     * The minute of a fixed time; 0 for sunrise, sunset or no time.
     */
    public int getMinite() {
        return timePart(1);
    }

    private int timePart(int index) {
        if (time == null) {
            return 0;
        }
        String[] parts = time.split(":");
        if (parts.length < 3) {
            return 0;
        }
        return Integer.parseInt(parts[index].trim());
    }

    /**
     * Takes the repeat days as a JSON array, e.g. "[7,2]".
     */
    public void setDays(String json) {
        Integer[] days = JSONUtils.fromJson(json, Integer[].class);
        this.loopMark = days == null ? new ArrayList<Integer>() : new ArrayList<Integer>(Arrays.asList(days));
    }

    /**
     * Makes the timer trigger the scene of that code.
     */
    public void setRule(String sceneCode) {
        Rule rule = new Rule();
        rule.setSceneCode(sceneCode);
        this.rule = rule;
    }

    /**
     * Makes the timer send these commands to the device.
     */
    public void setRule(String mac, String deviceType, List<? extends Cmd.DataCmd<?>> cmds) {
        Rule rule = new Rule();
        rule.setMac(mac);
        rule.setDeviceType(deviceType);
        for (Cmd.DataCmd<?> cmd : cmds) {
            rule.addCmd(cmd);
        }
        this.rule = rule;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public List<Integer> getLoopMark() {
        return loopMark;
    }

    public int getRepeat() {
        return repeat;
    }

    public Rule getRule() {
        return rule;
    }

    public String getTime() {
        return time;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public String getTimerAlias() {
        return timerAlias;
    }

    public String getTimerCode() {
        return timerCode;
    }

    public int getTimerStatus() {
        return timerStatus;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setLoopMark(List<Integer> loopMark) {
        this.loopMark = loopMark;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setTimerAlias(String timerAlias) {
        this.timerAlias = timerAlias;
    }

    public void setTimerCode(String timerCode) {
        this.timerCode = timerCode;
    }

    public void setTimerStatus(int timerStatus) {
        this.timerStatus = timerStatus;
    }
}
