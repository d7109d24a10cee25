package com.seldelix.new_tool_135.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

// 收藏的译文：text1 原文，text2 译文
@Entity
public class CollectionEntity {
    /**
     * Room treats an id left at 0 as unset when inserting and assigns the next value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String text1;
    private String text2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
