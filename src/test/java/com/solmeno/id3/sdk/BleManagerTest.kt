package com.solmeno.id3.sdk

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.os.Looper
import com.solmeno.id3.AppTest
import com.solmeno.id3.sdk.service.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import unnamed.BleUuids
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Bluetooth set-up; Robolectric's Bluetooth shadows and this test play the device's side. */
class BleManagerTest : AppTest() {
    /**
     * Every SDKListener callback in call order, as method name and argument list; heard(name)
     * filters it.
     */
    private val heard = ArrayList<Pair<String, List<Any?>>>()
    /**
     * Each frame the phone wrote to the write characteristic, in order; deviceAnswers reads and
     * then clears them.
     */
    private val frames = ArrayList<ByteArray>()

    /** The device's provisioning service; every frame the phone writes is kept. */
    private val service = BluetoothGattService(BleUuids.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    /**
     * The characteristic the device answers through; deviceAnswers passes it to
     * onCharacteristicChanged.
     */
    private val notify = BluetoothGattCharacteristic(BleUuids.NOTIFY_CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)

    init {
        // Overriding setValue catches every write. A copy is kept so the record does not change if
        // the caller's array does.
        service.addCharacteristic(object : BluetoothGattCharacteristic(BleUuids.WRITE_CHARACTERISTIC, PROPERTY_WRITE, PERMISSION_WRITE) {
            override fun setValue(value: ByteArray?): Boolean = frames.add(value!!.copyOf()).also { super.setValue(value) }
        })
        // A notifying characteristic carries the client config descriptor that a client writes to
        // switch notifications on.
        notify.addDescriptor(BluetoothGattDescriptor(BleUuids.CLIENT_CONFIG_DESCRIPTOR, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
    }

    /**
     * The device reads the message written to it, does the set-up (the device stand-in joins it to
     * the cloud) and answers by notification.
     */
    private fun deviceAnswers(gatt: BluetoothGatt) {
        val msg = ByteArrayOutputStream()
        for (f in frames) {
            // The frame header is 6 bytes when bit 0x10 of the second byte is set and 4 otherwise.
            // For example, a 20-byte frame with f[1] = 0x14 adds its bytes 6 to 19 to the message.
            val start = if (f[1].toInt() and 0x10 != 0) 6 else 4
            msg.write(f, start, f.size - start)
        }
        // Cleared so that a later set-up's frames start a new message.
        frames.clear()
        val conn = URL(System.getProperty("id3.device.ap")).openConnection() as HttpURLConnection
        conn.doOutput = true
        conn.outputStream.use { it.write(msg.toByteArray()) }
        val ack = conn.inputStream.use { it.readBytes() }
        // The answer is sent as one notification, behind a header of 0x4D, two zero bytes and the
        // answer's length in a single byte.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify, byteArrayOf(0x4D, 0, 0, ack.size.toByte()) + ack)
    }

    /**
     * The argument lists of each logged callback with this name, oldest first.
     */
    private fun heard(name: String) = heard.filter { it.first == name }.map { it.second }

    /** Scan, then connect to the device found; returns its GATT connection, prepared. */
    private fun connected(): BluetoothGatt {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // One dynamic proxy serves every SDKListener method: it logs the call and returns null.
        ble.setSDKListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SDKListener::class.java)) { _, m, args ->
            heard.add(m.name to (args?.toList() ?: emptyList())); null
        } as SDKListener)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        adapter.enable()
        val device = ShadowBluetoothDevice.newInstance("24:0A:C4:00:00:01")
        // A single scan result at RSSI -50 for the fake device, so the scan finds just that
        // device.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -50, 0))

        ble.scanDevice()
        assertEquals(device, (heard("didBluetoothDeviceDataReceive").single()[0] as ScanResult).device)
        ble.connect(device)
        // Connecting ends the scan, so no scan callback stays registered.
        assertTrue(shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isEmpty())
        val gatt = shadowOf(device).bluetoothGatts.last()
        // The service is added before the connection is reported, so it is there to be discovered.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).notifyConnection(device.address)
        // The connection is reported exactly once, as true.
        assertEquals(listOf(listOf(true)), heard("didBleConnectionStateChanged"))
        return gatt
    }

    /**
     * A getter, so each use reads BleManager.instance at that moment.
     */
    private val ble get() = BleManager.instance

    /** The manager is one for the whole app: a set-up left running ends with the test. */
    @After
    fun stopSetUp() = ble.stopTimer()

    @Test
    fun scansConnectsSendsTheWifiAndWaitsUntilTheDeviceIsOnline() {
        seedAccount()
        signIn()
        val gatt = connected()
        ble.deviceApNetByBlue(sdk.accessToken, "HomeNet", "wifi-pass", "22000000")
        // The first set-up is still waiting for the device, so this call is refused at once with
        // code 30102. It is the only result so far.
        ble.deviceApNetByBlue(sdk.accessToken, "HomeNet", "wifi-pass", "22000000")   // one at a time
        assertEquals("30102", (heard("didDeviceApConfigResult").single()[1] as ApiException).code)
        deviceAnswers(gatt)
        // The device's answer produces the second result, and the cloud round trip can take
        // several seconds.
        waitUntil(12000) { heard("didDeviceApConfigResult").size == 2 }

        // The second argument is unused; the third is the device's MAC and the fourth its type.
        val (ok, _, mac, type) = heard("didDeviceApConfigResult")[1]
        assertEquals(listOf(true, "22000000"), listOf(ok, type))
        assertEquals(1, store.device(mac as String)!!.get("deviceOnline").asInt)
        assertEquals("HomeNet", store.device(mac)!!.get("ssid").asString)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the main looper has run, the connection is closed after success.
        assertTrue(shadowOf(gatt).isClosed)
    }

    @Test
    fun aTokenTheCloudDoesNotKnowIsRefusedAndTheNextTryMayStart() {
        // No sign-in here, so the cloud has no such token.
        val gatt = connected()
        ble.deviceApNetByBlue("not-a-token-of-this-cloud", "HomeNet", "wifi-pass", "22000000")
        deviceAnswers(gatt)
        shadowOf(Looper.getMainLooper()).idle()
        // The refused token ends with code 30110, a closed connection and no device record.
        assertEquals("30110", (heard("didDeviceApConfigResult").single()[1] as ApiException).code)
        assertTrue(shadowOf(gatt).isClosed)
        assertNull(store.device("cc50e3000001"))

        ble.deviceApNetByBlue("not-a-token-of-this-cloud", "HomeNet", "wifi-pass", "22000000")
        // A new set-up starts, and its call adds no immediate busy result.
        assertEquals(1, heard("didDeviceApConfigResult").size)   // not refused as busy

        // this time the device never answers: after 120 s the set-up gives up, and the next may start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        // The timeout reports code 30101.
        assertEquals("30101", (heard("didDeviceApConfigResult")[1][1] as ApiException).code)
        ble.deviceApNetByBlue("not-a-token-of-this-cloud", "HomeNet", "wifi-pass", "22000000")
        // After the timeout a further start is accepted, and the count stays at 2.
        assertEquals(2, heard("didDeviceApConfigResult").size)
    }
}
