/*
 * The README's start: runs the cloud stand-in (stubs.cloud) on this machine and the app from its
 * launcher screen under Robolectric (both through the tests' AppTest), and prints what each screen
 * shows: the welcome screen, then after its 3 s the sign-in screen and, with -Dstart.account and
 * -Dstart.password, the home screen after signing in with that account (seeded on the stand-in
 * with one hub and one motor).
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.account=a@b.c -Dstart.password=secret123]
 */
package stubs.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solmeno.id3.AppTest;
import com.solmeno.id3.ui.module.hub.HubAddActivity;

import org.junit.Test;

import kotlin.Unit;

public class AppStart extends AppTest {

    @Test
    public void start() {
        String account = System.getProperty("start.account");
        String password = System.getProperty("start.password");
        System.out.println("cloud stand-in on " + System.getProperty("id3.cloud.url") + ", mqtt " + System.getProperty("id3.mqtt.url"));
        if (account != null && password != null) {
            String home = getStore().addAccount(account, password);
            getStore().addDevice(home, null, "hub-0001", HubAddActivity.HUB_TYPE, true);
            getStore().addDevice(home, "hub-0001", "motor-0001", "1", false);
            print(signIn(account, password, AppStart::print));
        } else {
            launch(AppStart::print);
        }
    }

    private static Unit print(Activity screen) {
        StringBuilder out = new StringBuilder("== " + screen.getClass().getSimpleName() + " ==\n");
        collect(screen.getWindow().getDecorView(), out);
        System.out.println(out);
        return Unit.INSTANCE;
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
