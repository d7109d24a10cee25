// Stand-in for the maker's base library (com.viterbi.common), written from this app's calls.
package com.viterbi.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context app;

    // BaseActivity.onCreate 保存应用 Context，之后的提示都用它
    public static void init(Context context) {
        app = context.getApplicationContext();
    }

    public static void show(String msg) {
        if (app != null) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
