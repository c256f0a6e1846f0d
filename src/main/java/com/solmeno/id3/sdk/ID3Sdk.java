/*
 * Keeps a signed-in session and an in-memory model of the user's homes, and turns each cloud
 * operation into an ApiObservable. Each public doRequest method wraps an Api call, which carries
 * the current access token, in request(...); its success step edits the homes map, and every
 * failure goes to onRequestError. A refused token drops only the token and asks the listener for a
 * new sign-in. MQTT payloads reach onDeviceMessage, are parsed, applied to the model on the main
 * looper and then passed to the listener. Wi-Fi set-up runs on one scheduled worker that posts to
 * the device's access point and then polls the cloud. init must run before anything that touches
 * prefs, context or the crash files.
 */
package com.solmeno.id3.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solmeno.id3.sdk.data.AppVersion;
import com.solmeno.id3.sdk.data.Cmd;
import com.solmeno.id3.sdk.data.Device;
import com.solmeno.id3.sdk.data.Home;
import com.solmeno.id3.sdk.data.LanApRequest;
import com.solmeno.id3.sdk.data.LanApResponse;
import com.solmeno.id3.sdk.data.LanData;
import com.solmeno.id3.sdk.data.LanWIFISetRequest;
import com.solmeno.id3.sdk.data.Room;
import com.solmeno.id3.sdk.data.Rule;
import com.solmeno.id3.sdk.data.Scene;
import com.solmeno.id3.sdk.data.Timer;
import com.solmeno.id3.sdk.data.User;
import com.solmeno.id3.sdk.data.response.GetAuthorizedResponse;
import com.solmeno.id3.sdk.data.response.UserInfoResponse;
import com.solmeno.id3.sdk.data.response.UserTokenResponse;
import com.solmeno.id3.sdk.service.ApiException;
import com.solmeno.id3.sdk.service.ApiObservable;
import com.solmeno.id3.sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.io.FilesKt;

/**
 * The app's door to the cloud. It holds the session (user, tokens, login info; kept in
 * SharedPreferences so the next start finds it) and the synced model of the user's homes with
 * their rooms, hubs and devices, scenes and timers. Requests go through {@link Api}; their
 * results update the model before the caller's success{} runs. Device reports come over
 * {@link MQManager} and reach the listener on the main thread.
 * The Application calls {@link #init(Context)} once.
 */
public class ID3Sdk {
    /**
     * The single instance; getInstance returns this same object, and the constructor is private.
     */
    public static final ID3Sdk instance = new ID3Sdk();

    /**
     * SharedPreferences file holding the keys account, password, user, home and one "lan.<mac>"
     * entry per device that finished set-up.
     */
    private static final String PREFS = "id3sdk";
    /**
     * Set-up gives up 120 s after it starts; with a poll every 3 s that is roughly 40 rounds.
     */
    private static final int SETUP_SECONDS = 120;

    /** One home and what it holds; devices are the hubs (with their childs) and standalone devices. */
    private static class HomeData {
        /**
         * gson fills these fields from each entry of the sync answer's homes list; rooms, devices,
         * scenes and timers are then edited in place by the request handlers.
         */
        Home home;
        /**
         * Initialised empty so a HomeData built locally in doRequestAddHome can be walked by the
         * loops over every home without null checks.
         */
        ArrayList<Room> rooms = new ArrayList<>();
        /**
         * Holds only top-level entries; a hub's paired devices sit in its getChilds list, which
         * findDevice and getDeviceListInHome descend into.
         */
        ArrayList<Device> devices = new ArrayList<>();
        ArrayList<Scene> scenes = new ArrayList<>();
        ArrayList<Timer> timers = new ArrayList<>();
    }

    /**
     * The data of the "sync" call; applySync replaces the whole homes map with it.
     */
    private static class SyncAnswer {
        List<HomeData> homes;
        User user;
    }

    /**
     * The data of "user/login"; doRequestLogin moves the two tokens into the User before storing
     * it.
     */
    private static class LoginAnswer {
        User user;
        String accessToken;
        String refreshToken;
    }

    /** A device report from the cloud over MQTT. */
    private static class DeviceMessage {
        /**
         * Chooses the branch in onDeviceMessage: data, status, online, offline, pair, childDelete,
         * update, upgrading or upgraded.
         */
        String event;
        /**
         * The device the report is about; for "pair" this is the hub, and the paired device comes
         * in the device field.
         */
        String mac;
        String deviceType;
        ArrayList<Cmd.DataCmd<Object>> cmds;
        /**
         * The full device for pair, update and upgraded reports; other events leave it null.
         */
        Device device;
        /**
         * Used only by "upgrading"; an int, so a report without it gives 0.
         */
        int progress;
    }

    private final Api api = Api.instance;
    /**
     * Keyed by home code. LinkedHashMap keeps sync order, so getHomeList lists homes in that order
     * and getCurrentHome's fallback is the first home the cloud sent.
     */
    private final Map<String, HomeData> homes = new LinkedHashMap<>();
    /**
     * One thread, so set-up polls never overlap each other, and they run off the main thread,
     * where blocking network calls are allowed.
     */
    private final ScheduledExecutorService setupWorker = Executors.newSingleThreadScheduledExecutor();
    /**
     * Application context, null until init; crashFile, crashHistoryFile and getCurentWifiSSID
     * depend on it.
     */
    private Context context;
    /**
     * Null until init; saveSession does nothing before then, so session changes made earlier are
     * not persisted.
     */
    private SharedPreferences prefs;
    private SDKListener listener;
    /**
     * Holds the tokens as well as the profile; null means no session, and a User without an access
     * token counts as signed out.
     */
    private User curUser;
    /**
     * A two-element array that is always replaced as a whole, never edited in place, so an array
     * returned earlier by getLoginInfo keeps its old values.
     */
    private String[] loginInfo = new String[]{"", ""};
    /**
     * May name a home no longer in the model; getCurrentHome then falls back to the first home.
     */
    private String currentHomeCode;
    /**
     * The running set-up schedule; isDone turns true once a round throws or stopDeviceApConfig
     * cancels it.
     */
    private ScheduledFuture<?> setupTask;

    private ID3Sdk() {
    }

    public static ID3Sdk getInstance() {
        return instance;
    }

    /** Reads the stored session, keeps crash reports and, when signed in, connects MQTT. */
    public synchronized void init(Context context) {
        // First call only: the crash handler is installed once, so a second init cannot wrap the
        // handler around itself.
        boolean first = this.context == null;
        // The application context is kept rather than the caller's, so an Activity passed in is
        // not held for the life of the singleton.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key reads as an empty string, which matches what clearSession stores.
        loginInfo = new String[]{prefs.getString("account", ""), prefs.getString("password", "")};
        String user = prefs.getString("user", null);
        // Reverses the JSON that saveSession wrote under "user", tokens included.
        curUser = user == null ? null : api.gson.fromJson(user, User.class);
        currentHomeCode = prefs.getString("home", null);
        // MQTT needs a token, so it connects only when the stored user still has one.
        if (isLoginedIn()) {
            MQManager.instance.connect();
        }
        // Read before the first-call check but used only when the handler is installed; it is the
        // handler in place before ours.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (!first) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // Opened in append mode, so several crashes pile up in crash.log until applyCrashData
            // moves them to the history file.
            try (PrintWriter out = new PrintWriter(new FileOutputStream(crashFile(), true))) {
                out.println(new java.util.Date() + " " + thread.getName());
                e.printStackTrace(out);
            } catch (Exception ignored) {
                // nothing more can be done while crashing
            }
            // Passing the crash on keeps the platform's normal crash handling after the report is
            // written.
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    public void setSDKListener(SDKListener listener) {
        // Not posted: notifyListener reads this field when the posted block runs, so a listener
        // set or cleared in between decides who is told.
        this.listener = listener;
    }

    private void notifyListener(androidx.core.util.Consumer<SDKListener> call) {
        // Each notification is posted to the main looper; with no listener at that moment the call
        // is dropped, not kept for later.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                call.accept(listener);
            }
        });
    }

    // ---- session ----

    public boolean isLoginedIn() {
        // After onRequestError clears the token, curUser is still set, yet this turns false.
        return curUser != null && curUser.getAccessToken() != null;
    }

    public boolean isMqttConnected() {
        return MQManager.instance.isConnected();
    }

    public User getCurUser() {
        return curUser;
    }

    /** [0] the account (e-mail), [1] its password. */
    public String[] getLoginInfo() {
        return loginInfo;
    }

    public String getAccessToken() {
        // Null both when signed out and when the token was refused.
        return curUser == null ? null : curUser.getAccessToken();
    }

    /**
     * apply() writes in the background. A null string passed to the editor removes that key, so a
     * signed-out session leaves no "user" or "home" entry.
     */
    private synchronized void saveSession() {
        if (prefs == null) {
            return;
        }
        prefs.edit()
                .putString("account", loginInfo[0])
                .putString("password", loginInfo[1])
                .putString("user", curUser == null ? null : api.gson.toJson(curUser))
                .putString("home", currentHomeCode)
                .apply();
    }

    private synchronized void clearSession() {
        // The in-memory model goes too; without it, the next account would see the old homes until
        // a sync.
        curUser = null;
        loginInfo = new String[]{"", ""};
        currentHomeCode = null;
        homes.clear();
        // Disconnects before saving, so no report for the old account reaches onDeviceMessage
        // after the model is cleared.
        MQManager.instance.disconnect();
        saveSession();
    }

    /** Runs on the main thread when a request fails: a refused token asks for a new sign-in. */
    private void onRequestError(ApiException e) {
        // Only the refused-token code, and only with a user in memory; every other code leaves the
        // session as it is.
        if (Api.TOKEN_REFUSED.equals(e.getCode()) && curUser != null) {
            // Only the token is dropped; the user and loginInfo stay, and isLoginedIn becomes
            // false.
            curUser.setAccessToken(null);
            MQManager.instance.disconnect();
            saveSession();
            if (listener != null) {
                listener.didNeedReLogin();
            }
        }
    }

    /** A request whose answer is the result; apply (may be null) first updates the model with it. */
    private <T> ApiObservable<T> request(ApiObservable.Request<T> call, ApiObservable.Success<T> apply) {
        // Turns the side-effect callback into a mapper that hands back the same answer after the
        // model has been changed.
        return ApiObservable.create(call, answer -> {
            if (apply != null) {
                apply.onSuccess(answer);
            }
            return answer;
        }, this::onRequestError);
    }

    /**
     * Callers that give null cast it to Success because a bare null would fit both overloads and
     * fail to compile.
     */
    private <R, T> ApiObservable<T> request(ApiObservable.Request<R> call, ApiObservable.Mapper<R, T> onMain) {
        return ApiObservable.create(call, onMain, this::onRequestError);
    }

    /**
     * The token is read when the request lambda runs, not when the observable is built, so a
     * sign-in made in between is used.
     */
    private <T> T call(String path, Object body, Class<T> type) throws Exception {
        return api.call(path, getAccessToken(), body, type);
    }

    /**
     * Api.body takes alternating names and values; a null value goes in as JSON null, so the key
     * is still sent.
     */
    private JsonObject body(Object... pairs) {
        return api.body(pairs);
    }

    public ApiObservable<User> doRequestLogin(String account, String password) {
        return request(() -> {
            // Sent with a null token, as there is no session yet.
            LoginAnswer answer = api.call("user/login", null, body("account", account, "password", password), LoginAnswer.class);
            UserTokenResponse tokens = new UserTokenResponse();
            tokens.setAccessToken(answer.accessToken);
            tokens.setRefreshToken(answer.refreshToken);
            // The tokens travel inside the User, which is what getAccessToken reads and
            // saveSession stores.
            answer.user.updateUserToken(tokens);
            // Locked together so init or saveSession on another thread never sees the new user
            // paired with the old login info.
            synchronized (this) {
                curUser = answer.user;
                loginInfo = new String[]{account, password};
                saveSession();
            }
            // Connects only after the token is in curUser.
            MQManager.instance.connect();
            return answer.user;
        }, (ApiObservable.Success<User>) null);
    }

    public ApiObservable<Boolean> doRequestCheckToken() {
        return request(() -> call("user/checkToken", null, Boolean.class), (ApiObservable.Success<Boolean>) null);
    }

    public ApiObservable<Boolean> doRequestRegist(String account, String password) {
        return request(() -> call("user/register", body("account", account, "password", password), Boolean.class),
                (ApiObservable.Success<Boolean>) null);
    }

    public ApiObservable<Boolean> doRequestAccountExist(String account) {
        return request(() -> call("user/exist", body("account", account), Boolean.class), (ApiObservable.Success<Boolean>) null);
    }

    /** Has the cloud mail a new password to the account. */
    public ApiObservable<Boolean> doRequestForgetPwd(String account) {
        return request(() -> call("user/forgetPwd", body("account", account), Boolean.class), (ApiObservable.Success<Boolean>) null);
    }

    /** Signs out at once; the cloud is told with the token held until now. */
    public ApiObservable<Boolean> doRequestLogout(String account) {
        // Read before clearSession wipes the user; the session ends now, whether or not the logout
        // request later runs or succeeds.
        String token = getAccessToken();
        clearSession();
        return request(() -> api.call("user/logout", token, body("account", account), Boolean.class),
                (ApiObservable.Success<Boolean>) null);
    }

    public ApiObservable<Boolean> doRequestUpdatePwd(String newPassword, String oldPassword) {
        return request(() -> call("user/updatePwd", body("newPassword", newPassword, "oldPassword", oldPassword), Boolean.class),
                (ApiObservable.Success<Boolean>) ok -> {
                    // Keeps the account and replaces the whole array with the new password, so
                    // later sign-ins use it.
                    loginInfo = new String[]{loginInfo[0], newPassword};
                    saveSession();
                });
    }

    public ApiObservable<User> doRequestUpdateUserInfo(String nickName, String mobileNo, String logo, String sex,
                                                       String realName, String birthday, String location,
                                                       String securityNum, String remark) {
        // All nine fields are sent even when null; the answer goes through keepUser, which merges
        // it into the current user.
        return request(() -> call("user/update", body("nickName", nickName, "mobileNo", mobileNo, "logo", logo,
                "sex", sex, "realName", realName, "birthday", birthday, "location", location,
                "securityNum", securityNum, "remark", remark), User.class), (ApiObservable.Success<User>) this::keepUser);
    }

    /** Takes the user's details from the cloud, keeping the session's tokens. */
    private void keepUser(User user) {
        // Nothing is merged when signed out or when the cloud returned no user.
        if (curUser == null || user == null) {
            return;
        }
        UserInfoResponse info = new UserInfoResponse();
        info.setUser(user);
        curUser.updateUserInfo(info);
        saveSession();
    }

    /** Uploads a picture as the user's logo; gives its address. */
    public ApiObservable<String> doRequestUploadUserLogo(File file) {
        // The file is read whole into memory and Base64-encoded without line breaks inside the
        // request; a read error becomes the request's error.
        return request(() -> call("user/logo", body("fileName", file.getName(),
                "content", Base64.encodeToString(FilesKt.readBytes(file), Base64.NO_WRAP)), String.class),
                (ApiObservable.Success<String>) url -> {
                    // The session's user takes the returned address as its logo.
                    if (curUser != null) {
                        curUser.setLogo(url);
                        saveSession();
                    }
                });
    }

    /** Deletes the account and everything it owns; the session ends when the cloud agrees. */
    public ApiObservable<Boolean> destroyGdprRelatedUserAccout(String account, String password, boolean gdpr) {
        // clearSession runs only on a successful answer; on a refusal the session stays.
        return request(() -> call("user/destroy", body("account", account, "password", password, "gdpr", gdpr), Boolean.class),
                (ApiObservable.Success<Boolean>) ok -> clearSession());
    }

    // ---- homes, rooms, devices, scenes, timers ----

    /** Loads every home of the user with its rooms, hubs and devices, scenes and timers. */
    public ApiObservable<Boolean> doRequestSyncData() {
        // Sent with a null body, which Api turns into an empty JSON object.
        return request(() -> call("sync", null, SyncAnswer.class), (ApiObservable.Mapper<SyncAnswer, Boolean>) this::applySync);
    }

    private boolean applySync(SyncAnswer answer) {
        // Cleared first, so any home the cloud no longer lists vanishes; objects handed to screens
        // before this are no longer part of the model.
        homes.clear();
        for (HomeData data : answer.homes) {
            // Each room's device entries are swapped for the instance with the same mac in the
            // home's device tree, hubs' children included. A room listing mac A, where A is a
            // child of hub H, then holds H's child object, so a state change reaches both.
            for (Room room : data.rooms) {
                ArrayList<Device> devices = new ArrayList<>();
                if (room.getDevices() != null) {
                    for (Device d : room.getDevices()) {
                        Device known = findDevice(data.devices, d.getMac());
                        // A mac found nowhere in the home's tree keeps the room's own copy.
                        devices.add(known != null ? known : d);
                    }
                }
                // A room whose device list was null gets an empty one, which the later room loops
                // rely on.
                room.setDevices(devices);
            }
            // A code that appears twice keeps the later entry.
            homes.put(data.home.getCode(), data);
        }
        if (answer.user != null) {
            // The sync answer may carry the user; keepUser merges it without touching the tokens.
            keepUser(answer.user);
        }
        return true;
    }

    public ApiObservable<Home> doRequestAddHome(String name, String desc, Double lng, Double lat) {
        return request(() -> call("home/add", body("name", name, "desc", desc, "lng", lng, "lat", lat), Home.class),
                (ApiObservable.Success<Home>) home -> {
                    // The new home has no rooms, devices, scenes or timers until the next sync.
                    HomeData data = new HomeData();
                    data.home = home;
                    homes.put(home.getCode(), data);
                });
    }

    public ApiObservable<Home> doRequestUpdateHome(String code, String name, String desc, Double lng, Double lat) {
        return request(() -> call("home/update", body("code", code, "name", name, "desc", desc, "lng", lng, "lat", lat), Home.class),
                (ApiObservable.Success<Home>) home -> {
                    // The entry is found by the code the cloud returns; when it is absent, the
                    // model is left unchanged.
                    HomeData data = homes.get(home.getCode());
                    // changed in place: screens hold the home they were given
                    if (data != null) {
                        data.home.setName(home.getName());
                        data.home.setLat(home.getLat());
                        data.home.setLng(home.getLng());
                    }
                });
    }

    public ApiObservable<Boolean> doRequestDeleteHome(String code) {
        return request(() -> call("home/delete", body("code", code), Boolean.class),
                (ApiObservable.Success<Boolean>) ok -> {
                    // If the deleted home was the chosen one, the choice is cleared, so
                    // getCurrentHome falls back to the first remaining home.
                    homes.remove(code);
                    if (code != null && code.equals(currentHomeCode)) {
                        setCurrentHome(null);
                    }
                });
    }

    /** The accounts the home is shared with. */
    public ApiObservable<List<GetAuthorizedResponse.DestAccount>> doRequestGetHomeAuthorized(String code) {
        return request(() -> {
            // Uses post and a TypeToken because a generic list type cannot be given to call as a
            // Class.
            JsonElement list = api.post("home/authorized", getAccessToken(), body("code", code));
            return api.gson.<List<GetAuthorizedResponse.DestAccount>>fromJson(list,
                    new TypeToken<List<GetAuthorizedResponse.DestAccount>>() { }.getType());
        }, (ApiObservable.Success<List<GetAuthorizedResponse.DestAccount>>) null);
    }

    /** Stops sharing these homes with the account. */
    public ApiObservable<Boolean> doRequestCancelRoomAuthority(String account, List<Home> homeList) {
        // Only the codes are sent; null entries are skipped.
        ArrayList<String> codes = new ArrayList<>();
        for (Home h : homeList) {
            if (h != null) {
                codes.add(h.getCode());
            }
        }
        return request(() -> call("home/cancelAuthority", body("account", account, "homes", codes), Boolean.class),
                (ApiObservable.Success<Boolean>) null);
    }

    /** Shares these homes with another account (the home setting screen's "add account"). */
    public ApiObservable<Boolean> doRequestRoomAuthority(String account, List<Home> homeList) {
        // Same shape as cancelling: null homes are skipped and only their codes go to the cloud.
        ArrayList<String> codes = new ArrayList<>();
        for (Home h : homeList) {
            if (h != null) {
                codes.add(h.getCode());
            }
        }
        return request(() -> call("home/authority", body("account", account, "homes", codes), Boolean.class),
                (ApiObservable.Success<Boolean>) null);
    }

    public ApiObservable<Device> doRequestBindDeviceToHome(String homeCode, String mac, String deviceType) {
        return request(() -> call("device/bindHome", body("homeCode", homeCode, "mac", mac, "deviceType", deviceType), Device.class),
                (ApiObservable.Success<Device>) device -> {
                    // Any equal entry is first removed from every home's top-level list, so a
                    // device moved between homes is not left in the old one.
                    for (HomeData data : homes.values()) {
                        data.devices.remove(device);
                    }
                    HomeData data = homes.get(homeCode);
                    // a hub's child is in the home through its hub
                    if (data != null && getParentDeviceByChild(device.getMac()) == null) {
                        data.devices.add(device);
                    }
                    // The room argument is null because binding to a home sets no room.
                    notifyListener(l -> l.didDeviceBind(homeCode, null, singleList(device)));
                });
    }

    /** Makes these devices the room's devices; a room the cloud does not hold (unassigned) takes them out of every room. */
    public ApiObservable<Boolean> doRequestBindDeviceToRoom(String roomCode, List<Device> devices) {
        // Only mac and type of each device are sent, not the whole bean.
        ArrayList<JsonObject> refs = new ArrayList<>();
        for (Device d : devices) {
            refs.add(body("mac", d.getMac(), "deviceType", d.getDeviceType()));
        }
        return request(() -> call("room/bindDevices", body("roomCode", roomCode, "devices", refs), Boolean.class),
                (ApiObservable.Success<Boolean>) ok -> {
                    HomeData home = null;
                    for (HomeData data : homes.values()) {
                        for (Room room : data.rooms) {
                            // Removed from every room of every home first, so a device ends up in
                            // at most the one target room.
                            room.getDevices().removeAll(devices);
                            // Remembers which home holds the target room.
                            if (room.getCode().equals(roomCode)) {
                                home = data;
                            }
                        }
                    }
                    // When no room matches, as with the unassigned room, the devices stay out of
                    // every room.
                    if (home != null) {
                        ArrayList<Device> inRoom = getRoomIn(home, roomCode).getDevices();
                        for (Device d : devices) {
                            // The model's own instance is preferred, so the room shares it with
                            // the home's device tree.
                            Device known = getDevice(d.getMac());
                            inRoom.add(known != null ? known : d);
                        }
                    }
                    // With no matching room, the current home's code is reported instead.
                    String homeCode = home == null ? currentHomeCode : home.home.getCode();
                    // A copy, so later changes the caller makes to its list do not reach the
                    // listener.
                    notifyListener(l -> l.didDeviceBind(homeCode, roomCode, new ArrayList<>(devices)));
                });
    }

    /**
     * Asks the hub to pair a new device. The answer only says the hub is listening; the paired
     * device arrives later through didDevicePair.
     */
    public ApiObservable<Boolean> doRequestDeviceAddChild(String hubMac, String hubType, String childMac,
                                                         String childDeviceType, int childType, int direction) {
        // direction is sent under the key "mode".
        return request(() -> call("device/addChild", body("hubMac", hubMac, "hubType", hubType, "childMac", childMac,
                "childDeviceType", childDeviceType, "childType", childType, "mode", direction), Boolean.class),
                (ApiObservable.Success<Boolean>) null);
    }

    public ApiObservable<Boolean> doRequestDeviceDelete(Device device) {
        // On success the device, and any devices paired to it, are removed from the whole model.
        return request(() -> call("device/delete", body("mac", device.getMac(), "deviceType", device.getDeviceType()), Boolean.class),
                (ApiObservable.Success<Boolean>) ok -> forgetDevice(device.getMac()));
    }

    private void forgetDevice(String mac) {
        // May be null when the mac is unknown; rules and timers naming that mac are still removed
        // below.
        Device gone = getDevice(mac);
        // a hub takes the devices paired to it along
        if (gone != null && gone.getChilds() != null) {
            // Iterates over a copy because each recursive call removes a child from this same
            // list.
            for (Device child : new ArrayList<>(gone.getChilds())) {
                forgetDevice(child.getMac());
            }
        }
        for (HomeData data : homes.values()) {
            data.devices.remove(gone);
            for (Device d : data.devices) {
                if (d.getChilds() != null) {
                    d.getChilds().remove(gone);
                }
            }
            for (Room room : data.rooms) {
                room.getDevices().remove(gone);
            }
            for (Scene scene : data.scenes) {
                List<Rule> rules = scene.getSceneRuleList();
                // Walks backwards so removing index i does not skip the entry that moves into its
                // place.
                for (int i = rules.size() - 1; i >= 0; i--) {
                    if (mac.equals(rules.get(i).getMac())) {
                        rules.remove(i);
                    }
                }
            }
            // Same backwards walk: a timer whose rule commands the device goes with it.
            for (int i = data.timers.size() - 1; i >= 0; i--) {
                Rule rule = data.timers.get(i).getRule();
                if (rule != null && mac.equals(rule.getMac())) {
                    data.timers.remove(i);
                }
            }
        }
    }

    public ApiObservable<Device> doRequestDeviceUpdateInHome(String mac, String deviceType, String alias, String logo, String homeCode) {
        // alias and logo go under deviceAlias and deviceLogo; the result is merged through
        // takeDeviceInfo.
        return request(() -> call("device/update", body("mac", mac, "deviceType", deviceType, "deviceAlias", alias,
                "deviceLogo", logo, "homeCode", homeCode), Device.class), (ApiObservable.Success<Device>) this::takeDeviceInfo);
    }

    /** Copies the cloud's view of a device into the one the model holds. */
    private void takeDeviceInfo(Device fresh) {
        Device known = getDevice(fresh.getMac());
        // Unknown to the model, the fresh copy is dropped; if it is already the held instance,
        // there is nothing to copy.
        if (known == null || fresh == known) {
            return;
        }
        // Fields are copied into the held instance rather than replacing it, so rooms and hub
        // child lists that share the instance see the change.
        known.setDeviceAlias(fresh.getDeviceAlias());
        known.setDeviceLogo(fresh.getDeviceLogo());
        known.setFwVersion(fresh.getFwVersion());
        known.setSsid(fresh.getSsid());
        known.setDeviceOnline(fresh.getDeviceOnline());
        known.setStatus(fresh.getStatus());
        // Commands are merged only when the cloud sent some; a null list leaves the current state.
        if (fresh.getCmds() != null) {
            known.updateCmds(fresh.getCmds());
        }
    }

    /**
     * The newest firmware for the device (lastVersion). With a version given, the device is told to
     * update to it; its progress and outcome come through didDeviceVersionUpdateProgress and
     * didDeviceVersionUpdate.
     */
    public ApiObservable<AppVersion> doRequestDeviceVersion(String version, String mac, String deviceType) {
        return request(() -> call("device/version", body("version", version, "mac", mac, "deviceType", deviceType), AppVersion.class),
                (ApiObservable.Success<AppVersion>) null);
    }

    public ApiObservable<Device> doRequestGetDeviceInfo(String mac, String deviceType) {
        return request(() -> call("device/info", body("mac", mac, "deviceType", deviceType), Device.class),
                (ApiObservable.Success<Device>) this::takeDeviceInfo);
    }

    public ApiObservable<Boolean> doRequestDeviceControl(String mac, String deviceType, List<? extends Cmd> cmds) {
        // Three retries means up to four attempts.
        return doRequestDeviceControl(mac, deviceType, cmds, 3);
    }

    /**
     * Sends commands to a device through the cloud; its new state comes back as a data report.
     * retries: how many more times to send when the cloud cannot be reached.
     */
    public ApiObservable<Boolean> doRequestDeviceControl(String mac, String deviceType, List<? extends Cmd> cmds, int retries) {
        // Built once outside the lambda, so every attempt sends the same JSON.
        JsonObject body = body("mac", mac, "deviceType", deviceType, "cmds", cmds);
        return request(() -> {
            // Only an IOException leads to another try; anything else leaves at once. With retries
            // 3, tries run with left = 3, 2, 1, 0; a fourth failure is rethrown after three 500 ms
            // pauses.
            for (int left = retries; ; left--) {
                try {
                    return call("device/control", body, Boolean.class);
                } catch (java.io.IOException e) {
                    if (left <= 0) {
                        throw e;
                    }
                    // Sleeps on the thread running the request, not on the main thread.
                    Thread.sleep(500);
                }
            }
        }, (ApiObservable.Success<Boolean>) null);
    }

    public ApiObservable<Boolean> doRequestTriggerScene(String sceneCode) {
        // Only asks the cloud to run the scene; device changes come back as reports.
        return request(() -> call("scene/trigger", body("sceneCode", sceneCode), Boolean.class), (ApiObservable.Success<Boolean>) null);
    }

    public ApiObservable<Boolean> doRequestDeleteScene(String sceneCode) {
        return request(() -> call("scene/delete", body("sceneCode", sceneCode), Boolean.class),
                (ApiObservable.Success<Boolean>) ok -> {
                    // The caller gives no home, so every home is searched; where the scene is
                    // absent, findScene gives null and nothing matching is removed.
                    for (HomeData data : homes.values()) {
                        data.scenes.remove(findScene(data, sceneCode));
                        for (int i = data.timers.size() - 1; i >= 0; i--) {
                            Rule rule = data.timers.get(i).getRule();
                            // Timers that trigger the deleted scene are dropped too.
                            if (rule != null && sceneCode != null && sceneCode.equals(rule.getSceneCode())) {
                                data.timers.remove(i);
                            }
                        }
                    }
                });
    }

    /** Changes a scene; a null name, logo or rule list keeps what the scene had. */
    public ApiObservable<Scene> doRequestUpdateSceneWithDevices(String sceneCode, String name, String logo, String areaCode, List<Rule> rules) {
        // The scene code is sent with the new fields; areaCode goes as given.
        return request(() -> call("scene/update", body("sceneCode", sceneCode, "sceneName", name, "sceneLogo", logo,
                "areaCode", areaCode, "sceneRuleList", rules), Scene.class),
                (ApiObservable.Success<Scene>) scene -> {
                    for (HomeData data : homes.values()) {
                        Scene old = findScene(data, sceneCode);
                        if (old != null) {
                            // The cloud's object replaces the old one at the same position, so
                            // screens holding the old Scene keep seeing its old values.
                            data.scenes.set(data.scenes.indexOf(old), scene);
                        }
                    }
                });
    }

    /** Adds a scene and timers that trigger it; the home is then synced again to hold both. */
    public ApiObservable<Scene> doRequestAddSceneWithDevicesAndTimers(String name, String logo, String homeCode,
                                                                      List<Rule> rules, List<Timer> timers) {
        return request(() -> {
            // Both calls run in one background request; if the sync throws, the request fails even
            // though scene/add already went through.
            Scene scene = call("scene/add", body("sceneName", name, "sceneLogo", logo, "areaCode", homeCode,
                    "sceneRuleList", rules, "timers", timers), Scene.class);
            // Index 0 is the new scene and index 1 the sync answer; the mapper below reads them in
            // that order.
            return new Object[]{scene, call("sync", null, SyncAnswer.class)};
        }, (ApiObservable.Mapper<Object[], Scene>) answer -> {
            // The model is rebuilt before the scene is handed back.
            applySync((SyncAnswer) answer[1]);
            return (Scene) answer[0];
        });
    }

    /** Stores a timer (a new one when it has no code yet). */
    public ApiObservable<Timer> doRequestAddOrUpdateTimer(Timer timer) {
        // The whole timer is sent under the key "timer".
        return request(() -> call("timer/save", body("timer", timer), Timer.class),
                (ApiObservable.Success<Timer>) saved -> {
                    // The home is found by the saved timer's areaCode; a timer for a home not in
                    // the model is not kept.
                    HomeData data = homes.get(saved.getAreaCode());
                    if (data == null) {
                        return;
                    }
                    // A known code is replaced in place; otherwise the timer is appended.
                    Timer old = findTimer(data, saved.getTimerCode());
                    if (old != null) {
                        data.timers.set(data.timers.indexOf(old), saved);
                    } else {
                        data.timers.add(saved);
                    }
                });
    }

    public ApiObservable<Boolean> doRequestDeleteTimer(String timerCode) {
        return request(() -> call("timer/delete", body("timerCode", timerCode), Boolean.class),
                (ApiObservable.Success<Boolean>) ok -> {
                    for (HomeData data : homes.values()) {
                        // Every home is searched, as with scenes.
                        data.timers.remove(findTimer(data, timerCode));
                    }
                });
    }

    /** 1 switches the timer on, 0 off. */
    public ApiObservable<Boolean> doRequestChangeTimerStatus(String timerCode, int status) {
        // The status is sent as given, and the local timer takes the same value on success.
        return request(() -> call("timer/status", body("timerCode", timerCode, "timerStatus", status), Boolean.class),
                (ApiObservable.Success<Boolean>) ok -> {
                    for (HomeData data : homes.values()) {
                        Timer t = findTimer(data, timerCode);
                        if (t != null) {
                            t.setTimerStatus(status);
                        }
                    }
                });
    }

    /** Sends the app's log (its crash reports) to the cloud. */
    public ApiObservable<Boolean> doRequestUploadLog() {
        return request(() -> {
            // The current crash file comes first, then the history, each only if it exists.
            StringBuilder log = new StringBuilder();
            // Both files live under the context's files directory, so init must have run.
            for (File f : new File[]{crashFile(), crashHistoryFile()}) {
                if (f.exists()) {
                    log.append(new String(FilesKt.readBytes(f), StandardCharsets.UTF_8));
                }
            }
            // The account sent is the stored sign-in account.
            return call("log/upload", body("account", loginInfo[0], "content", log.toString()), Boolean.class);
        }, (ApiObservable.Success<Boolean>) null);
    }

    /** Asks the cloud to collect the logs of these devices. */
    public ApiObservable<Boolean> doRequestUploadDeviceLog(List<Device> devices) {
        // Only mac and type of each device are sent.
        ArrayList<JsonObject> refs = new ArrayList<>();
        for (Device d : devices) {
            refs.add(body("mac", d.getMac(), "deviceType", d.getDeviceType()));
        }
        return request(() -> call("device/log", body("devices", refs), Boolean.class), (ApiObservable.Success<Boolean>) null);
    }

    // ---- orders: the list given is the new order; the cloud keeps it ----

    /** Adds a room to a home; the homes are then synced again to hold it. */
    public ApiObservable<Room> doRequestAddRoom(String name, String logo, String homeCode) {
        // Adds the room, then syncs within the same background run; the array holds the room, then
        // the sync answer.
        return request(() -> new Object[]{
                call("room/add", body("name", name, "logo", logo, "homeCode", homeCode), Room.class),
                call("sync", null, SyncAnswer.class)
        }, (ApiObservable.Mapper<Object[], Room>) answer -> {
            applySync((SyncAnswer) answer[1]);
            return (Room) answer[0];
        });
    }

    /** Renames a room or changes its logo; a null name or logo keeps what the room had. */
    public ApiObservable<Room> doRequestUpdateRoom(String roomCode, String name, String logo) {
        // Same pattern as adding: the update's answer and a fresh sync, applied together.
        return request(() -> new Object[]{
                call("room/update", body("code", roomCode, "name", name, "logo", logo), Room.class),
                call("sync", null, SyncAnswer.class)
        }, (ApiObservable.Mapper<Object[], Room>) answer -> {
            applySync((SyncAnswer) answer[1]);
            return (Room) answer[0];
        });
    }

    /** Deletes a room; its devices are then in no room. */
    public ApiObservable<Boolean> doRequestDeleteRoom(String roomCode) {
        // The delete's own answer is ignored; the result is what applySync returns.
        return request(() -> {
            call("room/delete", body("code", roomCode), Boolean.class);
            return call("sync", null, SyncAnswer.class);
        }, (ApiObservable.Mapper<SyncAnswer, Boolean>) this::applySync);
    }

    /**
     * Works only on the current home; rooms from other homes are not in data.rooms and so keep
     * their place.
     */
    public void orderRoomList(List<Room> rooms) {
        HomeData data = homes.get(currentHomeCode());
        if (data == null || rooms == null) {
            return;
        }
        ArrayList<String> codes = new ArrayList<>();
        for (int i = 0; i < rooms.size(); i++) {
            // The order becomes the list position; rooms given as [B, A] get B.order 0 and A.order
            // 1.
            rooms.get(i).setOrder(i);
            codes.add(rooms.get(i).getCode());
        }
        // The model is reordered before the cloud answers and is not rolled back if the order
        // request fails.
        reorder(data.rooms, rooms);
        sendOrder("order/rooms", body("homeCode", data.home.getCode(), "codes", codes));
    }

    /**
     * Devices are ordered per room: each room of the current home that holds any of them is
     * reordered and sent separately.
     */
    public void orderRoomDeviceList(List<Device> devices) {
        HomeData data = homes.get(currentHomeCode());
        if (data == null || devices == null) {
            return;
        }
        for (Room room : data.rooms) {
            ArrayList<Device> mine = new ArrayList<>();
            for (Device d : devices) {
                // Matched with contains, that is with Device.equals.
                if (room.getDevices().contains(d)) {
                    mine.add(d);
                }
            }
            // Rooms holding none of the given devices send no request.
            if (mine.isEmpty()) {
                continue;
            }
            reorder(room.getDevices(), mine);
            ArrayList<String> macs = new ArrayList<>();
            // The room's full mac list is sent, not just the devices given.
            for (Device d : room.getDevices()) {
                macs.add(d.getMac());
            }
            // One request per room touched, queued in that order.
            sendOrder("order/devices", body("roomCode", room.getCode(), "codes", macs));
        }
    }

    public void orderSceneList(List<Scene> scenes) {
        HomeData data = homes.get(currentHomeCode());
        if (data == null || scenes == null) {
            return;
        }
        // Codes are sent in the given order, including entries the model does not hold.
        ArrayList<String> codes = new ArrayList<>();
        for (Scene s : scenes) {
            codes.add(s.getSceneCode());
        }
        reorder(data.scenes, scenes);
        sendOrder("order/scenes", body("homeCode", data.home.getCode(), "codes", codes));
    }

    public void orderTimerList(List<Timer> timers) {
        HomeData data = homes.get(currentHomeCode());
        if (data == null || timers == null) {
            return;
        }
        // Same as scenes: the given codes are sent and the model's timers reordered.
        ArrayList<String> codes = new ArrayList<>();
        for (Timer t : timers) {
            codes.add(t.getTimerCode());
        }
        reorder(data.timers, timers);
        sendOrder("order/timers", body("homeCode", data.home.getCode(), "codes", codes));
    }

    /** Puts the given items first, in their order, followed by the rest as they were. */
    private static <T> void reorder(List<T> held, List<? extends T> order) {
        // Held [A, B, C, D] with order [C, A, X] gives [C, A] first (X is not held and is
        // skipped), then B and D, so [C, A, B, D]. The held instance is kept, and a duplicate in
        // order counts once.
        ArrayList<T> sorted = new ArrayList<>();
        for (T t : order) {
            if (held.contains(t) && !sorted.contains(t)) {
                sorted.add(held.get(held.indexOf(t)));
            }
        }
        for (T t : held) {
            if (!sorted.contains(t)) {
                sorted.add(t);
            }
        }
        // The same list object is refilled, so every holder of it sees the new order.
        held.clear();
        held.addAll(sorted);
    }

    /** Order requests go out one after another, in the order made, so the cloud keeps the last one. */
    private final ExecutorService orderSender = Executors.newSingleThreadExecutor();

    private void sendOrder(String path, JsonObject body) {
        // Queued at once on the single order thread, so requests reach the cloud in the order
        // sendOrder was called, no matter when the wrapper below runs.
        Future<Boolean> sent = orderSender.submit(() -> call(path, body, Boolean.class));
        // The wrapper only waits for the queued call, so its failure goes through onRequestError
        // like any other request.
        request(() -> {
            try {
                // Blocks the wrapper's thread until the queued call ends.
                return sent.get();
            } catch (ExecutionException e) {
                throw (Exception) e.getCause();   // a refused token still leads to sign-in
            }
        }, (ApiObservable.Success<Boolean>) null).subscribe();
    }

    // ---- the model ----

    private String currentHomeCode() {
        Home home = getCurrentHome();
        return home == null ? null : home.getCode();
    }

    /** The home chosen last, or else the first one. */
    public Home getCurrentHome() {
        // A stale or null code falls back to the first home; with no homes the result is null.
        HomeData data = currentHomeCode == null ? null : homes.get(currentHomeCode);
        if (data == null && !homes.isEmpty()) {
            data = homes.values().iterator().next();
        }
        return data == null ? null : data.home;
    }

    public void setCurrentHome(String code) {
        // Null is allowed and clears the choice; the choice is persisted with the session.
        currentHomeCode = code;
        saveSession();
    }

    public List<Home> getHomeList() {
        // A new list each call, but it holds the model's own Home objects.
        ArrayList<Home> list = new ArrayList<>();
        for (HomeData data : homes.values()) {
            list.add(data.home);
        }
        return list;
    }

    public Home getHome(String code) {
        HomeData data = code == null ? null : homes.get(code);
        return data == null ? null : data.home;
    }

    public ArrayList<Room> getRoomListInHome() {
        return getRoomListInHome(currentHomeCode());
    }

    public ArrayList<Room> getRoomListInHome(String homeCode) {
        HomeData data = homeCode == null ? null : homes.get(homeCode);
        // The list is a copy; the Room objects are the model's own.
        return data == null ? new ArrayList<>() : new ArrayList<>(data.rooms);
    }

    /**
     * Null when the home has no room with that code.
     */
    private static Room getRoomIn(HomeData data, String roomCode) {
        for (Room room : data.rooms) {
            if (room.getCode().equals(roomCode)) {
                return room;
            }
        }
        return null;
    }

    /** The room's devices, or null when there is no such room in the current home. */
    public ArrayList<Device> getDeviceListInRoom(String roomCode) {
        // Only rooms of the current home are searched.
        HomeData data = homes.get(currentHomeCode());
        Room room = data == null ? null : getRoomIn(data, roomCode);
        return room == null ? null : new ArrayList<>(room.getDevices());
    }

    /** The room holding the device, if any. */
    public Room getRoom(Device device) {
        // Homes in map order and rooms in list order; the first room whose list contains the
        // device wins.
        for (HomeData data : homes.values()) {
            for (Room room : data.rooms) {
                if (room.getDevices().contains(device)) {
                    return room;
                }
            }
        }
        return null;
    }

    /** The hubs of the home. */
    public ArrayList<Device> getHostList(String homeCode) {
        // Only top-level entries are checked, which is where hubs sit.
        ArrayList<Device> list = new ArrayList<>();
        HomeData data = homeCode == null ? null : homes.get(homeCode);
        if (data != null) {
            for (Device d : data.devices) {
                if (d.isHost()) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    public ArrayList<Device> getDeviceListInHome() {
        return getDeviceListInHome(currentHomeCode(), false);
    }

    public ArrayList<Device> getDeviceListInHome(String homeCode) {
        return getDeviceListInHome(homeCode, false);
    }

    /** The home's devices: those paired to its hubs and the standalone ones; with withHosts the hubs too. */
    public ArrayList<Device> getDeviceListInHome(String homeCode, boolean withHosts) {
        ArrayList<Device> list = new ArrayList<>();
        HomeData data = homeCode == null ? null : homes.get(homeCode);
        if (data != null) {
            for (Device d : data.devices) {
                // Hubs are included only with withHosts, but their children are added either way.
                // A hub H with children [X, Y] followed by a standalone S gives [X, Y, S], or [H,
                // X, Y, S] with withHosts.
                if (!d.isHost() || withHosts) {
                    list.add(d);
                }
                // Adds one level of children, without looking inside them.
                if (d.getChilds() != null) {
                    list.addAll(d.getChilds());
                }
            }
        }
        return list;
    }

    /**
     * Depth-first: each entry is checked, then its children, and the first match is returned. A
     * null mac never matches.
     */
    private static Device findDevice(List<Device> devices, String mac) {
        for (Device d : devices) {
            if (d.getMac() != null && d.getMac().equals(mac)) {
                return d;
            }
            if (d.getChilds() != null) {
                Device child = findDevice(d.getChilds(), mac);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Any device of any home, hubs included. */
    public Device getDevice(String mac) {
        // Homes are searched in map order, and the first match wins.
        for (HomeData data : homes.values()) {
            Device d = findDevice(data.devices, mac);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    /** The hub the device is paired to. */
    public Device getParentDeviceByChild(String mac) {
        // Returns the top-level entry whose child tree holds the mac; a top-level device itself
        // gives null.
        for (HomeData data : homes.values()) {
            for (Device hub : data.devices) {
                if (hub.getChilds() != null && findDevice(hub.getChilds(), mac) != null) {
                    return hub;
                }
            }
        }
        return null;
    }

    public List<Scene> getSceneList() {
        HomeData data = homes.get(currentHomeCode());
        // A copy of the current home's scenes, or an empty list with no home.
        return data == null ? new ArrayList<>() : new ArrayList<>(data.scenes);
    }

    private static Scene findScene(HomeData data, String code) {
        for (Scene s : data.scenes) {
            // A null code matches nothing.
            if (s.getSceneCode().equals(code)) {
                return s;
            }
        }
        return null;
    }

    public Scene getScene(String code) {
        for (HomeData data : homes.values()) {
            Scene s = findScene(data, code);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    private static Timer findTimer(HomeData data, String code) {
        for (Timer t : data.timers) {
            // Matched on timer code; the first match wins.
            if (t.getTimerCode().equals(code)) {
                return t;
            }
        }
        return null;
    }

    public ArrayList<Timer> getTimerList() {
        HomeData data = homes.get(currentHomeCode());
        // A copy for the current home only; other homes' timers are not included.
        return data == null ? new ArrayList<>() : new ArrayList<>(data.timers);
    }

    /** Timers of the current home that command this device. */
    public ArrayList<Timer> getDeviceTimerList(String mac) {
        ArrayList<Timer> list = new ArrayList<>();
        // Built on getTimerList, so only the current home's timers are checked.
        for (Timer t : getTimerList()) {
            if (t.getRule() != null && mac != null && mac.equals(t.getRule().getMac())) {
                list.add(t);
            }
        }
        return list;
    }

    /** Timers of the current home that trigger this scene. */
    public ArrayList<Timer> getSceneTimerList(String sceneCode) {
        ArrayList<Timer> list = new ArrayList<>();
        // Same as getDeviceTimerList, matched on the rule's scene code instead of the mac.
        for (Timer t : getTimerList()) {
            if (t.getRule() != null && sceneCode != null && sceneCode.equals(t.getRule().getSceneCode())) {
                list.add(t);
            }
        }
        return list;
    }

    private static ArrayList<Device> singleList(Device device) {
        // A fresh, mutable one-element list for the listener.
        ArrayList<Device> list = new ArrayList<>();
        list.add(device);
        return list;
    }

    // ---- MQTT ----

    void onMqConnectionStateChanged(boolean connected) {
        // Package-private, called from MQManager; only the state is passed on, through the main
        // looper.
        notifyListener(l -> l.didMqConnectionStateChanged(connected));
    }

    /** A device report from the cloud: the model takes it, then the listener hears of it. */
    void onDeviceMessage(String payload) {
        // Parsed on the calling thread; all model changes and callbacks happen later in the posted
        // block.
        DeviceMessage m = api.gson.fromJson(payload, DeviceMessage.class);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Looked up inside the posted block, so it sees the model as it stands when the block
            // runs.
            Device device = getDevice(m.mac);
            // Read once, so every callback for this message goes to the same listener even if it
            // is replaced meanwhile.
            SDKListener l = listener;
            switch (m.event) {
                case "data":
                case "status":
                    // A device unknown to the model is not added; the listener is still told.
                    if (device != null && m.cmds != null) {
                        device.updateCmds(m.cmds);
                    }
                    if (l != null && "data".equals(m.event)) {
                        l.didDeviceDataReceive(m.mac, m.deviceType, m.cmds);
                    } else if (l != null) {
                        l.didDeviceStatusReceive(m.mac, m.deviceType, m.cmds);
                    }
                    break;
                case "online":
                case "offline":
                    if (device != null) {
                        // online stores 1, offline stores 0.
                        device.setDeviceOnline("online".equals(m.event) ? 1 : 0);
                    }
                    if (l != null && "online".equals(m.event)) {
                        l.didDeviceOnline(m.mac, m.deviceType);
                    } else if (l != null) {
                        l.didDeviceOffline(m.mac, m.deviceType);
                    }
                    break;
                case "pair":
                    // The hub gains the paired device in its child list, which is created if it
                    // has none.
                    if (device != null) {
                        if (device.getChilds() == null) {
                            device.setChilds(new ArrayList<>());
                        }
                        device.getChilds().add(m.device);
                    }
                    if (l != null) {
                        l.didDevicePair(true, null, m.mac, m.deviceType, m.device);
                    }
                    break;
                case "childDelete":
                    // Here mac is the removed device; forgetDevice also drops scene rules and
                    // timers that name it.
                    forgetDevice(m.mac);
                    if (l != null) {
                        l.didChildDeviceDelete(true, null, m.mac, m.deviceType);
                    }
                    break;
                case "update":
                    if (m.device != null) {
                        // Merged into the held instance, as for a cloud answer.
                        takeDeviceInfo(m.device);
                    }
                    if (l != null) {
                        l.didDeviceUpdate(m.mac, m.deviceType);
                    }
                    break;
                case "upgrading":
                    if (l != null) {
                        // Only the mac and progress are known here; the other arguments are null.
                        l.didDeviceVersionUpdateProgress(null, m.mac, null, m.progress);
                    }
                    break;
                case "upgraded":
                    // A finished upgrade carries the device, whose new fields are merged before
                    // the listener hears of it.
                    if (m.device != null) {
                        takeDeviceInfo(m.device);
                    }
                    if (l != null) {
                        l.didDeviceVersionUpdate(true, null, m.mac, m.deviceType);
                    }
                    break;
                default:
                    // Unknown events are ignored.
                    break;
            }
        });
    }

    // ---- Wi-Fi set-up through the device's access point ----

    /** The Wi-Fi the phone is on, without quotes, or null. */
    public String getCurentWifiSSID() {
        // Null before init.
        if (context == null) {
            return null;
        }
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // The platform reports "<unknown ssid>" when no SSID can be read, and that counts as none.
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return null;
        }
        // The platform wraps a plain name in quotes, so "\"Home\"" becomes Home.
        return ssid.replace("\"", "");
    }

    /** Whether the phone is on the Wi-Fi the device was last set up on. */
    public boolean isLan(Device device) {
        String ssid = getCurentWifiSSID();
        // Compares with the SSID that startSetup stored under "lan.<mac>" when the device came
        // online.
        return device != null && ssid != null && prefs != null && ssid.equals(prefs.getString("lan." + device.getMac(), null));
    }

    /**
     * Hands the Wi-Fi to a device whose access point the phone has joined; the device then joins
     * the cloud. The result comes through didDeviceApConfigResult once the cloud sees it online.
     */
    public synchronized void doRequestDeviceApConfig(String ssid, String password, String deviceType) {
        // While a set-up is still running, a new one is refused with code 30102 through the
        // listener, and no task starts.
        if (setupTask != null && !setupTask.isDone()) {
            notifyListener(l -> l.didDeviceApConfigResult(false, ApiException.error("30102", null), null, null));
            return;
        }
        LanApRequest req = new LanApRequest();
        req.setMsgType("CONFIG_REQ");
        String token = getAccessToken();
        req.setUserAccessToken(token);
        // The configured device key is used when it is non-empty or when there is no token;
        // otherwise the first 16 characters of the access token.
        req.KEY = !SDKConfig.DEVICE_KEY.isEmpty() || token == null ? SDKConfig.DEVICE_KEY : token.substring(0, 16);
        req.WIFI = wifi(ssid, password);
        req.setDeviceType(deviceType);
        req.setTimeZone(Utils.getCurrentTimeZone());
        req.setNetMode(1);
        req.setDomainName(SDKConfig.DOMAIN_DEVICE);
        // true routes results to didDeviceApConfigResult.
        startSetup(req, ssid, true);
    }

    public synchronized void stopDeviceApConfig() {
        if (setupTask != null) {
            // cancel(false) lets a running round finish but schedules no more; no result callback
            // is sent for a stop.
            setupTask.cancel(false);
        }
    }

    /** Moves a set-up device to another Wi-Fi; the result comes through didDeviceWifiSetResult. */
    public synchronized void doRequestDeviceWifiSet(String ssid, String password, String mac, String deviceType) {
        if (setupTask != null && !setupTask.isDone()) {
            notifyListener(l -> l.didDeviceWifiSetResult(false, ApiException.error("30102", null), mac, deviceType));
            return;
        }
        LanWIFISetRequest req = new LanWIFISetRequest();
        req.setMsgType("WIFI_REQ");
        String token = getAccessToken();
        // Same key rule as doRequestDeviceApConfig.
        req.KEY = !SDKConfig.DEVICE_KEY.isEmpty() || token == null ? SDKConfig.DEVICE_KEY : token.substring(0, 16);
        req.WIFI = wifi(ssid, password);
        req.mac = mac;
        // false routes results to didDeviceWifiSetResult; both set-ups share setupTask, so only
        // one runs at a time.
        startSetup(req, ssid, false);
    }

    public synchronized void stopDeviceWifiSet() {
        // Both set-ups use the same task, so stopping one stops whichever is running.
        stopDeviceApConfig();
    }

    private static LanApRequest.Wifi wifi(String ssid, String password) {
        LanApRequest.Wifi w = new LanApRequest.Wifi();
        w.setSsid(ssid);
        w.setPassword(password);
        return w;
    }

    private void setupResult(boolean apConfig, boolean ok, String code, String mac, String type) {
        // An error is built only on failure; success passes null.
        ApiException e = ok ? null : ApiException.error(code, null);
        notifyListener(l -> {
            if (apConfig) {
                l.didDeviceApConfigResult(ok, e, mac, type);
            } else {
                l.didDeviceWifiSetResult(ok, e, mac, type);
            }
        });
    }

    /** Posts the set-up to the device, then asks the cloud every 3 s until the device is online. */
    private void startSetup(LanData req, String ssid, boolean apConfig) {
        // Measured from the start of set-up, not from the device's acknowledgement.
        final long deadline = System.currentTimeMillis() + SETUP_SECONDS * 1000L;
        // A one-element array, so the lambda keeps the device's reply across rounds; once it is
        // set, the device is not posted to again.
        final LanApResponse[] ack = new LanApResponse[1];
        // Runs at once, then 3 s after each round ends, so a slow cloud call delays the next
        // round.
        setupTask = setupWorker.scheduleWithFixedDelay(() -> {
            try {
                if (ack[0] == null) {
                    ack[0] = api.gson.fromJson(postToDevice(api.gson.toJson(req)), LanApResponse.class);
                    // Any ret other than 1, or a reply without a device, fails; ret -1 reports
                    // code 30110 and the rest 30101.
                    if (ack[0].getRet() != 1 || ack[0].getDevice() == null) {
                        setupResult(apConfig, false, ack[0].getRet() == -1 ? "30110" : "30101", null, null);
                        // A task that throws stops the schedule, so this exception ends set-up; it
                        // passes straight through the catch below.
                        throw new IllegalStateException("refused");
                    }
                }
                String mac = ack[0].getDevice().getMac();
                String type = ack[0].getDevice().getType();
                // Asks the cloud, with the current token, whether the acknowledged device is known
                // and online.
                Device device = call("device/info", body("mac", mac, "deviceType", type), Device.class);
                if (device.isOnline()) {
                    // Stores the Wi-Fi the device joined, which isLan compares against.
                    prefs.edit().putString("lan." + mac, ssid).apply();
                    // The model is changed on the main thread, like every other report.
                    new Handler(Looper.getMainLooper()).post(() -> takeDeviceInfo(device));
                    setupResult(apConfig, true, null, mac, type);
                    // MQTT may have dropped while the phone was on the device's access point, so a
                    // disconnected client is restarted.
                    if (MQManager.instance.isDisConnect()) {
                        MQManager.instance.stopReconnectCycle();
                        MQManager.instance.connect();
                    }
                    throw new IllegalStateException("done");
                }
                if (System.currentTimeMillis() > deadline) {
                    throw new TimeoutException();
                }
            } catch (IllegalStateException end) {
                // The three end signals are rethrown so the schedule stops.
                throw end;
            } catch (Exception e) {
                // Network and parse failures before the deadline are swallowed so the next round
                // tries again; a failed post leaves ack null, so the device is posted to again.
                if (System.currentTimeMillis() > deadline) {
                    // Timing out reports 30101 for access-point set-up and 30113 for a Wi-Fi
                    // change.
                    setupResult(apConfig, false, apConfig ? "30101" : "30113", null, null);
                    throw new IllegalStateException("timed out");
                }
            }
        }, 0, 3, TimeUnit.SECONDS);
    }

    private String postToDevice(String json) throws Exception {
        // The device's own address from SDKConfig; the body is the request bean as gson JSON, with
        // no content-type header.
        HttpURLConnection conn = (HttpURLConnection) new URL(SDKConfig.deviceApUrl()).openConnection();
        try {
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[4096];
                // Reads until the stream ends, then decodes the whole reply as UTF-8.
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    // ---- crash reports ----

    private File crashFile() {
        // In the app's internal files directory; context must be set.
        return new File(context.getFilesDir(), "crash.log");
    }

    private File crashHistoryFile() {
        return new File(context.getFilesDir(), "crash-history.log");
    }

    /** Whether the app crashed since the last report was dealt with. */
    public boolean hasCrashData() {
        // False before init, even if a crash file exists.
        return context != null && crashFile().exists();
    }

    /** Marks the crash report as dealt with: it moves to the history that log uploads carry. */
    public void applyCrashData() {
        if (!hasCrashData()) {
            return;
        }
        // Appends the report to the history, which doRequestUploadLog sends.
        try (OutputStream out = new FileOutputStream(crashHistoryFile(), true)) {
            out.write(FilesKt.readBytes(crashFile()));
        } catch (java.io.IOException ignored) {
            // the report is dropped below either way
        }
        crashFile().delete();
    }
}
