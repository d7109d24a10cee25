/*
 * Declares the call that translates text between the given source and target languages.
 */
package com.seldelix.new_tool_135.ui.mime.main.translate;

import android.content.Context;

import com.viterbi.common.base.IBasePresenter;

public interface TranslatePresenter extends IBasePresenter {
    void translate(Context mContext,String content,String from,String to);
}
