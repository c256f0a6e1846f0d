/*
 * Defines the callbacks the SDK uses to report scanning, BLE and MQTT connection state, device
 * binding, pairing, data, status, online state and set-up results to the app. Results of
 * operations carry a success flag and an ApiException together with the device's mac and type.
 * didNeedReLogin carries no arguments at all.
 */
package com.solmeno.id3.sdk;

import android.bluetooth.le.ScanResult;

import com.solmeno.id3.sdk.data.Cmd;
import com.solmeno.id3.sdk.data.Device;
import com.solmeno.id3.sdk.service.ApiException;

import java.util.ArrayList;

/**
 * Callbacks from the SDK to the screen in front. ID3Sdk calls them on the main thread.
 * Device callbacks carry the device's mac and type.
 */
public interface SDKListener {
    void didBluetoothDeviceDataReceive(ScanResult scanResult);

    void didBleConnectionStateChanged(boolean connected);

    void didDeviceBind(String homeCode, String roomCode, ArrayList<Device> devices);

    void didDeviceUpdate(String mac, String deviceType);

    /**
     * Reports the outcome of pairing a device under a hub, identified by the hub's mac and type.
     */
    void didDevicePair(boolean success, ApiException e, String hubMac, String hubType, Device device);

    void didDeviceDataReceive(String mac, String deviceType, ArrayList<Cmd.DataCmd<Object>> cmds);

    void didChildDeviceDelete(boolean success, ApiException e, String mac, String deviceType);

    void didDeviceStatusReceive(String mac, String deviceType, ArrayList<Cmd.DataCmd<Object>> cmds);

    void didMqConnectionStateChanged(boolean connected);

    void didDeviceOffline(String mac, String deviceType);

    void didDeviceOnline(String mac, String deviceType);

    void didNeedReLogin();

    void didDeviceVersionUpdate(boolean success, ApiException e, String mac, String deviceType);

    void didDeviceWifiSetResult(boolean success, ApiException e, String mac, String deviceType);

    void didDeviceApConfigResult(boolean success, ApiException e, String mac, String deviceType);

    /**
     * Reports progress for a firmware update, tied to a log id rather than to the device type.
     */
    void didDeviceVersionUpdateProgress(ApiException e, String mac, String logId, int progress);
}
