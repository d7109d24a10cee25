/*
 * Tests the translate page against the local HTTP server. type sets the source text and lays the
 * window out again, which makes the page send a request; translate then waits for the expected
 * output. The tests cover the request and its result, swapping and picking languages, copy and
 * clear, and a failed reply. They also cover saving and removing a text pair and the collection
 * dialog's list.
 */
package com.seldelix.new_tool_135;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.seldelix.new_tool_135.dao.DatabaseManager;
import com.seldelix.new_tool_135.entitys.CollectionEntity;
import com.seldelix.new_tool_135.ui.mime.main.MainActivity;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.smbat.oke.R;
import com.viterbi.common.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class TranslateTest extends AppTestSupport {
    /**
     * Views of the page, set by openTranslate, which every test calls first.
     */
    private MainActivity main;
    private EditText from;
    private TextView to;

    private void openTranslate() {
        main = startMain();
        ((ViewPager2) main.findViewById(R.id.main_page)).setCurrentItem(2);
        from = main.findViewById(R.id.et_from);
        to = main.findViewById(R.id.tv_to);
    }

    /** Types the text, then lays the window out again as when the keyboard closes. */
    private void type(String text) {
        from.setText(text);
        from.getRootView().requestLayout();
    }

    private void translate(String text, String expected) {
        type(text);
        waitFor(() -> expected.equals(to.getText().toString()));
    }

    private List<CollectionEntity> saved() {
        return DatabaseManager.getInstance(app).getCollectionDao().queryAll();
    }

    @Test
    public void signedRequestWithEncodedTextShowsTheResultSwapClearAndCopyWork() {
        openTranslate();
        // The &, ?, spaces and full-width comma must survive the request's encoding for this
        // expected reply to come back.
        translate("早上好，我的朋友 & 老师?", "morninggood，我的friend & teacher?");

        main.findViewById(R.id.iv_switch).performClick();
        // After a swap, the spinners' hints show the languages in the new order, English then
        // Chinese.
        assertEquals("英语", ((PowerSpinnerView) main.findViewById(R.id.spinner_one)).getHint().toString());
        assertEquals("中文", ((PowerSpinnerView) main.findViewById(R.id.spinner_two)).getHint().toString());
        translate("hello world", "你好 世界");

        main.findViewById(R.id.iv_copy_two).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("你好 世界", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        main.findViewById(R.id.iv_clear_from).performClick();
        // Clearing asks for confirmation. The positive button confirms, and the idle runs the
        // resulting main-thread work before the fields are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", from.getText().toString());
        assertEquals("", to.getText().toString());
    }

    @Test
    public void spinnersPickTheLanguagesByName() {
        openTranslate();
        ((PowerSpinnerView) main.findViewById(R.id.spinner_one)).selectItemByIndex(1);
        ((PowerSpinnerView) main.findViewById(R.id.spinner_two)).selectItemByIndex(0);
        // Index 1 on the first spinner and 0 on the second make the pair run from English to
        // Chinese, the same order the swap gives in the first test.
        translate("good morning", "好 早上");
    }

    @Test
    public void replyWithoutResultsToastsTheFailure() {
        openTranslate();
        // The stored secret is replaced after startup, so the next request uses it and its reply
        // carries no results.
        SPUtil.putString(app, "vtb_baidu_type_translate_recording_secret", "wrong");
        type("hello");
        waitFor(() -> "翻译失败,请重试".equals(toast()));
        assertEquals("", to.getText().toString());
    }

    @Test
    public void starSavesThePairSecondTapRemovesItAndTheCollectionListsIt() {
        openTranslate();
        ImageView star = main.findViewById(R.id.iv_sc);
        // With no source text, the star only toasts and saves nothing.
        star.performClick();
        assertEquals("没有要收藏的文本", toast());
        assertTrue(saved().isEmpty());

        translate("我的朋友", "我的friend");
        star.performClick();
        assertEquals("收藏成功", toast());
        // The icon is checked by the resource it was created from: ic_sc when saved and ic_wsc
        // when not.
        assertEquals(R.mipmap.ic_sc, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("我的朋友", saved().get(0).getText1());
        assertEquals("我的friend", saved().get(0).getText2());
        star.performClick();
        assertEquals("取消收藏", toast());
        assertEquals(R.mipmap.ic_wsc, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertTrue(saved().isEmpty());

        // The pair is saved again and then swapped. The swap translates the output back, giving a
        // new pair that the star shows as unsaved, so saving it stores a second row.
        star.performClick();
        main.findViewById(R.id.iv_switch).performClick();
        // The relayout after the swap is what starts the new translation.
        from.getRootView().requestLayout();
        waitFor(() -> "我的朋友".equals(to.getText().toString()));
        assertEquals(R.mipmap.ic_wsc, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        assertEquals("收藏成功", toast());
        assertEquals(2, saved().size());
        main.findViewById(R.id.ic_my_collection).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.dataRec);
        // Waits for both the adapter count and the laid-out children, because the rows are read
        // from their views.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Child 0 holds the pair that was saved first.
        assertEquals("我的朋友", ((TextView) list.getChildAt(0).findViewById(R.id.text1)).getText().toString());
        assertEquals("我的friend", ((TextView) list.getChildAt(0).findViewById(R.id.text2)).getText().toString());
    }
}
