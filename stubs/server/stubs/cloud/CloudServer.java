/*
 * Stand-in for the shade cloud service that the app's SDK (com.solmeno.id3.sdk.Api, MQManager)
 * talks to: an HTTP JSON API on this machine, an embedded MQTT broker for device push, and a
 * Wi-Fi device's set-up access point (DeviceAp). Data lives in CloudStore, in memory.
 *
 * Protocol: POST /api/<path> with a JSON object body; signed-in calls carry the header
 * "token: <accessToken>". Every answer is {"code":"0","msg":"ok","data":...}; a refusal has
 * another code and a message: 10001 wrong account or password, 10002 account exists,
 * 10003 no such account, 10004 token refused (the SDK then asks to sign in again),
 * 10005 old password wrong, 20001 not found, 20002 not allowed, 20003 bad request.
 * user/forgetPwd sets a new password and "mails" it (CloudStore.mails).
 * MQTT: the cloud publishes {"event","mac","deviceType","cmds"[,"device"]} to
 * user/<userCode>/device; event is data, status, online, offline, pair, childDelete, update, or
 * upgrading (with "progress") and upgraded while a device/version call with a version updates a device.
 * GET /files/<name> serves uploaded pictures.
 *
 * Start: CloudServer.start(httpPort, mqttPort, apPort), or main() with those three ports
 * (defaults 8808 1884 8809, the SDK's defaults). Tests seed with store().addAccount/addDevice/addRoom.
 */
package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Each /api/ request body is parsed as a JSON object and routed while holding the store's lock, so
 * no two API calls are routed at once; route answers the calls that need no sign-in and hands the
 * rest to signedIn with the account its token maps to. A handler refuses by throwing Refused with
 * a code, any RuntimeException, such as one from a missing array, becomes 20003, and every API
 * answer has HTTP status 200. Pairing and firmware progress run later on the single scheduler
 * thread under the same lock. Uploaded pictures stay in files, in memory, for file() to serve.
 */
public class CloudServer {

    static class Refused extends Exception {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final CloudStore store = new CloudStore();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor();
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private HttpServer http;
    private MqttBroker mqtt;
    private DeviceAp ap;
    private int httpPort;

    public static CloudServer start(int httpPort, int mqttPort, int apPort) throws IOException {
        CloudServer s = new CloudServer();
        s.httpPort = httpPort;
        s.mqtt = new MqttBroker(mqttPort);
        s.store.mqtt = s.mqtt;
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        s.http.createContext("/api/", s::handle);
        s.http.createContext("/files/", s::file);
        s.http.setExecutor(s.pool);
        s.http.start();
        s.ap = new DeviceAp(s.store, apPort);
        return s;
    }

    public static void main(String[] args) throws IOException {
        int http = args.length > 0 ? Integer.parseInt(args[0]) : 8808;
        int mq = args.length > 1 ? Integer.parseInt(args[1]) : 1884;
        int ap = args.length > 2 ? Integer.parseInt(args[2]) : 8809;
        CloudServer s = start(http, mq, ap);
        if (args.length > 4) {
            // optional seed: e-mail and password of an account holding a hub with one motor
            String home = s.store.addAccount(args[3], args[4]);
            s.store.addDevice(home, null, "a0b1c2d3e4f5", "02000001", true);
            s.store.addDevice(home, "a0b1c2d3e4f5", "0a0b0c0d0e01", "10000000", false);
        }
        System.out.println("cloud stand-in: http " + http + ", mqtt " + mq + ", device ap " + ap);
    }

    public CloudStore store() {
        return store;
    }

    /** The broker goes down (the HTTP API stays); connected apps lose their push connection. */
    public void dropMqtt() {
        mqtt.stop();
    }

    public void stop() {
        http.stop(0);
        ap.stop();
        mqtt.stop();
        later.shutdownNow();
        pool.shutdownNow();
    }

    private void file(HttpExchange ex) throws IOException {
        byte[] body = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) ex.getResponseBody().write(body);
        ex.close();
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            JsonElement data;
            synchronized (store) {
                data = route(path, body, ex.getRequestHeaders().getFirst("token"));
            }
            answer.addProperty("code", "0");
            answer.addProperty("msg", "ok");
            answer.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Refused r) {
            answer.addProperty("code", r.code);
            answer.addProperty("msg", r.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", "20003");
            answer.addProperty("msg", "bad request: " + e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private String account(String token) throws Refused {
        String account = token == null ? null : store.tokens.get(token);
        if (account == null || !store.accounts.containsKey(account)) throw new Refused("10004", "Please sign in again");
        return account;
    }

    private CloudStore.Home home(String account, String code) throws Refused {
        CloudStore.Home h = code == null ? null : store.homes.get(code);
        if (h == null) throw new Refused("20001", "Home not found");
        if (!h.owner.equals(account) && !h.sharedWith.contains(account)) throw new Refused("20002", "Not allowed");
        return h;
    }

    private CloudStore.Dev device(String account, String mac) throws Refused {
        CloudStore.Dev d = mac == null ? null : store.devices.get(mac);
        if (d == null) throw new Refused("20001", "Device not found");
        if (store.homeOf(d) != null && !store.canSee(account, d)) throw new Refused("20002", "Not allowed");
        return d;
    }

    private CloudStore.Home homeWith(String account, String key, String code, boolean scenes) throws Refused {
        for (CloudStore.Home h : store.homesOf(account)) {
            if (CloudStore.findByKey(scenes ? h.scenes : h.timers, key, code) != null) return h;
        }
        throw new Refused("20001", (scenes ? "Scene" : "Timer") + " not found");
    }

    private JsonElement route(String path, JsonObject b, String token) throws Refused {
        switch (path) {
            case "user/login": {
                CloudStore.Account a = store.accounts.get(str(b, "account"));
                if (a == null || !a.password.equals(str(b, "password"))) throw new Refused("10001", "Wrong account or password");
                JsonObject o = new JsonObject();
                o.add("user", a.user);
                o.addProperty("accessToken", store.issueToken(str(b, "account")));
                o.addProperty("refreshToken", store.issueToken(str(b, "account")));
                return o;
            }
            case "user/exist":
                return new JsonPrimitive(store.accounts.containsKey(str(b, "account")));
            case "user/register": {
                if (store.accounts.containsKey(str(b, "account"))) throw new Refused("10002", "This account already exists");
                store.addAccount(str(b, "account"), str(b, "password"));
                return new JsonPrimitive(true);
            }
            case "user/forgetPwd": {
                CloudStore.Account a = store.accounts.get(str(b, "account"));
                if (a == null) throw new Refused("10003", "No such account");
                a.password = Long.toString(System.nanoTime() % 100000000L, 36);
                store.mails.add("To " + str(b, "account") + ": your new password is " + a.password);
                store.dropTokens(str(b, "account"));
                return new JsonPrimitive(true);
            }
            default:
                return signedIn(path, b, account(token), token);
        }
    }

    private JsonElement signedIn(String path, JsonObject b, String account, String token) throws Refused {
        CloudStore.Account acc = store.accounts.get(account);
        switch (path) {
            case "user/checkToken":
                return new JsonPrimitive(true);
            case "user/logout":
                store.dropTokens(account);
                return new JsonPrimitive(true);
            case "user/updatePwd":
                if (!acc.password.equals(str(b, "oldPassword"))) throw new Refused("10005", "The old password is wrong");
                acc.password = str(b, "newPassword");
                return new JsonPrimitive(true);
            case "user/update":
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (!e.getValue().isJsonNull() && !e.getKey().equals("email") && !e.getKey().equals("userCode")) {
                        acc.user.add(e.getKey(), e.getValue());
                    }
                }
                return acc.user;
            case "user/logo": {
                String name = acc.user.get("userCode").getAsString() + "-" + str(b, "fileName");
                files.put(name, Base64.getDecoder().decode(str(b, "content")));
                String url = "http://127.0.0.1:" + httpPort + "/files/" + name;
                acc.user.addProperty("logo", url);
                return new JsonPrimitive(url);
            }
            case "user/destroy": {
                if (!account.equals(str(b, "account")) || !acc.password.equals(str(b, "password"))) {
                    throw new Refused("10001", "Wrong account or password");
                }
                for (String code : new ArrayList<>(acc.homes)) deleteHome(code);
                for (CloudStore.Home h : store.homes.values()) h.sharedWith.remove(account);
                store.accounts.remove(account);
                store.dropTokens(account);
                return new JsonPrimitive(true);
            }
            case "sync": {
                JsonArray list = new JsonArray();
                for (CloudStore.Home h : store.homesOf(account)) {
                    JsonObject o = new JsonObject();
                    o.add("home", store.homeFor(h, account));
                    JsonArray rooms = new JsonArray();
                    for (JsonObject r : h.rooms) {
                        JsonObject room = r.deepCopy();
                        JsonArray devs = new JsonArray();
                        for (JsonElement d : r.getAsJsonArray("devices")) {
                            CloudStore.Dev dev = store.devices.get(d.getAsJsonObject().get("mac").getAsString());
                            if (dev != null) devs.add(store.deviceJson(dev));
                        }
                        room.add("devices", devs);
                        room.addProperty("isShared", h.owner.equals(account) ? 0 : 1);
                        rooms.add(room);
                    }
                    o.add("rooms", rooms);
                    JsonArray devs = new JsonArray();
                    for (String mac : h.devices) devs.add(store.deviceJson(store.devices.get(mac)));
                    o.add("devices", devs);
                    o.add("scenes", toArray(h.scenes));
                    o.add("timers", toArray(h.timers));
                    list.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("homes", list);
                o.add("user", acc.user);
                return o;
            }
            case "home/add":
                return store.homeFor(store.homes.get(store.addHome(account, str(b, "name"), str(b, "desc"),
                        num(b, "lng"), num(b, "lat"), false).get("code").getAsString()), account);
            case "home/update": {
                CloudStore.Home h = home(account, str(b, "code"));
                if (str(b, "name") != null) h.info.addProperty("name", str(b, "name"));
                if (str(b, "desc") != null) h.info.addProperty("desc", str(b, "desc"));
                h.info.addProperty("lng", num(b, "lng"));
                h.info.addProperty("lat", num(b, "lat"));
                return store.homeFor(h, account);
            }
            case "home/delete": {
                CloudStore.Home h = home(account, str(b, "code"));
                if (!h.owner.equals(account)) h.sharedWith.remove(account);
                else deleteHome(str(b, "code"));
                return new JsonPrimitive(true);
            }
            case "home/authorized": {
                JsonArray arr = new JsonArray();
                for (String other : home(account, str(b, "code")).sharedWith) {
                    JsonObject o = new JsonObject();
                    o.addProperty("loginName", other);
                    CloudStore.Account a = store.accounts.get(other);
                    o.add("logo", a == null ? JsonNull.INSTANCE : a.user.get("logo"));
                    arr.add(o);
                }
                return arr;
            }
            case "home/authority":
                if (!store.accounts.containsKey(str(b, "account"))) throw new Refused("10003", "Account not found");
                for (JsonElement code : b.getAsJsonArray("homes")) {
                    CloudStore.Home h = home(account, code.getAsString());
                    if (!h.owner.equals(account)) throw new Refused("20002", "Not allowed");
                    if (!h.owner.equals(str(b, "account")) && !h.sharedWith.contains(str(b, "account"))) h.sharedWith.add(str(b, "account"));
                }
                return new JsonPrimitive(true);
            case "home/cancelAuthority":
                for (JsonElement code : b.getAsJsonArray("homes")) {
                    CloudStore.Home h = home(account, code.getAsString());
                    if (!h.owner.equals(account)) throw new Refused("20002", "Not allowed");
                    h.sharedWith.remove(str(b, "account"));
                }
                return new JsonPrimitive(true);
            case "room/bindDevices": {
                String code = str(b, "roomCode");
                CloudStore.Home h = null;
                JsonObject room = null;
                for (CloudStore.Home x : store.homesOf(account)) {
                    JsonObject r = CloudStore.findByKey(x.rooms, "code", code);
                    if (r != null) { h = x; room = r; }
                }
                // devices sent to a room that is not there (the app's "unassigned" room) leave every room
                for (JsonElement d : b.getAsJsonArray("devices")) {
                    String mac = d.getAsJsonObject().get("mac").getAsString();
                    CloudStore.Home dh = store.homes.get(store.homeOf(device(account, mac)));
                    if (dh != null) for (JsonObject r : dh.rooms) CloudStore.removeByKey(r.getAsJsonArray("devices"), "mac", mac);
                }
                if (room != null) {
                    if (!h.owner.equals(account)) throw new Refused("20002", "Not allowed");
                    JsonArray refs = new JsonArray();
                    for (JsonElement d : b.getAsJsonArray("devices")) {
                        JsonObject ref = new JsonObject();
                        ref.add("mac", d.getAsJsonObject().get("mac"));
                        refs.add(ref);
                    }
                    room.add("devices", refs);
                }
                return new JsonPrimitive(true);
            }
            case "room/add": {
                CloudStore.Home h = home(account, str(b, "homeCode"));
                if (!h.owner.equals(account)) throw new Refused("20002", "Not allowed");
                JsonObject room = CloudStore.findByKey(h.rooms, "code", store.addRoom(str(b, "homeCode"), str(b, "name")));
                room.add("logo", b.get("logo"));
                return room;
            }
            case "room/update":
            case "room/delete": {
                CloudStore.Home h = null;
                JsonObject room = null;
                for (CloudStore.Home x : store.homesOf(account)) {
                    JsonObject r = CloudStore.findByKey(x.rooms, "code", str(b, "code"));
                    if (r != null) { h = x; room = r; }
                }
                if (room == null) throw new Refused("20001", "Room not found");
                if (!h.owner.equals(account)) throw new Refused("20002", "Not allowed");
                if (path.equals("room/delete")) {
                    h.rooms.remove(room);
                    return new JsonPrimitive(true);
                }
                for (String k : new String[]{"name", "logo"}) {
                    if (b.has(k) && !b.get(k).isJsonNull()) room.add(k, b.get(k));
                }
                return room;
            }
            case "order/rooms":
                reorder(home(account, str(b, "homeCode")).rooms, "code", b.getAsJsonArray("codes"));
                return new JsonPrimitive(true);
            case "order/scenes":
                reorder(home(account, str(b, "homeCode")).scenes, "sceneCode", b.getAsJsonArray("codes"));
                return new JsonPrimitive(true);
            case "order/timers":
                reorder(home(account, str(b, "homeCode")).timers, "timerCode", b.getAsJsonArray("codes"));
                return new JsonPrimitive(true);
            case "order/devices": {
                for (CloudStore.Home h : store.homesOf(account)) {
                    JsonObject room = CloudStore.findByKey(h.rooms, "code", str(b, "roomCode"));
                    if (room != null) {
                        List<JsonObject> refs = toList(room.getAsJsonArray("devices"));
                        reorder(refs, "mac", b.getAsJsonArray("codes"));
                        room.add("devices", toArray(refs));
                    }
                }
                return new JsonPrimitive(true);
            }
            case "device/bindHome": {
                CloudStore.Home h = home(account, str(b, "homeCode"));
                CloudStore.Dev d = device(account, str(b, "mac"));
                String old = store.homeOf(d);
                if (old != null && store.homes.containsKey(old)) store.homes.get(old).devices.remove(str(b, "mac"));
                d.home = str(b, "homeCode");
                // a hub's child is in the home through its hub
                if (d.parent == null && !h.devices.contains(str(b, "mac"))) h.devices.add(str(b, "mac"));
                return store.deviceJson(d);
            }
            case "device/addChild": {
                CloudStore.Dev hub = device(account, str(b, "hubMac"));
                if (!hub.online) throw new Refused("20002", "The hub is offline");
                String childType = str(b, "childType");
                // the motor answers the hub's pairing call a moment later
                later.schedule(() -> {
                    synchronized (store) {
                        String mac = String.format("%012x", System.nanoTime() & 0xffffffffffffL);
                        JsonObject info = store.addDevice(null, str(b, "hubMac"), mac, childType, false);
                        CloudStore.Dev child = store.devices.get(mac);
                        child.state.put("direction", new JsonPrimitive(num(b, "mode") == 0 ? 0 : 1));
                        // a radio motor reports its kind and that it is two-way (its limits not set yet)
                        child.state.put("type", new JsonPrimitive((int) num(b, "childType")));
                        child.state.put("wirelessMode", new JsonPrimitive(1));
                        store.publish(hub, "pair", store.deviceJson(child));
                    }
                }, 1, TimeUnit.SECONDS);
                return new JsonPrimitive(true);
            }
            case "device/delete": {
                CloudStore.Dev d = device(account, str(b, "mac"));
                if (d.parent != null) store.publish(d, "childDelete", null);
                store.removeDevice(str(b, "mac"));
                for (CloudStore.Home h : store.homes.values()) {
                    for (JsonObject s : h.scenes) CloudStore.removeByKey(s.getAsJsonArray("sceneRuleList"), "mac", str(b, "mac"));
                }
                return new JsonPrimitive(true);
            }
            case "device/update": {
                CloudStore.Dev d = device(account, str(b, "mac"));
                if (str(b, "deviceAlias") != null) d.info.addProperty("deviceAlias", str(b, "deviceAlias"));
                if (str(b, "deviceLogo") != null) d.info.addProperty("deviceLogo", str(b, "deviceLogo"));
                store.publish(d, "update", store.deviceJson(d));
                return store.deviceJson(d);
            }
            case "device/info":
                return store.deviceJson(device(account, str(b, "mac")));
            case "device/version": {
                CloudStore.Dev d = device(account, str(b, "mac"));
                String fw = str(d.info, "fwVersion");
                String target = str(b, "version");
                // with a version given, the device is told to update to it
                if (target != null && !target.isEmpty() && !target.equals(fw)) {
                    if (!d.online) throw new Refused("20002", "The device is offline");
                    upgrade(d, target);
                }
                JsonObject o = new JsonObject();
                o.addProperty("lastVersion", "0.7.0".compareTo(fw) > 0 ? "0.7.0" : fw);
                o.addProperty("productLineCode", str(d.info, "deviceType"));
                o.addProperty("description", "Firmware 0.7.0");
                return o;
            }
            case "device/control": {
                CloudStore.Dev d = device(account, str(b, "mac"));
                if (!d.online) throw new Refused("20002", "The device is offline");
                // a motor saving a limit or its favourite position (9, 10, 11) reports it a moment after the call
                boolean saves = false;
                for (JsonElement c : b.getAsJsonArray("cmds")) {
                    JsonObject o = c.getAsJsonObject();
                    saves |= "operation".equals(str(o, "name")) && num(o, "data") >= 9 && num(o, "data") <= 11;
                }
                if (saves) {
                    later.schedule(() -> store.control(d, b.getAsJsonArray("cmds")), 300, TimeUnit.MILLISECONDS);
                } else {
                    store.control(d, b.getAsJsonArray("cmds"));
                }
                return new JsonPrimitive(true);
            }
            case "device/log":
                store.logs.add(account + " device logs " + b.get("devices"));
                return new JsonPrimitive(true);
            case "log/upload":
                store.logs.add(account + " app log " + str(b, "content"));
                return new JsonPrimitive(true);
            case "scene/add": {
                CloudStore.Home h = home(account, str(b, "areaCode"));
                JsonObject scene = new JsonObject();
                String code = store.newCode("S");
                scene.addProperty("sceneCode", code);
                scene.add("sceneName", b.get("sceneName"));
                scene.add("sceneLogo", b.get("sceneLogo"));
                scene.add("areaCode", b.get("areaCode"));
                scene.add("sceneRuleList", b.has("sceneRuleList") ? b.get("sceneRuleList") : new JsonArray());
                h.scenes.add(scene);
                if (b.has("timers")) {
                    for (JsonElement t : b.getAsJsonArray("timers")) {
                        JsonObject timer = t.getAsJsonObject();
                        JsonObject rule = new JsonObject();
                        rule.addProperty("sceneCode", code);
                        timer.add("rule", rule);
                        saveTimer(h, timer);
                    }
                }
                return scene;
            }
            case "scene/update": {
                CloudStore.Home h = homeWith(account, "sceneCode", str(b, "sceneCode"), true);
                JsonObject scene = CloudStore.findByKey(h.scenes, "sceneCode", str(b, "sceneCode"));
                for (String k : new String[]{"sceneName", "sceneLogo", "sceneRuleList"}) {
                    if (b.has(k) && !b.get(k).isJsonNull()) scene.add(k, b.get(k));
                }
                return scene;
            }
            case "scene/delete": {
                CloudStore.Home h = homeWith(account, "sceneCode", str(b, "sceneCode"), true);
                h.scenes.remove(CloudStore.findByKey(h.scenes, "sceneCode", str(b, "sceneCode")));
                h.timers.removeIf(t -> t.has("rule") && t.get("rule").isJsonObject()
                        && str(t.getAsJsonObject("rule"), "sceneCode") != null
                        && str(t.getAsJsonObject("rule"), "sceneCode").equals(str(b, "sceneCode")));
                return new JsonPrimitive(true);
            }
            case "scene/trigger": {
                CloudStore.Home h = homeWith(account, "sceneCode", str(b, "sceneCode"), true);
                JsonObject scene = CloudStore.findByKey(h.scenes, "sceneCode", str(b, "sceneCode"));
                for (JsonElement r : scene.getAsJsonArray("sceneRuleList")) {
                    CloudStore.Dev d = store.devices.get(str(r.getAsJsonObject(), "mac"));
                    if (d != null && d.online) store.control(d, r.getAsJsonObject().getAsJsonArray("cmds"));
                }
                return new JsonPrimitive(true);
            }
            case "timer/save": {
                JsonObject timer = b.getAsJsonObject("timer");
                return saveTimer(home(account, str(timer, "areaCode")), timer);
            }
            case "timer/delete": {
                CloudStore.Home h = homeWith(account, "timerCode", str(b, "timerCode"), false);
                h.timers.remove(CloudStore.findByKey(h.timers, "timerCode", str(b, "timerCode")));
                return new JsonPrimitive(true);
            }
            case "timer/status": {
                CloudStore.Home h = homeWith(account, "timerCode", str(b, "timerCode"), false);
                CloudStore.findByKey(h.timers, "timerCode", str(b, "timerCode")).add("timerStatus", b.get("timerStatus"));
                return new JsonPrimitive(true);
            }
            default:
                throw new Refused("20001", "No such call: " + path);
        }
    }

    /** A device updating its firmware: progress 25, 50, 75, 100 % every 200 ms, then it runs the new version. */
    private void upgrade(CloudStore.Dev d, String version) {
        for (int step = 1; step <= 4; step++) {
            int progress = step * 25;
            later.schedule(() -> {
                synchronized (store) {
                    store.publish(d, "upgrading", null, progress);
                    if (progress == 100) {
                        d.info.addProperty("fwVersion", version);
                        store.publish(d, "upgraded", store.deviceJson(d));
                    }
                }
            }, step * 200L, TimeUnit.MILLISECONDS);
        }
    }

    private JsonObject saveTimer(CloudStore.Home h, JsonObject timer) {
        String code = str(timer, "timerCode");
        if (code == null || code.isEmpty()) {
            timer.addProperty("timerCode", store.newCode("T"));
            h.timers.add(timer);
        } else {
            JsonObject old = CloudStore.findByKey(h.timers, "timerCode", code);
            if (old != null) h.timers.set(h.timers.indexOf(old), timer);
            else h.timers.add(timer);
        }
        return timer;
    }

    private void deleteHome(String code) {
        CloudStore.Home h = store.homes.remove(code);
        if (h == null) return;
        for (String mac : new ArrayList<>(h.devices)) store.removeDevice(mac);
        CloudStore.Account owner = store.accounts.get(h.owner);
        if (owner != null) owner.homes.remove(code);
    }

    private static void reorder(List<JsonObject> list, String key, JsonArray codes) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement c : codes) {
            if (c.isJsonNull()) continue; // rows the app adds itself (e.g. its add-row) have no code
            JsonObject o = CloudStore.findByKey(list, key, c.getAsString());
            if (o != null && !sorted.contains(o)) sorted.add(o);
        }
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            JsonObject o = it.next();
            if (!sorted.contains(o)) sorted.add(o);
        }
        for (int i = 0; i < sorted.size(); i++) sorted.get(i).addProperty("order", i);
        list.clear();
        list.addAll(sorted);
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject o : list) arr.add(o);
        return arr;
    }

    private static List<JsonObject> toList(JsonArray arr) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr) list.add(e.getAsJsonObject());
        return list;
    }
}
