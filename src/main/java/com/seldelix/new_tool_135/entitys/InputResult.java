/*
 * Translation reply holding source and target language codes; only the result list has a getter.
 */
package com.seldelix.new_tool_135.entitys;

import java.util.List;

// 翻译接口的回复
public class InputResult {
    private String from;
    private String to;
    private List<TransResultDTO> trans_result;

    public List<TransResultDTO> getTrans_result() {
        return trans_result;
    }
}
