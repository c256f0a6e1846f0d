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
        boolean topLimit, bottomLimit;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();      // access token -> account
    final Map<String, Home> homes = new LinkedHashMap<>();
    final Map<String, Dev> devices = new LinkedHashMap<>();
    /** What the app uploaded: app logs (crash reports) and device log requests. */
    public final List<String> logs = new ArrayList<>();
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

    /** The account's user record (nickName, logo, ...), or null once the account is gone; for tests. */
    public synchronized JsonObject user(String account) {
        Account a = accounts.get(account);
        return a == null ? null : a.user;
    }

    /** The account's current password, or null once the account is gone; for tests. */
    public synchronized String password(String account) {
        Account a = accounts.get(account);
        return a == null ? null : a.password;
    }

    String issueToken(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    /** The account's tokens are refused from now on (also for tests: a session gone stale). */
    public synchronized void dropTokens(String account) {
        tokens.values().removeIf(account::equals);
    }

    // ---- homes ----

    /** Adds a home owned by the account; the app's home/add, and tests to seed. */
    public synchronized JsonObject addHome(String account, String name, String desc, double lng, double lat, boolean isDefault) {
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

    /** The accounts a home is shared with; for tests. */
    public synchronized List<String> sharedWith(String homeCode) {
        return new ArrayList<>(homes.get(homeCode).sharedWith);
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

    /** A room as the cloud holds it (code, name, logo, devices by mac in order), or null when it is gone; for tests. */
    public synchronized JsonObject room(String roomCode) {
        for (Home h : homes.values()) {
            JsonObject r = findByKey(h.rooms, "code", roomCode);
            if (r != null) return r.deepCopy();
        }
        return null;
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
     * Runs commands on a simulated device: operation 0 closes (position 100), 1 opens (position 0),
     * 2 stops, 12 goes to the favourite position, 5 only asks for a report; targetPosition (0..100)/
     * targetAngle move there; any other name is stored as sent. The new state is published as a
     * data report (the control screens take the answer to 5 from it too).
     */
    synchronized void control(Dev d, JsonArray cmds) {
        for (JsonElement e : cmds) {
            JsonObject c = e.getAsJsonObject();
            String name = c.get("name").getAsString();
            JsonElement data = c.get("data");
            if ("operation".equals(name)) {
                int op = data.getAsNumber().intValue();
                if (op == 0) d.state.put("currentPosition", new JsonPrimitive(100));
                else if (op == 1) d.state.put("currentPosition", new JsonPrimitive(0));
                else if (op == 12) d.state.put("currentPosition", d.state.getOrDefault("favoritePosition", new JsonPrimitive(50)));
                // 3 reverses the motor's direction; 9/10 save the top/bottom limit, 11 the favourite position
                else if (op == 3) d.state.put("direction", new JsonPrimitive(d.state.containsKey("direction") && d.state.get("direction").getAsInt() == 0 ? 1 : 0));
                else if (op == 9) d.topLimit = true;
                else if (op == 10) d.bottomLimit = true;
                else if (op == 11) d.state.put("favoritePosition", d.state.getOrDefault("currentPosition", new JsonPrimitive(50)));
                if (op != 5) d.state.put("operation", data);
            } else if ("targetPosition".equals(name)) {
                // a motor ignores a position outside 0..100
                int to = data.getAsNumber().intValue();
                if (to >= 0 && to <= 100) d.state.put("currentPosition", data);
            } else if ("targetAngle".equals(name)) {
                d.state.put("currentAngle", data);
            } else {
                d.state.put(name, data);
            }
        }
        // limits saved: 3, and 4 once a favourite position is saved too
        boolean limits = d.topLimit && d.bottomLimit;
        // (until then the state stays as it was: 1 for a new motor, or what a test seeded)
        if (limits) d.state.put("currentState", new JsonPrimitive(d.state.containsKey("favoritePosition") ? 4 : 3));
        publish(d, "data", null);
    }

    /** A device's reported value (e.g. "type", "wirelessMode", a moved "currentPosition"); for tests to seed. */
    public synchronized void setState(String mac, String name, Number value) {
        Dev d = devices.get(mac);
        d.state.put(name, new JsonPrimitive(value));
        publish(d, "data", null);
    }

    /** Sets the firmware version a device runs; for tests to seed. */
    public synchronized void setFirmware(String mac, String version) {
        devices.get(mac).info.addProperty("fwVersion", version);
    }

    /** A device as the cloud reports it (info, deviceOnline, cmds), or null when it is gone. */
    public synchronized JsonObject device(String mac) {
        Dev d = devices.get(mac);
        return d == null ? null : deviceJson(d);
    }

    /** The macs of a room's devices, in the cloud's order. */
    public synchronized List<String> roomDevices(String roomCode) {
        List<String> macs = new ArrayList<>();
        for (Home h : homes.values()) {
            JsonObject r = findByKey(h.rooms, "code", roomCode);
            if (r != null) for (JsonElement d : r.getAsJsonArray("devices")) macs.add(d.getAsJsonObject().get("mac").getAsString());
        }
        return macs;
    }

    /** A device's current value as the cloud holds it, or null. */
    public synchronized Number state(String mac, String name) {
        JsonElement v = devices.get(mac).state.get(name);
        return v == null ? null : v.getAsNumber();
    }

    public synchronized void setOnline(String mac, boolean online) {
        Dev d = devices.get(mac);
        d.online = online;
        publish(d, online ? "online" : "offline", null);
    }

    /** Sends a device event to every account that sees the device's home. */
    void publish(Dev d, String event, JsonObject device) {
        publish(d, event, device, null);
    }

    void publish(Dev d, String event, JsonObject device, Integer progress) {
        String code = homeOf(d);
        if (mqtt == null || code == null || !homes.containsKey(code)) return;
        JsonObject msg = new JsonObject();
        msg.addProperty("event", event);
        msg.addProperty("mac", d.info.get("mac").getAsString());
        msg.addProperty("deviceType", d.info.get("deviceType").getAsString());
        msg.add("cmds", cmdsOf(d.state));
        if (device != null) msg.add("device", device);
        if (progress != null) msg.addProperty("progress", progress);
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
            h.timers.removeIf(t -> t.get("rule") instanceof JsonObject && new JsonPrimitive(mac).equals(t.getAsJsonObject("rule").get("mac")));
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

    // ---- scenes, timers and what the app changed; for tests ----

    /** Adds a scene whose rules move the given devices to position; returns its code. */
    public synchronized String addScene(String homeCode, String name, int position, String... macs) {
        JsonObject scene = new JsonObject();
        String code = newCode("S");
        scene.addProperty("sceneCode", code);
        scene.addProperty("sceneName", name);
        scene.addProperty("areaCode", homeCode);
        JsonArray rules = new JsonArray();
        for (String mac : macs) {
            JsonObject rule = new JsonObject();
            rule.addProperty("mac", mac);
            rule.addProperty("deviceType", devices.get(mac).info.get("deviceType").getAsString());
            JsonObject cmd = new JsonObject();
            cmd.addProperty("name", "targetPosition");
            cmd.addProperty("data", position);
            JsonArray cmds = new JsonArray();
            cmds.add(cmd);
            rule.add("cmds", cmds);
            rules.add(rule);
        }
        scene.add("sceneRuleList", rules);
        homes.get(homeCode).scenes.add(scene);
        return code;
    }

    /**
     * Adds a timer at time ("H:M:S", "0" sunrise, "1" sunset) on days (1..7) that runs a scene
     * (target starting with "S") or moves a device (a mac) to position 100; returns its code.
     */
    public synchronized String addTimer(String homeCode, String time, String target, int status, int... days) {
        JsonObject timer = new JsonObject();
        String code = newCode("T");
        timer.addProperty("timerCode", code);
        timer.addProperty("time", time);
        timer.addProperty("timerStatus", status);
        timer.addProperty("areaCode", homeCode);
        JsonArray marks = new JsonArray();
        for (int d : days) marks.add(d);
        timer.add("loopMark", marks);
        JsonObject rule = new JsonObject();
        if (devices.containsKey(target)) {
            rule.addProperty("mac", target);
            rule.addProperty("deviceType", devices.get(target).info.get("deviceType").getAsString());
            JsonObject cmd = new JsonObject();
            cmd.addProperty("name", "targetPosition");
            cmd.addProperty("data", 100);
            JsonArray cmds = new JsonArray();
            cmds.add(cmd);
            rule.add("cmds", cmds);
        } else {
            rule.addProperty("sceneCode", target);
        }
        timer.add("rule", rule);
        homes.get(homeCode).timers.add(timer);
        return code;
    }

    /** A home as the cloud holds it (code, name, lng, lat, ...). */
    public synchronized JsonObject home(String homeCode) {
        return homes.get(homeCode).info.deepCopy();
    }

    /** The codes of a home's "rooms", "scenes" or "timers", in the cloud's order. */
    public synchronized List<String> codes(String homeCode, String what) {
        Home h = homes.get(homeCode);
        List<JsonObject> list = what.equals("rooms") ? h.rooms : what.equals("scenes") ? h.scenes : h.timers;
        String key = what.equals("rooms") ? "code" : what.equals("scenes") ? "sceneCode" : "timerCode";
        List<String> codes = new ArrayList<>();
        for (JsonObject o : list) codes.add(o.get(key).getAsString());
        return codes;
    }

    /** A timer's status as the cloud holds it (1 on, 0 off). */
    public synchronized int timerStatus(String homeCode, String timerCode) {
        return findByKey(homes.get(homeCode).timers, "timerCode", timerCode).get("timerStatus").getAsInt();
    }

    /** Gives a home its location (sunrise and sunset timers need one). */
    public synchronized void setLocation(String homeCode, double lng, double lat) {
        homes.get(homeCode).info.addProperty("lng", lng);
        homes.get(homeCode).info.addProperty("lat", lat);
    }

    /** A home's scene ("scenes", by sceneCode) or timer ("timers", by timerCode) as the cloud holds it, or null. */
    public synchronized JsonObject item(String homeCode, String what, String code) {
        Home h = homes.get(homeCode);
        JsonObject o = what.equals("scenes") ? findByKey(h.scenes, "sceneCode", code) : findByKey(h.timers, "timerCode", code);
        return o == null ? null : o.deepCopy();
    }
}
