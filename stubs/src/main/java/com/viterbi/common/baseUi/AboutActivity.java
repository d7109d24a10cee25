// Stand-in for the maker's base library (com.viterbi.common), written from this app's calls.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page(this, "关于我们");
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        page.addView(text(this, getApplicationInfo().loadLabel(getPackageManager()) + "\n版本 " + version));
        setContentView(page);
    }

    // 代码搭的简单页面：标题 + 内容
    static LinearLayout page(Activity activity, String title) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(40, 40, 40, 40);
        TextView tv = text(activity, title);
        tv.setTextSize(20);
        page.addView(tv);
        return page;
    }

    static TextView text(Activity activity, String s) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setPadding(0, 20, 0, 20);
        return tv;
    }
}
