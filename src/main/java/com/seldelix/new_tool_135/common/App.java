/*
 * Keeps two mutable static strings on the Application subclass, readable anywhere without an
 * instance.
 */
package com.seldelix.new_tool_135.common;

import android.app.Application;

public class App extends Application {
    // 隐私政策页的渠道与联系说明，由“我的”页传给隐私页
    public static String channelType = "official";
    public static String appPrivacy = "如对隐私政策有疑问，请通过“意见反馈”联系我们。";
}
