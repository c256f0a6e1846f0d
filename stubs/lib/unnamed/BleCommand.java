// Stand-in for the BLE provisioning library's callback class (a BluFi-style client, served by no registry under the
// names the app uses). BluetoothGattManager calls these; a subclass overrides the ones it needs.
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

public abstract class BleCommand {

    public static final int STATUS_SUCCESS = 0;
    /** A frame of custom data could not be written. */
    public static final int CODE_WRITE_DATA_FAILED = -4000;
    /** The device lacks the provisioning service or one of its characteristics. */
    public static final int CODE_GATT_NOT_PREPARED = -4001;
    /** Custom data was written before the connection was prepared. */
    public static final int CODE_NOT_CONNECTED = -4002;

    /** Service and characteristics were found and notifications enabled; the client is ready to write. */
    public void onGattPrepared(BluetoothConnector client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    public void onNegotiateSecurityResult(BluetoothConnector client, int status) {
    }

    public void onPostConfigureParams(BluetoothConnector client, int status) {
    }

    public void onDeviceStatusResponse(BluetoothConnector client, int status, DeviceStatusResponse response) {
    }

    public void onDeviceScanResult(BluetoothConnector client, int status, List<DeviceScanResult> results) {
    }

    public void onDeviceVersionResponse(BluetoothConnector client, int status, DeviceVersionResponse response) {
    }

    /** All frames of one write() went out (status STATUS_SUCCESS) or one failed. */
    public void onPostCustomDataResult(BluetoothConnector client, int status, byte[] data) {
    }

    /** One complete custom-data message arrived from the device. */
    public void onReceiveCustomData(BluetoothConnector client, int status, byte[] data) {
    }

    /** The device reported an error frame, or the connection could not be prepared. */
    public void onError(BluetoothConnector client, int errCode) {
    }
}
