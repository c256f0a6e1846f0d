/*
 * Stand-in for the shade cloud's data: accounts, tokens, homes with their rooms, scenes and
 * timers, and the simulated hubs and devices, all in memory. CloudServer answers the app's SDK
 * from it; device changes go out over MQTT through MqttBroker.
 * Entities are kept as JSON objects in the shape the SDK's beans have (gson field names).
 */
package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class CloudStore {

    static class Account {
        String password;
        JsonObject user = new JsonObject();
        List<String> homes = new ArrayList<>();
    }

    static class Home {
        String owner;
        JsonObject info = new JsonObject();
        Set<String> sharedWith = new LinkedHashSet<>();
        List<JsonObject> rooms = new ArrayList<>();
        List<String> devices = new ArrayList<>();   // hubs and standalone devices, by mac
        List<JsonObject> scenes = new ArrayList<>();
        List<JsonObject> timers = new ArrayList<>();
    }

    static class Dev {
        JsonObject info = new JsonObject();         // mac, deviceType, deviceAlias, fwVersion, ...
        Map<String, JsonElement> state = new LinkedHashMap<>();
        String home;
        String parent;
        List<String> childs = new ArrayList<>();
        boolean online = true;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();      // access token -> account
    final Map<String, Home> homes = new LinkedHashMap<>();
    final Map<String, Dev> devices = new LinkedHashMap<>();
    final List<String> logs = new ArrayList<>();
    /** Mails the cloud has sent (password resets). */
    public final List<String> mails = new ArrayList<>();
    private final AtomicInteger seq = new AtomicInteger(1000);
    MqttBroker mqtt;

    String newCode(String prefix) {
        return prefix + seq.incrementAndGet();
    }

    // ---- accounts and tokens ----

    /** Registers an account with one home; returns that home's code. Also for tests to seed. */
    public synchronized String addAccount(String email, String password) {
        Account a = new Account();
        a.password = password;
        a.user.addProperty("email", email);
        a.user.addProperty("nickName", email.split("@")[0]);
        a.user.addProperty("userCode", newCode("U"));
        accounts.put(email, a);
        return addHome(email, "My Home", null, 0, 0, true).get("code").getAsString();
    }

    String issueToken(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    void dropTokens(String account) {
        tokens.values().removeIf(account::equals);
    }

    // ---- homes ----

    synchronized JsonObject addHome(String account, String name, String desc, double lng, double lat, boolean isDefault) {
        Home h = new Home();
        h.owner = account;
        String code = newCode("H");
        h.info.addProperty("code", code);
        h.info.addProperty("name", name);
        h.info.addProperty("desc", desc);
        h.info.addProperty("lng", lng);
        h.info.addProperty("lat", lat);
        h.info.addProperty("isDefault", isDefault);
        homes.put(code, h);
        accounts.get(account).homes.add(code);
        return h.info;
    }

    /** The home as the account sees it: shared homes are flagged with their owner. */
    JsonObject homeFor(Home h, String account) {
        JsonObject o = h.info.deepCopy();
        boolean shared = !h.owner.equals(account);
        o.addProperty("isShared", shared);
        o.addProperty("sharedBy", shared ? h.owner : null);
        return o;
    }

    List<Home> homesOf(String account) {
        List<Home> list = new ArrayList<>();
        for (Home h : homes.values()) {
            if (h.owner.equals(account) || h.sharedWith.contains(account)) list.add(h);
        }
        return list;
    }

    /** Lets another account see a home (tests use it; the app only lists and cancels shares). */
    public synchronized void shareHome(String homeCode, String account) {
        homes.get(homeCode).sharedWith.add(account);
    }

    /** Adds a room to a home; for tests to seed. Returns its code. */
    public synchronized String addRoom(String homeCode, String name) {
        JsonObject r = new JsonObject();
        String code = newCode("R");
        r.addProperty("code", code);
        r.addProperty("name", name);
        r.addProperty("order", homes.get(homeCode).rooms.size());
        r.add("devices", new JsonArray());
        homes.get(homeCode).rooms.add(r);
        return code;
    }

    /** Puts a device into a room; for tests to seed. */
    public synchronized void addToRoom(String roomCode, String mac) {
        for (Home h : homes.values()) {
            JsonObject r = findByKey(h.rooms, "code", roomCode);
            if (r != null) {
                JsonObject ref = new JsonObject();
                ref.addProperty("mac", mac);
                r.getAsJsonArray("devices").add(ref);
            }
        }
    }

    // ---- devices ----

    /** Adds a hub (parentMac null, host) or a device under a hub or standalone. For tests to seed. */
    public synchronized JsonObject addDevice(String homeCode, String parentMac, String mac, String type, boolean host) {
        Dev d = new Dev();
        d.info.addProperty("mac", mac);
        d.info.addProperty("deviceType", type);
        d.info.addProperty("deviceAlias", type + "-" + mac.substring(Math.max(0, mac.length() - 4)));
        d.info.addProperty("fwVersion", "0.7.0");
        d.info.addProperty("host", host);
        d.info.addProperty("singleItem", !host && parentMac == null);
        if (!host) {
            d.state.put("currentPosition", new JsonPrimitive(0));
            d.state.put("currentAngle", new JsonPrimitive(0));
            d.state.put("currentState", new JsonPrimitive(1));
            d.state.put("batteryLevel", new JsonPrimitive(100));
        }
        d.home = homeCode;
        d.parent = parentMac;
        devices.put(mac, d);
        if (parentMac != null) {
            devices.get(parentMac).childs.add(mac);
        } else if (homeCode != null) {
            homes.get(homeCode).devices.add(mac);
        }
        return d.info;
    }

    JsonArray cmdsOf(Map<String, JsonElement> state) {
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, JsonElement> e : state.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("name", e.getKey());
            c.add("data", e.getValue());
            arr.add(c);
        }
        return arr;
    }

    JsonObject deviceJson(Dev d) {
        JsonObject o = d.info.deepCopy();
        o.addProperty("deviceOnline", d.online ? 1 : 0);
        o.add("cmds", cmdsOf(d.state));
        if (!d.childs.isEmpty() || o.get("host").getAsBoolean()) {
            JsonArray arr = new JsonArray();
            for (String c : d.childs) arr.add(deviceJson(devices.get(c)));
            o.add("childs", arr);
        }
        return o;
    }

    String homeOf(Dev d) {
        return d.parent != null ? devices.get(d.parent).home : d.home;
    }

    boolean canSee(String account, Dev d) {
        String code = homeOf(d);
        Home h = code == null ? null : homes.get(code);
        return h != null && (h.owner.equals(account) || h.sharedWith.contains(account));
    }

    /**
     * Runs commands on a simulated device: operation 0 closes, 1 opens, 2 stops, 12 goes to the
     * favourite position, 5 only asks for a report; targetPosition/targetAngle move there; any
     * other name is stored as sent. The new state is published as a data report.
     */
    synchronized void control(Dev d, JsonArray cmds) {
        String event = "data";
        for (JsonElement e : cmds) {
            JsonObject c = e.getAsJsonObject();
            String name = c.get("name").getAsString();
            JsonElement data = c.get("data");
            if ("operation".equals(name)) {
                int op = data.getAsNumber().intValue();
                if (op == 0) d.state.put("currentPosition", new JsonPrimitive(0));
                else if (op == 1) d.state.put("currentPosition", new JsonPrimitive(100));
                else if (op == 12) d.state.put("currentPosition", d.state.getOrDefault("favoritePosition", new JsonPrimitive(50)));
                else if (op == 5) event = "status";
                if (op != 5) d.state.put("operation", data);
            } else if ("targetPosition".equals(name)) {
                d.state.put("currentPosition", data);
            } else if ("targetAngle".equals(name)) {
                d.state.put("currentAngle", data);
            } else {
                d.state.put(name, data);
            }
        }
        d.state.put("currentState", new JsonPrimitive(1));
        publish(d, event, null);
    }

    synchronized void setOnline(String mac, boolean online) {
        Dev d = devices.get(mac);
        d.online = online;
        publish(d, online ? "online" : "offline", null);
    }

    /** Sends a device event to every account that sees the device's home. */
    void publish(Dev d, String event, JsonObject device) {
        String code = homeOf(d);
        if (mqtt == null || code == null || !homes.containsKey(code)) return;
        JsonObject msg = new JsonObject();
        msg.addProperty("event", event);
        msg.addProperty("mac", d.info.get("mac").getAsString());
        msg.addProperty("deviceType", d.info.get("deviceType").getAsString());
        msg.add("cmds", cmdsOf(d.state));
        if (device != null) msg.add("device", device);
        Home h = homes.get(code);
        Set<String> to = new LinkedHashSet<>(h.sharedWith);
        to.add(h.owner);
        for (String account : to) {
            Account a = accounts.get(account);
            if (a != null) mqtt.publish("user/" + a.user.get("userCode").getAsString() + "/device", msg.toString());
        }
    }

    void removeDevice(String mac) {
        Dev d = devices.remove(mac);
        if (d == null) return;
        for (String c : new ArrayList<>(d.childs)) removeDevice(c);
        if (d.parent != null && devices.containsKey(d.parent)) devices.get(d.parent).childs.remove(mac);
        for (Home h : homes.values()) {
            h.devices.remove(mac);
            for (JsonObject r : h.rooms) removeByKey(r.getAsJsonArray("devices"), "mac", mac);
        }
    }

    static void removeByKey(JsonArray arr, String key, String value) {
        if (arr == null) return;
        for (int i = arr.size() - 1; i >= 0; i--) {
            JsonElement k = arr.get(i).getAsJsonObject().get(key);
            if (k != null && !k.isJsonNull() && k.getAsString().equals(value)) arr.remove(i);
        }
    }

    static JsonObject findByKey(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            JsonElement k = o.get(key);
            if (k != null && !k.isJsonNull() && k.getAsString().equals(value)) return o;
        }
        return null;
    }
}
