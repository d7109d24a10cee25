/*
 * Generic holder that pairs any value with a sort letter string; AZItemAdapter and
 * AZTitleDecoration group rows by comparing these letters.
 */
package com.seldelix.new_tool_135.entitys;

/** 带首字母的列表项 */
public class AZItemEntity<T> {
    private T value;
    private String sortLetters;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
