// Stand-in for the BLE provisioning library's device status type (a BluFi-style client, served by no registry under
// the names the app uses). It appears only in BleCommand.onDeviceStatusResponse; this client never asks the device
// for its status, so it never makes one.
package unnamed;

public class DeviceStatusResponse {
}
