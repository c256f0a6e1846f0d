/*
 * Stand-in for a Wi-Fi curtain's (or a hub's) own set-up access point. The app's SDK posts the
 * device's network set-up (CONFIG_REQ with the user's token and the Wi-Fi to join, or WIFI_REQ to
 * change the Wi-Fi) as JSON to this address; the device "joins" the cloud as that user's new device,
 * online and not yet in a home (a hub, type 02..., as a host), on the network it was given, and
 * answers CONFIG_ACK / WIFI_ACK {ret, device{mac,type}}.
 * ret is -1 when the token is not known to the cloud (the device still named in the answer).
 */
package stubs.cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class DeviceAp {
    private final HttpServer http;
    private int next = 1;

    public DeviceAp(CloudStore store, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            JsonObject req = new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            boolean wifiSet = "WIFI_REQ".equals(req.get("msgType").getAsString());
            JsonObject ans = new JsonObject();
            ans.addProperty("msgType", wifiSet ? "WIFI_ACK" : "CONFIG_ACK");
            synchronized (store) {
                String token = req.has("userAccessToken") ? req.get("userAccessToken").getAsString() : null;
                String mac = wifiSet && req.has("mac") ? req.get("mac").getAsString() : String.format("cc50e3%06x", next++);
                String type = req.has("deviceType") ? req.get("deviceType").getAsString() : "22000000";
                if (!wifiSet && (token == null || !store.tokens.containsKey(token))) {
                    // a refusing device still says which device it is
                    JsonObject device = new JsonObject();
                    device.addProperty("mac", mac);
                    device.addProperty("type", type);
                    ans.addProperty("ret", -1);
                    ans.add("device", device);
                } else {
                    // a hub (type 02...) joins as a host; the device keeps the network it was given
                    if (!store.devices.containsKey(mac)) store.addDevice(null, null, mac, type, type.startsWith("02"));
                    store.devices.get(mac).online = true;
                    if (req.has("WIFI")) store.devices.get(mac).info.add("ssid", req.getAsJsonObject("WIFI").get("ssid"));
                    JsonObject device = new JsonObject();
                    device.addProperty("mac", mac);
                    device.addProperty("type", store.devices.get(mac).info.get("deviceType").getAsString());
                    ans.addProperty("ret", 1);
                    ans.add("device", device);
                }
            }
            byte[] out = ans.toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        http.start();
    }

    public void stop() {
        http.stop(0);
    }
}
