/*
 * Room row for one word, holding its meaning, phonetic, audio path and type plus a selected flag
 * and an integer study flag. DatabaseManager's seeding writes every row with both flags at 0, and
 * EnglishDao filters rows by type and by these flags. The class implements Serializable, so a
 * whole word can be serialized.
 */
package com.seldelix.new_tool_135.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

// 单词；isStudy 1 已学，0 未学
@Entity
public class EnglishEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String english;
    private String paraphrase;
    private String soundmark;
    private String audio;
    private String type;
    /**
     * Room stores this boolean as an integer column; the seed writes 0 for false and the queries
     * compare the column with a bound boolean.
     */
    private boolean isselect;
    /**
     * Kept as an int rather than a boolean; EnglishDao only queries for the values 0 and 1.
     */
    private int isStudy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getParaphrase() {
        return paraphrase;
    }

    public void setParaphrase(String paraphrase) {
        this.paraphrase = paraphrase;
    }

    public String getSoundmark() {
        return soundmark;
    }

    public void setSoundmark(String soundmark) {
        this.soundmark = soundmark;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public int getIsStudy() {
        return isStudy;
    }

    public void setIsStudy(int isStudy) {
        this.isStudy = isStudy;
    }
}
