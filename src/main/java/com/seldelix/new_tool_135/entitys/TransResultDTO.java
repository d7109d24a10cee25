/*
 * One source text and its translated text, readable only through getters.
 */
package com.seldelix.new_tool_135.entitys;

// 一条翻译结果
public class TransResultDTO {
    private String src;
    private String dst;

    public String getSrc() {
        return src;
    }

    public String getDst() {
        return dst;
    }
}
