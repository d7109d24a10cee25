/*
 * Callback through which the presenter hands a parsed key list to its view.
 */
package com.seldelix.new_tool_135.ui.mime.main;

import com.seldelix.new_tool_135.entitys.BaiDuKeyEntity;
import com.viterbi.common.base.IBaseView;

import java.util.List;

public interface BaiduKeyView extends IBaseView {
    void queryBaiduKeySuccess(List<BaiDuKeyEntity> list);
}
