/*
 * Maps in both directions between the translation service's language codes and their Chinese names
 * using one fixed table, and copies text to the system clipboard.
 */
package com.seldelix.new_tool_135.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class VTBStringUtils {
    // 翻译接口的语言代码与中文名
    private static final String[][] LANGS = {
            {"zh", "中文"}, {"en", "英语"}, {"jp", "日语"}, {"kor", "韩语"},
            {"fra", "法语"}, {"de", "德语"}, {"ru", "俄语"}, {"spa", "西班牙语"}};

    /**
     * Linear lookup by code; an unknown code or null returns null, while "en" returns the second
     * entry's name.
     */
    public static String getName(String key) {
        for (String[] l : LANGS) {
            if (l[0].equals(key)) return l[1];
        }
        return null;
    }

    /**
     * Reverse lookup by name; it returns the first matching code, or null if the name is not in
     * the table.
     */
    public static String getKey(String name) {
        for (String[] l : LANGS) {
            if (l[1].equals(name)) return l[0];
        }
        return null;
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
