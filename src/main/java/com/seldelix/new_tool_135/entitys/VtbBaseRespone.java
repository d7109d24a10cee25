/*
 * Status code with an untyped data payload; callers must cast getData themselves.
 */
package com.seldelix.new_tool_135.entitys;

// 密钥列表接口的回复
public class VtbBaseRespone {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
