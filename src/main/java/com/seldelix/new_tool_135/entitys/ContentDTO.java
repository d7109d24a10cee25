package com.seldelix.new_tool_135.entitys;

// 图片翻译的一段结果（只作类型用）
public class ContentDTO {
}
