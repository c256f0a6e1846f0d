/*
 * Passes connect, disconnect, writes, queued commands, the GATT callback and MTU requests
 * unchanged to the one BluetoothGattManager created in the constructor.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

public class BluetoothConnector {

    public BluetoothGattManager connection;

    /**
     * The manager receives this connector, the context and the device.
     */
    public BluetoothConnector(Context context, BluetoothDevice device) {
        this.connection = new BluetoothGattManager(this, context, device);
    }

    public void connect() {
        connection.connect();
    }

    public void disconnect() {
        connection.disconnect();
    }

    public void write(byte[] bytes) {
        connection.write(bytes);
    }

    public void enqueue(BleCommand command) {
        connection.enqueue(command);
    }

    public void setGattCallback(BluetoothGattCallback gattCallback) {
        connection.setGattCallback(gattCallback);
    }

    public void requestMtu(int mtu) {
        connection.requestMtu(mtu);
    }

}
