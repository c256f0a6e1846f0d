/*
 * The README's start: runs the cloud stand-in (stubs.cloud) on this machine, then the app from its
 * launcher screen under Robolectric, printing what each screen shows as it goes. With
 * -Dstart.account and -Dstart.password it signs in with that account (seeded on the stand-in
 * with one hub and one motor) and goes on to the home screen.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.account=a@b.c -Dstart.password=secret123]
 */
package stubs.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solmeno.id3.ui.module.login.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;

import stubs.cloud.CloudServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    public void start() throws Exception {
        int http = freePort(), mqtt = freePort(), ap = freePort();
        System.setProperty("id3.cloud.url", "http://127.0.0.1:" + http);
        System.setProperty("id3.mqtt.url", "tcp://127.0.0.1:" + mqtt);
        System.setProperty("id3.device.ap", "http://127.0.0.1:" + ap);
        CloudServer cloud = CloudServer.start(http, mqtt, ap);
        String account = System.getProperty("start.account");
        String password = System.getProperty("start.password");
        if (account != null && password != null) {
            String home = cloud.store().addAccount(account, password);
            cloud.store().addDevice(home, null, "hub-0001", "10000000", true);
            cloud.store().addDevice(home, "hub-0001", "motor-0001", "1", false);
        }
        System.out.println("cloud stand-in on http " + http + ", mqtt " + mqtt);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            print(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            screen = follow(screen);
            print(screen);
            if (account != null && password != null) {
                setText(screen, "phoneEdit", account);
                setText(screen, "passwordEdit", password);
                click(screen, "loginButton");
                for (int i = 0; i < 200 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                    Thread.sleep(25);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                print(screen);
                screen = follow(screen);
                for (int i = 0; i < 80; i++) {
                    Thread.sleep(25);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                print(screen);
            }
        } finally {
            cloud.stop();
        }
    }

    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return from;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setText(Activity screen, String field, String text) throws Exception {
        Object binding = screen.getClass().getMethod("getBinding").invoke(screen);
        ((EditText) binding.getClass().getField(field).get(binding)).setText(text);
    }

    private static void click(Activity screen, String field) throws Exception {
        Object binding = screen.getClass().getMethod("getBinding").invoke(screen);
        ((View) binding.getClass().getField(field).get(binding)).performClick();
    }

    private static void print(Activity screen) {
        StringBuilder out = new StringBuilder("== " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (finishing)" : "") + " ==\n");
        collect(screen.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(view instanceof EditText ? "  [field] " : "  ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
