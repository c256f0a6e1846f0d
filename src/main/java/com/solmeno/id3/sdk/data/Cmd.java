package com.solmeno.id3.sdk.data;

import java.io.Serializable;

/**
 * A named device command or reported device value. Commands sent to a device and values reported
 * by it are both DataCmds: a name such as "operation", "targetPosition", "targetAngle",
 * "currentPosition" or "currentState" and the value that goes with it.
 */
public class Cmd implements Serializable {
    private static final long serialVersionUID = 4713862349071154281L;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class DataCmd<T> extends Cmd {
        private static final long serialVersionUID = -3185290431986417729L;
        private T data;

        /**
         * Numbers parsed from JSON into an untyped value arrive as Double. Whole numbers are
         * handed out as Integer, the type the app's device codes and positions use.
         */
        @SuppressWarnings("unchecked")
        public T getData() {
            if (data instanceof Double) {
                double d = (Double) data;
                if (d == Math.rint(d) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                    return (T) Integer.valueOf((int) d);
                }
            }
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }

    public static class Factory {
        public static <T> DataCmd<T> createCmd(String name, T value) {
            DataCmd<T> cmd = new DataCmd<T>();
            cmd.setName(name);
            cmd.setData(value);
            return cmd;
        }
    }
}
