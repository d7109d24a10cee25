/*
 * Callback that receives the first translation entry of a successful response.
 */
package com.seldelix.new_tool_135.ui.mime.main.translate;

import com.seldelix.new_tool_135.entitys.TransResultDTO;
import com.viterbi.common.base.IBaseView;

public interface TranslateView extends IBaseView {
    void getTransSuccess(TransResultDTO transResultDTO);
}
