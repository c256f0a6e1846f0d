// Stand-in for the BLE provisioning library's Wi-Fi scan result type (a BluFi-style client, served by no registry
// under the names the app uses). It appears only in BleCommand.onDeviceScanResult; this client never asks the
// device for a scan, so it never makes one.
package unnamed;

public class DeviceScanResult {
}
