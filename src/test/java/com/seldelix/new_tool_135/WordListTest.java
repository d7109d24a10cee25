/*
 * Tests the word-list screen for one exam type, reached from MainActivity's exam buttons. Most
 * tests use the CET6 set and expect it to hold 24 words. rows selects a tab by its key text, finds
 * the fragment whose arguments carry that key, and waits for its list; titles reads the tab
 * labels. The tests cover when the exam buttons open the screen, the tab counts and learned share,
 * letter order with headers and the side bar, sequential and random picks of twenty words, and the
 * word detail page.
 */
package com.seldelix.new_tool_135;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seldelix.new_tool_135.entitys.EnglishEntity;
import com.seldelix.new_tool_135.ui.mime.adapter.AZItemAdapter;
import com.seldelix.new_tool_135.ui.mime.main.MainActivity;
import com.seldelix.new_tool_135.ui.mime.main.two.EnglishSelectActivity;
import com.seldelix.new_tool_135.ui.mime.main.two.EnglishShowActivity;
import com.smbat.oke.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class WordListTest extends AppTestSupport {
    /**
     * The assertions depend on this type's word data: 24 words, the first with letter A and the
     * last with V.
     */
    private static final String CET6 = "英语六级";

    private EnglishSelectActivity openCet6() {
        MainActivity main = startMain();
        main.findViewById(R.id.ic_lj).performClick();
        return opened(main, EnglishSelectActivity.class);
    }

    /** Selects the tab of the list page whose key is text and returns its rows, once loaded. */
    private static RecyclerView rows(EnglishSelectActivity screen, String text) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // The tab index comes from the key's position in this list, so the tabs must stay in this
        // order: unlearned, learned, all.
        tabs.getTabAt(Arrays.asList("未学", "已学", "全部").indexOf(text)).select();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their text argument rather than by tab position, because
            // the manager can hold the fragments of other tabs as well.
            if (f.getArguments() != null && text.equals(f.getArguments().getString("text"))) {
                RecyclerView rows = f.requireView().findViewById(R.id.dataRec);
                // Waiting for a child, and not just an adapter, means the data has loaded and been
                // laid out. A tab with no rows would fail here.
                waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
                return rows;
            }
        }
        // No fragment carries this key, so the test fails and names it.
        throw new AssertionError(text);
    }

    private static List<String> titles(EnglishSelectActivity screen) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs use a custom view, so the label is read from its tv TextView.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv)).getText().toString());
        }
        return titles;
    }

    private static Set<String> english(List<EnglishEntity> words) {
        Set<String> set = new HashSet<>();
        words.forEach(w -> set.add(w.getEnglish()));
        return set;
    }

    @Test
    public void examButtonsOpenTheirTypeUnlessAStudyListIsUnfinished() {
        List<Runnable> held = new ArrayList<>();
        // Disk IO tasks are held rather than run, so the first MainActivity has not finished
        // loading when its exam button is tapped.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                held.add(runnable);
            }
        });
        MainActivity early = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The delegate is reset right after setup, so only the work queued during this first
        // launch is held.
        ArchTaskExecutor.getInstance().setDelegate(null);
        early.findViewById(R.id.ic_lj).performClick();
        // Before loading finishes, the exam button starts nothing.
        assertNull(shadowOf(early).getNextStartedActivity());
        // Running the held tasks lets that first launch finish its loading before startMain.
        held.forEach(Runnable::run);

        MainActivity main = startMain();
        main.findViewById(R.id.ic_tf).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EnglishSelectActivity.class.getName(), intent.getComponent().getClassName());
        // The type extra carries the exam name of the tapped button.
        assertEquals("托福考试", intent.getStringExtra("type"));

        // A selected word makes the study list unfinished. Once con2 shows, the exam button only
        // toasts and opens nothing.
        select(words().getUnlearned("高考英语").get(0));
        waitFor(() -> main.findViewById(R.id.con2).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.ic_ys).performClick();
        assertEquals("本次学习尚未结束！", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void titlesCountUnlearnedLearnedShareAndAllAndAZeroTotalShowsZeroPercent() {
        for (EnglishEntity w : words().getAll(CET6).subList(0, 3)) {
            w.setIsStudy(1);
            words().update(w);
        }
        // German formatting would write a decimal comma, so the expected 12.5% shows that the
        // title keeps a dot under this default locale.
        Locale.setDefault(Locale.GERMANY);
        EnglishSelectActivity screen = openCet6();
        // With 3 of 24 learned, there are 21 unlearned, 3 / 24 = 12.5% learned, and 24 in all.
        assertEquals(Arrays.asList("未学21", "已学12.5%", "全部24"), titles(screen));
        assertEquals(21, rows(screen, "未学").getAdapter().getItemCount());
        assertEquals(3, rows(screen, "已学").getAdapter().getItemCount());

        // A type with no words gives a zero total. The share then shows 0.0% instead of dividing
        // by zero.
        Intent none = new Intent(app, EnglishSelectActivity.class).putExtra("type", "无此类型");
        screen = Robolectric.buildActivity(EnglishSelectActivity.class, none).setup().get();
        assertEquals(Arrays.asList("未学0", "已学0.0%", "全部0"), titles(screen));
    }

    @Test
    public void listIsInLetterOrderUnderHeadersSideBarJumpsAndARowOpensTheWord() {
        EnglishSelectActivity screen = openCet6();
        RecyclerView rows = rows(screen, "全部");
        AZItemAdapter adapter = (AZItemAdapter) rows.getAdapter();
        assertEquals(24, adapter.getItemCount());
        // Sort letters run from A at row 0 to V at row 23, and H first appears at row 9.
        assertEquals("A", adapter.getSortLetters(0));
        assertEquals("V", adapter.getSortLetters(23));
        assertEquals(9, adapter.getSortLettersFirstPosition("H"));
        // The first row starts below the list top, leaving room for its header. Row 1 starts where
        // row 0 ends, so no header lies between them.
        assertTrue(rows.getChildAt(0).getTop() > 0);
        assertEquals(rows.getChildAt(1).getTop(), rows.getChildAt(0).getBottom());

        View bar = ((View) rows.getParent()).findViewById(R.id.bar_list);
        // Aims at the middle of the eighth of 27 equal bands, index 7, which is H in the side
        // bar's A-Z and # list.
        float y = bar.getHeight() * (7 + 0.5f) / 27;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough: the bar reports the letter on down, and the list must
        // bring H's first row, 9, to the top.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        waitFor(() -> ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition() == 9);

        // Row 9 is the word hypothesis, which the detail screen must show.
        rows.findViewHolderForAdapterPosition(9).itemView.performClick();
        EnglishShowActivity show = opened(screen, EnglishShowActivity.class);
        assertEquals("hypothesis", ((TextView) show.findViewById(R.id.english_name)).getText().toString());
    }

    @Test
    public void sequentialPickTakesTheFirstTwentyInLetterOrderAndConfirmKeepsIt() {
        EnglishSelectActivity screen = openCet6();
        View confirm = screen.findViewById(R.id.ic_button);
        // Confirm stays disabled until words are picked.
        assertFalse(confirm.isEnabled());
        screen.findViewById(R.id.ic_sx).performClick();
        // The sequential pick marks twenty words as selected, the first twenty in letter order, so
        // these four later words of the 24 are left out.
        Set<String> picked = english(words().getSelected(CET6));
        assertEquals(20, picked.size());
        for (String late : new String[]{"scrutiny", "substantial", "tentative", "vulnerable"}) {
            assertFalse(late, picked.contains(late));
        }
        TextView count = screen.findViewById(R.id.is_select);
        // The count label updates asynchronously, so the test polls for it before checking the
        // button.
        waitFor(() -> "已选20".equals(count.getText().toString()));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertTrue(screen.isFinishing());
        // Confirming finishes the screen and keeps the same selection.
        assertEquals(picked, english(words().getSelected(CET6)));
    }

    @Test
    public void randomPickTakesTwentyDistinctUnlearnedWordsAndBackClearsIt() {
        // Four words are marked learned, leaving 20 unlearned, so a random pick of twenty must
        // take exactly all of them.
        List<EnglishEntity> learned = words().getAll(CET6).subList(0, 4);
        for (EnglishEntity w : learned) {
            w.setIsStudy(1);
            words().update(w);
        }
        EnglishSelectActivity screen = openCet6();
        // The sequential pick runs first, so the assert below shows that the random pick replaces
        // that selection.
        screen.findViewById(R.id.ic_sx).performClick();
        screen.findViewById(R.id.ic_sj).performClick();
        Set<String> picked = english(words().getSelected(CET6));
        assertEquals(picked, english(words().getUnlearned(CET6)));
        // The set size and the list size together show that the twenty words in the screen's list
        // are distinct.
        assertEquals(20, english(screen.list).size());
        assertEquals(20, screen.list.size());

        // Backing out without confirming finishes the screen and clears the selection.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue(words().getSelected(CET6).isEmpty());
    }

    @Test
    public void wordDetailShowsTheWordPlaysItsSoundmarkAndBackFinishes() {
        EnglishEntity word = words().getAll(CET6).get(1); // abundant, the first row in letter order
        // The audio is registered before the screen opens, so the detail page's player can prepare
        // it and is collected in players.
        List<MediaPlayer> players = StudyTest.playable(word);
        EnglishSelectActivity screen = openCet6();
        // Nothing is learned in this test, so child 0 of the unlearned tab is that word.
        rows(screen, "未学").getChildAt(0).performClick();
        EnglishShowActivity show = opened(screen, EnglishShowActivity.class);
        assertEquals(word.getEnglish(), ((TextView) show.findViewById(R.id.english_name)).getText().toString());
        assertEquals(word.getParaphrase(), ((TextView) show.findViewById(R.id.ic_cy)).getText().toString());
        assertEquals("英" + word.getSoundmark(), ((TextView) show.findViewById(R.id.ic_yb)).getText().toString());
        StudyTest.assertSoundmarkPlaysAndPauses(show.findViewById(R.id.ic_yb), players);
        // The title's back arrow finishes the detail screen.
        show.findViewById(R.id.iv_title_back).performClick();
        assertTrue(show.isFinishing());
    }
}
