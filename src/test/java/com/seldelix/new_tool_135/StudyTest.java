/*
 * Tests the study card on the first main page. The card test marks two unlearned words of one exam
 * type as selected. It then checks the word and soundmark shown, that tapping the card reveals the
 * meaning, that No goes back, and that Yes stores the word as learned and moves on to the next.
 * The second test checks the empty state's add button. WordListTest reuses the two static audio
 * helpers.
 */
package com.seldelix.new_tool_135;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.seldelix.new_tool_135.entitys.EnglishEntity;
import com.seldelix.new_tool_135.ui.mime.main.MainActivity;
import com.smbat.oke.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class StudyTest extends AppTestSupport {

    /** Lets the stand-in player prepare the word's audio and collects the players the app makes. */
    static List<MediaPlayer> playable(EnglishEntity word) {
        List<MediaPlayer> players = new ArrayList<>();
        // Registers a 1000 ms clip for the word's audio source so the MediaPlayer the app creates
        // can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(word.getAudio()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The create listener is static, so it collects every MediaPlayer made after this call, in
        // creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    static void assertSoundmarkPlaysAndPauses(View soundmark, List<MediaPlayer> players) {
        soundmark.performClick();
        // Exactly one player must exist and be playing. The second click must then stop that
        // player.
        waitFor(() -> players.size() == 1 && players.get(0).isPlaying());
        soundmark.performClick();
        assertFalse(players.get(0).isPlaying());
    }

    @Test
    public void cardShowsMeaningYesMarksStudiedNoGoesBackAndSoundmarkPlays() {
        // The first two unlearned words are used, and the card is expected to show the first of
        // them first.
        List<EnglishEntity> two = words().getUnlearned("英语四级").subList(0, 2);
        // Selection is written before startMain so the study page finds these two words when it
        // loads.
        two.forEach(this::select);
        List<MediaPlayer> players = playable(two.get(0));
        MainActivity main = startMain();
        TextView word = main.findViewById(R.id.english_name);
        assertEquals(two.get(0).getEnglish(), word.getText().toString());
        assertEquals("英" + two.get(0).getSoundmark(), ((TextView) main.findViewById(R.id.ic_yb)).getText().toString());
        assertSoundmarkPlaysAndPauses(main.findViewById(R.id.ic_yb), players);

        main.findViewById(R.id.linear).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ic_yes).getVisibility());
        assertEquals(two.get(0).getParaphrase(), ((TextView) main.findViewById(R.id.ic_cy)).getText().toString());
        main.findViewById(R.id.ic_no).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ic_yes).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear).getVisibility());

        main.findViewById(R.id.linear).performClick();
        main.findViewById(R.id.ic_yes).performClick();
        // The next card appears only after asynchronous work, so the test polls for the second
        // word.
        waitFor(() -> two.get(1).getEnglish().equals(word.getText().toString()));
        EnglishEntity studied = words().getLearned("英语四级").get(0);
        assertEquals(two.get(0).getId(), studied.getId());
        // Learning the word also clears its selected flag.
        assertFalse(studied.isIsselect());
    }

    @Test
    public void withNoWordsTheEmptyStateAddButtonJumpsToWordLists() {
        // No words are selected in this test, so the empty state con1 shows.
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.con1).getVisibility());
        main.findViewById(R.id.ic_add).performClick();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.main_page)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_two)).isChecked());
    }
}
