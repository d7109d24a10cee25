/*
 * Base for the Robolectric tests. Before each test it keeps the application and starts the local
 * HTTP server from StubServers, and after each test it stops that server. Tests build on it by
 * starting MainActivity, waiting for the key and study page that startup produces, then following
 * clicks into the activities they start. Work that finishes off the main thread is awaited by
 * polling while the main looper is advanced. Word rows are read and marked for study through the
 * database DAO.
 */
package com.seldelix.new_tool_135;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.seldelix.new_tool_135.dao.DatabaseManager;
import com.seldelix.new_tool_135.dao.EnglishDao;
import com.seldelix.new_tool_135.entitys.EnglishEntity;
import com.seldelix.new_tool_135.ui.mime.main.MainActivity;
import com.smbat.oke.R;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.StubServers;

/** Starts the server stand-ins and the app as its launcher does; waits for work done off the main thread. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * Preference key under which startup stores the translate key. startMain waits for it to be
     * non-empty.
     */
    protected static final String KEY = "vtb_baidu_type_translate_recording_key";
    protected Application app;
    protected HttpServer server;

    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StubServers.start();
    }

    @After
    public void stopServers() {
        StubServers.stop(server);
    }

    protected EnglishDao words() {
        return DatabaseManager.getInstance(app).getEnglishDao();
    }

    protected void select(EnglishEntity word) {
        word.setIsselect(true);
        // Writes the flag to the database so later queries for selected words include this one.
        words().update(word);
    }

    protected static void waitFor(BooleanSupplier done) {
        // Polls up to 500 times. Each round sleeps 10 ms and then runs the main-looper tasks due
        // in the next 10 ms, so results posted back from other threads are delivered. After about
        // five seconds of sleeping, the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** MainActivity once the key is stored and the study page has drawn its list. */
    protected MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Either con1 or con2 counts, so this works whether or not words are selected for study.
        waitFor(() -> !SPUtil.getString(app, KEY, "").isEmpty()
                && (main.findViewById(R.id.con1).getVisibility() == View.VISIBLE
                || main.findViewById(R.id.con2).getVisibility() == View.VISIBLE));
        return main;
    }

    /** The screen that the last click on this activity started. */
    protected static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        // If nothing was started, it is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().equals(cls.getName()));
        // Builds a fresh activity from that intent, so its extras reach the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
