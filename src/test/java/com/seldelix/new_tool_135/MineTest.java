/*
 * Tests the Mine page reached through MainActivity. The personalized-ad switch must show
 * AdManager's stored setting and write it back when clicked, and the privacy-settings row must be
 * hidden. The feedback, about, terms and privacy rows must each start their screen with the
 * expected extras.
 */
package com.seldelix.new_tool_135;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.seldelix.new_tool_135.common.App;
import com.seldelix.new_tool_135.ui.mime.main.MainActivity;
import com.smbat.oke.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;

public class MineTest extends AppTestSupport {

    @Test
    public void adSwitchShowsAndStoresItsSettingRowsOpenTheirPagesAndPrivacySettingsIsHidden() {
        // Turned off before launch, so the switch must show the stored value and one click must
        // turn it back on.
        AdManager.getInstance().setPersonalizedAdEnabled(app, false);
        MainActivity main = startMain();
        CompoundButton ads = main.findViewById(R.id.st_gxh);
        assertFalse(ads.isChecked());
        ads.performClick();
        assertTrue(AdManager.getInstance().isPersonalizedAdEnabled(app));
        assertEquals(View.GONE, main.findViewById(R.id.ll_yinsi_setting).getVisibility());

        main.findViewById(R.id.ll_mine_message).performClick();
        // Each opened call removes the started intent it checks, so the rows are clicked and
        // checked one at a time.
        opened(main, FeedbackActivity.class);
        main.findViewById(R.id.ll_mine_about_us).performClick();
        opened(main, AboutActivity.class);

        main.findViewById(R.id.ll_mine_tiaokuan).performClick();
        Intent terms = opened(main, UserPrivacyOrAgreementActivity.class).getIntent();
        assertEquals("agreement", terms.getStringExtra("type"));
        assertEquals("示例公司", terms.getStringExtra("replayCompanyName"));

        main.findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = opened(main, UserPrivacyOrAgreementActivity.class).getIntent();
        assertEquals("privacy", privacy.getStringExtra("type"));
        // The privacy page receives the channel and privacy values held in App's static fields.
        assertEquals(App.channelType, privacy.getStringExtra("channelType"));
        assertEquals(App.appPrivacy, privacy.getStringExtra("app_privacy"));
    }
}
