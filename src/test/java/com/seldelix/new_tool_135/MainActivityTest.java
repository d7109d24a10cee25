/*
 * Tests the main screen. It checks that startup fetches and stores the translate key and secret.
 * It checks that a reply with another code or with null data stores nothing and shows the failure
 * toast. It checks that the bottom radio buttons and the pager follow each other, and that a
 * second back press finishes the activity.
 */
package com.seldelix.new_tool_135;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.seldelix.new_tool_135.ui.mime.main.MainActivity;
import com.smbat.oke.R;
import com.viterbi.common.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import stubs.StubServers;

public class MainActivityTest extends AppTestSupport {

    @Test
    public void startStoresTheTranslateKeyAndSecretAndShowsFourTabs() {
        MainActivity main = startMain();
        assertEquals(StubServers.APPID, SPUtil.getString(app, KEY, ""));
        assertEquals(StubServers.SECRET, SPUtil.getString(app, "vtb_baidu_type_translate_recording_secret", ""));
        assertEquals(4, ((ViewPager2) main.findViewById(R.id.main_page)).getAdapter().getItemCount());
    }

    @Test
    public void keyReplyWithAnotherCodeOrNoDataToastsAndStoresNothing() {
        String entry = "[{\"type\":\"vtb_baidu_type_translate_recording\",\"key\":\"k\",\"secret\":\"s\"}]";
        // Two bad replies are tried: code 10001 with a well-formed entry, and code 10000 with null
        // data. Each round swaps the /app/list handler and then launches a new MainActivity.
        for (String reply : new String[]{"{\"code\":10001,\"data\":" + entry + "}", "{\"code\":10000,\"data\":null}"}) {
            // Reset so the wait sees this round's toast and not the previous round's.
            ShadowToast.reset();
            // The old context must be removed first, because HttpServer refuses a second context
            // on the same path.
            server.removeContext("/app/list");
            server.createContext("/app/list", ex -> {
                byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> "百度账号信息查询失败".equals(toast()));
            // An empty value means this reply stored no key.
            assertEquals("", SPUtil.getString(app, KEY, ""));
        }
    }

    @Test
    public void radioButtonsSwitchPagesPagesCheckTheirButtonAndBackTwiceExits() {
        MainActivity main = startMain();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        main.findViewById(R.id.rb_three).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Setting the page directly checks the other direction: a page change must update the
        // checked radio button.
        pager.setCurrentItem(3);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_my)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_three)).isChecked());
        assertEquals(3, pager.getCurrentItem());

        // The first back press only toasts "press again to exit" and keeps the activity. A second
        // press right after finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
