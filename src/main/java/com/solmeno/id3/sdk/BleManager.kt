/*
 * Provisions a device's Wi-Fi over Bluetooth LE. It scans and passes each advertisement to the SDK
 * listener, opens a BluetoothConnector link to a chosen device and writes a JSON CONFIG_REQ
 * carrying Wi-Fi credentials, token, key and time zone. JSON replies come back through the
 * BleCommand callback and are routed by msgType. A success reply starts polling the cloud
 * device-info API every 5 seconds until the device reports online, all within a 120-second timer.
 * Every configuration or Wi-Fi result sent to the listener is followed by stopTimer, which clears
 * the shared state and drops the link. connect must run before deviceApNetByBlue.
 */
package com.solmeno.id3.sdk

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.solmeno.id3.sdk.data.LanApRequest
import com.solmeno.id3.sdk.data.LanApResponse
import com.solmeno.id3.sdk.data.LanData
import com.solmeno.id3.sdk.data.LanWIFISetRequest
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.sdk.utils.JSONUtils
import com.solmeno.id3.sdk.utils.Utils
import com.orhanobut.logger.Logger
import unnamed.BleCommand
import unnamed.BleUuids
import unnamed.BluetoothConnector
import unnamed.DeviceScanResult
import unnamed.DeviceStatusResponse
import unnamed.DeviceVersionResponse
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
class BleManager {

    companion object {
        /**
         * Created on first access under a lock, so every caller shares one manager and its timer,
         * mac and connector state.
         */
        val instance: BleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BleManager()
        }
    }

    var mScanSettings: ScanSettings? = null
    var mBLEScanner: BluetoothLeScanner? = null
    private var sdkListener: SDKListener? = null
    private val TAG = "ID3Sdk: ble_control"
    private val TIMEOUT_SCAN = 5 * 1000L
    /**
     * Both handlers are built with the no-argument Handler constructor, so they bind to the looper
     * of the thread that first reads instance; that thread must have a looper or construction
     * throws.
     */
    val uiHandler = Handler()
    val handler = Handler()
    private var mContext: Context? = null
    var mThreadPool = Executors.newSingleThreadExecutor()
    private var mBlufiClient: BluetoothConnector? = null
    private var mConnected = false
    private var mac: String? = null
    private var apiObservable: ApiObservable<*>? = null
    private var apConfig = false
    /**
     * Holds -1 before any set-up, 120 while a set-up runs and 0 after stopTimer. It gates new
     * set-ups and the device-info polling.
     */
    private var timerOut = -1

    /** Ends a set-up whose device has not come online within timerOut seconds. */
    private val apConfigTimeout = Runnable {
        // Runs on handler once the 120-second delay passes without a success, and reports the same
        // 30101 code as an unexpected CONFIG_ACK ret value.
        sdkListener?.didDeviceApConfigResult(false, ApiException.error("30101", null), null, null)
        stopTimer()
    }

    var mBlufiCallbackMain: BleCommand = object : BleCommand() {
        override fun onError(client: BluetoothConnector, errCode: Int) {}
        override fun onNegotiateSecurityResult(client: BluetoothConnector, status: Int) {}
        override fun onDeviceStatusResponse(
                client: BluetoothConnector,
                status: Int,
                response: DeviceStatusResponse
        ) {
        }

        override fun onDeviceScanResult(
                client: BluetoothConnector,
                status: Int,
                results: List<DeviceScanResult>
        ) {
        }

        override fun onGattPrepared(
                client: BluetoothConnector,
                gatt: BluetoothGatt,
                service: BluetoothGattService,
                writeChar: BluetoothGattCharacteristic,
                notifyChar: BluetoothGattCharacteristic
        ) {
            // Asks for a 128-byte MTU as soon as the service and both characteristics are ready;
            // onMtuChanged falls back to 20 if the request fails.
            gatt.requestMtu(128)
        }

        override fun onPostConfigureParams(client: BluetoothConnector, status: Int) {}
        override fun onReceiveCustomData(client: BluetoothConnector, status: Int, data: ByteArray) {
            Logger.i("ble_control_receive==onReceiveCustomData==${status}")
            // Status 0 means the payload arrived intact and is parsed by receviceData. Any other
            // status is reported as a Wi-Fi-set failure 30222, whichever request was pending, and
            // the set-up is torn down.
            if (status == 0)
                receviceData(data)
            else {
                uiHandler.post { sdkListener?.didDeviceWifiSetResult(false, ApiException.error("30222", null), null, null) }
                stopTimer()
            }
        }

        override fun onPostCustomDataResult(
                client: BluetoothConnector,
                status: Int,
                data: ByteArray
        ) {
        }

        override fun onDeviceVersionResponse(
                client: BluetoothConnector,
                status: Int,
                response: DeviceVersionResponse
        ) {
        }
    }

    var mBluetoothGattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            val addr = gatt.device.address
            Logger.t(TAG).w(
                    String.format(
                            Locale.ENGLISH,
                            "onConnectionStateChange addr=%s, status=%d, newState=%d",
                            addr,
                            status,
                            newState
                    )
            )
            // Only a successful status with STATE_CONNECTED marks the link up. A disconnect, or
            // any non-success status, closes the gatt to release the handle and reports the link
            // down. Other states, such as connecting, are ignored.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        mConnected = true
                        sdkListener?.didBleConnectionStateChanged(true)
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        gatt.close()
                        mConnected = false
                        sdkListener?.didBleConnectionStateChanged(false)
                    }
                }
            } else {
                gatt.close()
                mConnected = false
                sdkListener?.didBleConnectionStateChanged(false)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            Logger.t(TAG)
                    .w(String.format(Locale.ENGLISH, "onServicesDiscovered status=%d", status))
            // A failed service discovery drops the link, because no characteristics are usable
            // without it.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect()
            }
        }

        override fun onDescriptorWrite(
                gatt: BluetoothGatt,
                descriptor: BluetoothGattDescriptor,
                status: Int
        ) {
            Logger.t(TAG)
                    .w(String.format(Locale.ENGLISH, "onDescriptorWrite status=%d", status))
            // Only writes to the client configuration descriptor are considered.
            if (descriptor.uuid != BleUuids.CLIENT_CONFIG_DESCRIPTOR)
                return

            if (descriptor.characteristic.uuid == BleUuids.NOTIFY_CHARACTERISTIC) {
                val msg = String.format(
                                Locale.ENGLISH,
                                "Set notification enable %s",
                                if (status == BluetoothGatt.GATT_SUCCESS) " complete"
                                else " failed"
                        )
            }
        }

        override fun onCharacteristicWrite(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                status: Int
        ) {
            // A failed characteristic write drops the link instead of retrying.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect()
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            Logger.t(TAG).w(String.format(Locale.ENGLISH, "onMtuChanged status=%d, mtu=%d", status, mtu))
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // Falls back to a 20-byte MTU through the connector when the 128-byte request
                // fails.
                mBlufiClient?.requestMtu(20)
            }
        }
    }

    private constructor() {}

    /**
     * Serializes the whole request and writes it in one call. mBlufiClient is only set by connect,
     * so calling this before connect throws through the !! operator.
     */
    private fun startDeviceApConfigTask(lanApRequest: LanApRequest) {
        val data = JSONUtils.toJson(lanApRequest)
        Logger.i("ble__send__userAccessToken_wifi====:+${Utils.encryptionStringFrom(lanApRequest.userAccessToken,4)}+ .timeZone===:${lanApRequest.timeZone} , wifi-ssid====:${lanApRequest.WIFI.ssid}")
        mBlufiClient!!.write(data.toByteArray())

    }

    /**
     * Set when a WIFI_ACK with ret 1 arrives and cleared by stopTimer.
     */
    private var isWifiAck = false
    /**
     * Decodes the bytes as a string and parses the JSON twice: first as LanData to read msgType,
     * then as LanApResponse for ret and device. Messages of any other type are ignored. In both
     * ack types, ret -1 maps to 30110 and ret 1 starts polling. Any other value maps to 30101 for
     * CONFIG_ACK and 30113 for WIFI_ACK.
     */
    fun receviceData(data: ByteArray) {
        val jsonStr = String(data)
        val lanData = JSONUtils.fromJson(jsonStr, LanData::class.java)
        Logger.e("ble_control_receive====" + lanData.msgType)
        if ("CONFIG_ACK" == lanData.msgType) {
            val result = JSONUtils.fromJson(
                            jsonStr,
                            LanApResponse::class.java
                    )
            val device = result.device
            if (device != null) {
                when (result.ret) {
                    -1 -> {
                        uiHandler.post { sdkListener?.didDeviceApConfigResult(false, ApiException.error("30110", null), null, null) }
                        stopTimer()
                    }
                    1 -> {
                        // The MAC is lower-cased on this path, while the WIFI_ACK path stores it
                        // as received.
                        mac = device.mac.lowercase()
                        deviceType = device.type
                        // Waits 3 seconds on GlobalScope before the first device-info poll, off
                        // the main thread.
                        GlobalScope.launch {
                            delay(3000)
                            requestDeviceInfo(true)
                        }
                    }
                    else -> {
                        uiHandler.post { sdkListener?.didDeviceApConfigResult(false, ApiException.error("30101", null), null, null) }
                        stopTimer()
                    }
                }
            } else {
                Logger.e("ble--CONFIG_ACK response device is null")
                uiHandler.post { sdkListener?.didDeviceApConfigResult(false, ApiException.error("20009", null), null, null) }
                stopTimer()
            }
        } else if ("WIFI_ACK" == lanData.msgType) {
            val result = JSONUtils.fromJson(
                            jsonStr,
                            LanApResponse::class.java
                    )
            when (result.ret) {
                -1 -> {
                    uiHandler.post { sdkListener?.didDeviceWifiSetResult(false, ApiException.error("30110", null), null, null) }
                    stopTimer()
                }
                1 -> {
                    isWifiAck = true
                    val device = result.device
                    if (device != null) {
                        mac = device.mac
                        deviceType = device.type
                        GlobalScope.launch {
                            delay(3000)
                            requestDeviceInfo(false)
                        }
                    } else {
                        Logger.e("ble--WIFI_ACK response device is null")
                        uiHandler.post { sdkListener?.didDeviceWifiSetResult(false, ApiException.error("20009", null), null, null) }
                        stopTimer()
                    }
                }
                else -> {
                    uiHandler.post { sdkListener?.didDeviceWifiSetResult(false, ApiException.error("30113", null), null, null) }
                    stopTimer()
                }
            }
        }
    }


    @SuppressLint("NewApi")
    var mScanCallback: ScanCallback = object : ScanCallback() {
        // Batched results are passed on one at a time, the same way as single results.
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            for (sr in results) {
                onLeScan(sr)
            }
        }

        private fun onLeScan(scanResult: ScanResult) {
            sdkListener?.didBluetoothDeviceDataReceive(scanResult)
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onLeScan(result)
        }
    }

    /**
     * Keeps only the first non-null context, so later calls cannot replace it.
     */
    fun init(mContext: Context?) {
        if (this.mContext == null && mContext != null) {
            this.mContext = mContext
        }
    }

    fun setSDKListener(sdkListener: SDKListener?) {
        this.sdkListener = sdkListener
    }

    /**
     * Stops scanning and disconnects any earlier connector, so only one link exists at a time. The
     * gatt callback and BleCommand are attached before connect() so that events from this link
     * reach them.
     */
    fun connect(mDevice: BluetoothDevice) {
        closeScan()
        if (mBlufiClient != null) {
            mBlufiClient!!.disconnect()
            mBlufiClient = null
        }
        mBlufiClient = BluetoothConnector(mContext, mDevice)
        mBlufiClient!!.setGattCallback(mBluetoothGattCallback)
        mBlufiClient!!.enqueue(mBlufiCallbackMain)
        mBlufiClient!!.connect()

    }

    fun scanDevice() {
        val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        val scanner = adapter?.bluetoothLeScanner
        // A null filter list reports every advertisement. When the adapter is missing or Bluetooth
        // is off, the scanner is null and nothing starts.
        scanner?.startScan(null, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), mScanCallback)
    }

    private var deviceConnWifi: LanApRequest.Wifi? = null
    private var lanWIFISetRequest: LanWIFISetRequest? = null
    private var deviceType: String? = null
    private var lanApRequest: LanApRequest? = null
    fun deviceApNetByBlue(accessToken: String, wifiName: String?, password: String?,deviceType: String?,netCode: Int =1) {
        // A running timer (timerOut > 0) rejects a second set-up with 30102. A value of -1 at
        // start, or 0 after stopTimer, lets a new set-up begin.
        if (timerOut > 0) {
            sdkListener?.didDeviceApConfigResult(false, ApiException.error("30102", null), null, null)
        } else {
            apConfig = true
            timerOut = 120
            // 120 seconds × 1000 gives a 120000 ms delay before apConfigTimeout fires.
            handler.postDelayed(apConfigTimeout, timerOut * 1000L)
            val lanApDeviceRequest = LanApRequest()
            lanApDeviceRequest.msgType = "CONFIG_REQ"
            lanApDeviceRequest.userAccessToken = accessToken
            // With no DEVICE_KEY, the access token must have at least 16 characters, or substring
            // throws StringIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(SDKConfig.DEVICE_KEY)) {
                lanApDeviceRequest.KEY = SDKConfig.DEVICE_KEY
            } else {
                // Without a configured device key, the first 16 characters of the token are used
                lanApDeviceRequest.KEY = accessToken.substring(0, 16)
            }
            val ap = LanApRequest.Wifi()
            ap.ssid = wifiName
            ap.password = password
            deviceConnWifi = ap
            lanApDeviceRequest.WIFI = ap
            lanApDeviceRequest.deviceType = deviceType
            lanApDeviceRequest.timeZone = Utils.getCurrentTimeZone()
            lanApDeviceRequest.netMode = netCode
            lanApDeviceRequest.domainName = SDKConfig.DOMAIN_DEVICE
            lanApRequest = lanApDeviceRequest
            startDeviceApConfigTask(lanApDeviceRequest)
        }
    }

    /**
     * Stopping needs the same mScanCallback instance that was passed to startScan.
     */
    fun stopScan() {
        val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        val scanner = adapter?.bluetoothLeScanner
        scanner?.stopScan(mScanCallback)
    }

    /**
     * Setting timerOut to 0 stops requestDeviceInfo from scheduling more polls. Clearing mac makes
     * any poll already waiting in a coroutine return without a request. The pending API call is
     * disposed and the BLE link is dropped.
     */
    fun stopTimer() {
        timerOut = 0
        handler.removeCallbacks(apConfigTimeout)
        mac = null
        deviceType = null
        isWifiAck = false
        apiObservable?.dispose()
        mBlufiClient?.disconnect()
    }

    private fun closeScan() {
        stopScan()
    }

    /**
     * With timerOut at 120, 120 % 3 is 0, so polling proceeds. At 0 the check passes, but mac was
     * cleared by stopTimer. At -1, -1 % 3 is -1 in Kotlin, so no request is made before any AP
     * set-up has started.
     */
    private fun requestDeviceInfo(isApNet: Boolean) {
        if (timerOut % 3 == 0) {
            if (!mac.isNullOrEmpty()) {
                Logger.d("ble--Request Device Info")
                // Disposes the previous request, so at most one device-info call is in flight.
                apiObservable?.dispose()
                val obser = Api.instance.getDeviceInfo(
                        ID3Sdk.instance.accessToken,
                        mac,
                        deviceType
                )
                // An online device ends the set-up with success. An offline one reports nothing,
                // and the next scheduled poll tries again until the timer fires.
                apiObservable = obser.success { t ->
                    if (isApNet) {
                        if (t.isOnline) {
                            sdkListener?.didDeviceApConfigResult(true, null, mac, deviceType)
                            stopTimer()
                        }
                    } else {
                        if(t.isOnline){
                            sdkListener?.didDeviceWifiSetResult(true, null, mac, deviceType)
                            stopTimer()
                        }
                    }
                    // Whether or not the device is online, a disconnected MQ link is reconnected,
                    // and any running reconnect cycle is stopped first.
                    val mqManager = MQManager.instance
                    if (mqManager.isDisConnect()) {
                        Logger.i("ble ---wifi config/update success. Immediately do mq connecting ...")
                        if (mqManager.isReconnecting()) {
                            mqManager.stopReconnectCycle()
                        }
                        mqManager.connect()
                    }
                }.error { e ->
                    Logger.t("ble_error").e("getDeviceInfo error:${e.message},e.code===${e.code}")
                }.subscribe()

                // Poll again while the configuration timer is running
                if (timerOut > 0) {
                    // The next poll is scheduled 5 seconds after this request is sent, not after
                    // its reply. With the 3-second initial delay, polls run at about 3 s, 8 s, 13
                    // s and so on until stopTimer runs.
                    GlobalScope.launch {
                        delay(5000)
                        requestDeviceInfo(isApNet)
                    }
                }
            }
        }
    }
}
