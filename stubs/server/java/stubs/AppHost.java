// Stand-in for the device that hosts the app: starts the manifest's launcher under Robolectric with the
// server stand-ins running, and prints what its first screen shows and the translate key stored on start.
package stubs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        HttpServer server = StubServers.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(main, launch).setup().get();
            String key = "";
            // Unlike on a device, the main looper here runs only when idled, so the loop idles it
            // between 10 ms sleeps for up to 500 rounds until the key is stored.
            for (int i = 0; i < 500 && key.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(activity.getMainLooper()).idle();
                key = SPUtil.getString(app, "vtb_baidu_type_translate_recording_key", "");
            }
            System.out.println("== " + main.getName() + " ==");
            print(activity.getWindow().getDecorView());
            System.out.println("translate key stored on start: " + key);
        } finally {
            StubServers.stop(server);
        }
    }

    private static void print(View v) {
        if (!v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
