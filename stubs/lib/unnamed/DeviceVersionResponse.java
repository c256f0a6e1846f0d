// Stand-in for the BLE provisioning library's firmware version type (a BluFi-style client, served by no registry
// under the names the app uses). It appears only in BleCommand.onDeviceVersionResponse; this client never asks the
// device for its version, so it never makes one.
package unnamed;

public class DeviceVersionResponse {
}
