// Stand-in for the BLE provisioning library's GATT identifiers (a BluFi-style client, served by no registry under
// the names the app uses): the provisioning service, its write and notify characteristics and the CCC descriptor.
package unnamed;

import java.util.UUID;

public final class BleUuids {

    public static final UUID SERVICE = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    /** Phone to device. */
    public static final UUID WRITE_CHARACTERISTIC = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    /** Device to phone, by notification. */
    public static final UUID NOTIFY_CHARACTERISTIC = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BleUuids() {
    }
}
