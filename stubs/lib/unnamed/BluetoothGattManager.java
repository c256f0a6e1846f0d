// Stand-in for the BLE provisioning library's client implementation behind BluetoothConnector (a BluFi-style client,
// served by no registry under the names the app uses). It connects over Android's BluetoothGatt, finds the
// provisioning service, enables notifications, writes custom data to the write characteristic and hands complete
// messages received by notification to BleCommand.onReceiveCustomData.
//
// Custom data travels in BluFi-style data frames without encryption or checksum:
//   [type][frame control][sequence][payload length][payload]
// type 0x4D is custom data (0x49 an error frame, payload[0] = code). A message longer than one frame is split:
// every frame but the last has frame-control bit 0x10 and starts its payload with the number of content bytes
// still to come, counting this frame's (2 bytes, little-endian).
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Drives one BLE connection: connect() opens a GATT client whose callback passes each event it
 * handles to the optional user callback and discovers services once connected, then onGattReady
 * keeps the write characteristic, enables notifications and calls onGattPrepared. write() splits a
 * message into frames queued in outgoing; sendNext keeps one frame in flight, and onFrameWritten
 * sends the next. Only a message's last frame carries the message, so success or failure is
 * reported once per message. Notified frames collect in incoming until one without the fragment
 * bit completes a message. connect() and disconnect() clear the queues, sequence and packet
 * length.
 */
@SuppressLint("MissingPermission")
public class BluetoothGattManager {

    private static final int TYPE_CUSTOM_DATA = 0x4D;
    private static final int TYPE_ERROR = 0x49;
    private static final int FC_FRAG = 0x10;
    private static final int HEADER_LENGTH = 4;
    private static final int ATT_HEADER_LENGTH = 3;

    /** One frame to write; message is set on the last frame of a message. */
    private static final class Outgoing {
        final byte[] frame;
        final byte[] message;

        Outgoing(byte[] frame, byte[] message) {
            this.frame = frame;
            this.message = message;
        }
    }

    private final BluetoothConnector owner;
    private final Context context;
    private final BluetoothDevice device;
    private final ArrayDeque<Outgoing> outgoing = new ArrayDeque<>();
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private BluetoothGattCallback userGattCallback;
    private BleCommand command;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private int packetLength = 20;
    private int sendSequence;
    private boolean writing;

    public BluetoothGattManager(BluetoothConnector owner, Context context, BluetoothDevice device) {
        this.owner = owner;
        this.context = context;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback gattCallback) {
        this.userGattCallback = gattCallback;
    }

    public void enqueue(BleCommand command) {
        this.command = command;
    }

    public synchronized void connect() {
        if (gatt != null) {
            gatt.close();
        }
        resetState();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(context, false, callback);
        }
    }

    /** Drops the connection and releases the GATT client; connect() may be called again later. */
    public synchronized void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        resetState();
    }

    public synchronized void requestMtu(int mtu) {
        if (gatt != null) {
            gatt.requestMtu(mtu);
        }
    }

    /** Sends one custom-data message; BleCommand.onPostCustomDataResult reports the outcome. */
    public synchronized void write(byte[] data) {
        if (gatt == null || writeChar == null) {
            if (command != null) {
                command.onPostCustomDataResult(owner, BleCommand.CODE_NOT_CONNECTED, data);
            }
            return;
        }
        int maxContent = packetLength - HEADER_LENGTH;
        int offset = 0;
        do {
            int remaining = data.length - offset;
            boolean frag = remaining > maxContent;
            int chunk = frag ? maxContent - 2 : remaining;
            byte[] frame = new byte[HEADER_LENGTH + (frag ? 2 : 0) + chunk];
            frame[0] = (byte) TYPE_CUSTOM_DATA;
            frame[1] = (byte) (frag ? FC_FRAG : 0);
            frame[2] = (byte) sendSequence++;
            frame[3] = (byte) (frame.length - HEADER_LENGTH);
            int pos = HEADER_LENGTH;
            if (frag) {
                frame[pos++] = (byte) (remaining & 0xFF);
                frame[pos++] = (byte) ((remaining >> 8) & 0xFF);
            }
            System.arraycopy(data, offset, frame, pos, chunk);
            offset += chunk;
            outgoing.add(new Outgoing(frame, offset == data.length ? data : null));
        } while (offset < data.length);
        sendNext();
    }

    private void resetState() {
        outgoing.clear();
        incoming.reset();
        writeChar = null;
        writing = false;
        sendSequence = 0;
        packetLength = 20;
    }

    private synchronized void sendNext() {
        if (writing || outgoing.isEmpty() || gatt == null) {
            return;
        }
        writing = true;
        if (!writeFrame(outgoing.peek().frame)) {
            writing = false;
            failCurrentMessage();
            sendNext();
        }
    }

    @SuppressWarnings("deprecation")
    private boolean writeFrame(byte[] frame) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return gatt.writeCharacteristic(writeChar, frame, writeChar.getWriteType()) == BluetoothGatt.GATT_SUCCESS;
        }
        writeChar.setValue(frame);
        return gatt.writeCharacteristic(writeChar);
    }

    /** Drops the frames left of the message being written and reports the failure. */
    private void failCurrentMessage() {
        Outgoing frame;
        while ((frame = outgoing.poll()) != null) {
            if (frame.message != null) {
                if (command != null) {
                    command.onPostCustomDataResult(owner, BleCommand.CODE_WRITE_DATA_FAILED, frame.message);
                }
                return;
            }
        }
    }

    private synchronized void onFrameWritten(int status) {
        if (!writing) {
            return;
        }
        writing = false;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            failCurrentMessage();
        } else {
            Outgoing done = outgoing.poll();
            if (done != null && done.message != null && command != null) {
                command.onPostCustomDataResult(owner, BleCommand.STATUS_SUCCESS, done.message);
            }
        }
        sendNext();
    }

    private synchronized void onFrameReceived(byte[] frame) {
        if (frame == null || frame.length < HEADER_LENGTH) {
            return;
        }
        int type = frame[0] & 0xFF;
        int frameControl = frame[1] & 0xFF;
        int length = Math.min(frame[3] & 0xFF, frame.length - HEADER_LENGTH);
        int start = HEADER_LENGTH;
        boolean frag = (frameControl & FC_FRAG) != 0;
        if (frag) {
            start += 2;
            length -= 2;
        }
        if (type == TYPE_ERROR) {
            if (command != null) {
                command.onError(owner, length > 0 ? frame[start] : 0);
            }
            return;
        }
        if (type != TYPE_CUSTOM_DATA || length < 0) {
            return;
        }
        incoming.write(frame, start, length);
        if (!frag) {
            byte[] message = incoming.toByteArray();
            incoming.reset();
            if (command != null) {
                command.onReceiveCustomData(owner, BleCommand.STATUS_SUCCESS, message);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void onGattReady(BluetoothGatt g) {
        BluetoothGattService service = g.getService(BleUuids.SERVICE);
        BluetoothGattCharacteristic write = service == null ? null
                : service.getCharacteristic(BleUuids.WRITE_CHARACTERISTIC);
        BluetoothGattCharacteristic notify = service == null ? null
                : service.getCharacteristic(BleUuids.NOTIFY_CHARACTERISTIC);
        if (write == null || notify == null) {
            if (command != null) {
                command.onError(owner, BleCommand.CODE_GATT_NOT_PREPARED);
            }
            g.disconnect();
            return;
        }
        synchronized (this) {
            writeChar = write;
        }
        g.setCharacteristicNotification(notify, true);
        BluetoothGattDescriptor descriptor = notify.getDescriptor(BleUuids.CLIENT_CONFIG_DESCRIPTOR);
        if (descriptor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(descriptor);
            }
        }
        if (command != null) {
            command.onGattPrepared(owner, g, service, write, notify);
        }
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (userGattCallback != null) {
                userGattCallback.onConnectionStateChange(g, status, newState);
            }
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (userGattCallback != null) {
                userGattCallback.onServicesDiscovered(g, status);
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onGattReady(g);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (userGattCallback != null) {
                userGattCallback.onDescriptorWrite(g, descriptor, status);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                synchronized (BluetoothGattManager.this) {
                    packetLength = Math.min(mtu - ATT_HEADER_LENGTH, 0xFF + HEADER_LENGTH);
                }
            }
            if (userGattCallback != null) {
                userGattCallback.onMtuChanged(g, mtu, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicWrite(g, characteristic, status);
            }
            if (BleUuids.WRITE_CHARACTERISTIC.equals(characteristic.getUuid())) {
                onFrameWritten(status);
            }
        }

        // Android 13+ calls this one; older versions call the two-argument form below.
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicChanged(g, characteristic, value);
            }
            if (BleUuids.NOTIFY_CHARACTERISTIC.equals(characteristic.getUuid())) {
                onFrameReceived(Arrays.copyOf(value, value.length));
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicChanged(g, characteristic);
            }
            if (BleUuids.NOTIFY_CHARACTERISTIC.equals(characteristic.getUuid())) {
                onFrameReceived(characteristic.getValue());
            }
        }
    };
}
