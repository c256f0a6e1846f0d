package com.solmeno.id3.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.solmeno.id3.sdk.data.Cmd;
import com.solmeno.id3.sdk.data.Device;
import com.solmeno.id3.sdk.service.ApiException;
import com.solmeno.id3.sdk.service.ApiObservable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudServer;

import static org.robolectric.Shadows.shadowOf;

/** Signs in and syncs through the SDK against the cloud stand-in, then drives a device. */
@RunWith(RobolectricTestRunner.class)
public class ID3SdkCloudTest {
    private CloudServer cloud;

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Before
    public void startCloud() throws Exception {
        int http = freePort(), mqtt = freePort(), ap = freePort();
        System.setProperty("id3.cloud.url", "http://127.0.0.1:" + http);
        System.setProperty("id3.mqtt.url", "tcp://127.0.0.1:" + mqtt);
        System.setProperty("id3.device.ap", "http://127.0.0.1:" + ap);
        cloud = CloudServer.start(http, mqtt, ap);
    }

    @After
    public void stopCloud() {
        MQManager.instance.disconnect();
        cloud.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static <T> T await(ApiObservable<T> request) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        request.success(t -> result.set(t == null ? "null" : t)).error(result::set).subscribe();
        waitFor(() -> result.get() != null);
        if (result.get() instanceof ApiException) {
            throw (ApiException) result.get();
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    @Test
    public void signInSyncAndControl() throws Exception {
        String home = cloud.store().addAccount("ann@example.com", "secret1");
        cloud.store().addDevice(home, null, "a0b1c2d3e4f5", "02000001", true);
        cloud.store().addDevice(home, "a0b1c2d3e4f5", "0a0b0c0d0e01", "10000000", false);
        String room = cloud.store().addRoom(home, "Living room");
        cloud.store().addToRoom(room, "0a0b0c0d0e01");

        ID3Sdk sdk = ID3Sdk.getInstance();
        sdk.init(RuntimeEnvironment.getApplication());
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        sdk.setSDKListener((SDKListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{SDKListener.class}, (p, m, args) -> {
                    heard.add(m.getName());
                    return null;
                }));

        try {
            await(sdk.doRequestLogin("ann@example.com", "wrong"));
            throw new AssertionError("a wrong password signed in");
        } catch (ApiException e) {
            assertEquals("10001", e.getCode());
        }
        assertEquals("ann", await(sdk.doRequestLogin("ann@example.com", "secret1")).getNickName());
        assertTrue(sdk.isLoginedIn());
        assertEquals("secret1", sdk.getLoginInfo()[1]);
        waitFor(sdk::isMqttConnected);

        assertTrue(await(sdk.doRequestSyncData()));
        assertEquals(1, sdk.getHomeList().size());
        assertEquals(home, sdk.getCurrentHome().getCode());
        assertEquals(1, sdk.getHostList(home).size());
        assertEquals("Living room", sdk.getRoomListInHome().get(0).getName());
        Device motor = sdk.getDeviceListInRoom(room).get(0);
        assertEquals("a0b1c2d3e4f5", sdk.getParentDeviceByChild(motor.getMac()).getMac());

        ArrayList<Cmd.DataCmd<Object>> cmds = new ArrayList<>();
        cmds.add(Cmd.Factory.createCmd("targetPosition", (Object) 40));
        assertTrue(await(sdk.doRequestDeviceControl(motor.getMac(), motor.getDeviceType(), cmds)));
        waitFor(() -> heard.contains("didDeviceDataReceive"));
        assertEquals(40, sdk.getDevice(motor.getMac()).getCmd("currentPosition").getData());

        // the session is kept for the next start
        sdk.init(RuntimeEnvironment.getApplication());
        assertTrue(sdk.isLoginedIn());
        assertEquals("ann@example.com", sdk.getLoginInfo()[0]);

        // a token the cloud no longer knows asks for a new sign-in
        sdk.getCurUser().setAccessToken("stale");
        try {
            await(sdk.doRequestCheckToken());
        } catch (ApiException e) {
            assertEquals(Api.TOKEN_REFUSED, e.getCode());
        }
        assertTrue(heard.contains("didNeedReLogin"));
        assertFalse(sdk.isLoginedIn());
        assertNotNull(sdk.getCurUser());
    }
}
