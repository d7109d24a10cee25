// Stand-in for the maker's base library (com.viterbi.common), written from this app's calls.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PageType {
        agreement, privacy
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String company = intent.getStringExtra("replayCompanyName");
        String app = intent.getStringExtra("replayAppName");
        LinearLayout page;
        String text;
        if (PageType.privacy.name().equals(intent.getStringExtra("type"))) {
            page = AboutActivity.page(this, "隐私政策");
            text = company + "重视您的个人信息。" + app + "仅在提供服务所需的范围内使用您的信息，不会出售给第三方。"
                    + "\n渠道：" + intent.getStringExtra("channelType")
                    + "\n" + intent.getStringExtra("app_privacy");
        } else {
            page = AboutActivity.page(this, "用户协议");
            text = "欢迎使用" + app + "！本协议是您与" + company + "之间关于使用" + app + "的约定，使用本应用即表示您同意本协议。";
        }
        page.addView(AboutActivity.text(this, text));
        setContentView(page);
    }
}
