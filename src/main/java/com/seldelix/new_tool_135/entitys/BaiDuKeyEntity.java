/*
 * Read-only record with three string fields, exposed through getters only, with no setters or
 * constructor.
 */
package com.seldelix.new_tool_135.entitys;

// 密钥列表的一项
public class BaiDuKeyEntity {
    private String type;
    private String key;
    private String secret;

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }
}
