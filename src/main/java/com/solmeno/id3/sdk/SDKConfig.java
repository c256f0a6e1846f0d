package com.solmeno.id3.sdk;

/**
 * Where the SDK finds the cloud. Each address is a system property with a default on this
 * machine: id3.cloud.url (HTTP API), id3.mqtt.url (MQTT push), id3.device.ap (the Wi-Fi device's
 * access point used for set-up), id3.device.key (key handed to a device during set-up).
 */
public class SDKConfig {
    public static final String DEFAULT_CLOUD_URL = "http://127.0.0.1:8808";
    public static final String DEFAULT_MQTT_URL = "tcp://127.0.0.1:1884";
    public static final String DEFAULT_DEVICE_AP_URL = "http://127.0.0.1:8809";

    /** Key given to a device during network set-up; empty means the token's first 16 characters. */
    public static String DEVICE_KEY = System.getProperty("id3.device.key", "");

    /** Host name that a device is told to reach the cloud at. */
    public static String DOMAIN_DEVICE = hostOf(cloudUrl());

    public static String cloudUrl() {
        return System.getProperty("id3.cloud.url", DEFAULT_CLOUD_URL);
    }

    public static String mqttUrl() {
        return System.getProperty("id3.mqtt.url", DEFAULT_MQTT_URL);
    }

    public static String deviceApUrl() {
        return System.getProperty("id3.device.ap", DEFAULT_DEVICE_AP_URL);
    }

    private static String hostOf(String url) {
        return java.net.URI.create(url).getHost();
    }
}
