// Stand-in for the maker's base library (com.viterbi.common), written from this app's calls.
package com.viterbi.common.utils;

public class ToastUtils {
    public static void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
