/*
 * Declares the presenter call that fetches API credentials by type string.
 */
package com.seldelix.new_tool_135.ui.mime.main;

import com.viterbi.common.base.IBasePresenter;

public interface BaiduKeyPresenter extends IBasePresenter {
    void loadBaiduKeys(String types);
}
