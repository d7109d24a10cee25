/*
 * Room DAO for the word table. Its public wrappers fix the flag arguments of the package-private
 * queries: selected means isselect is true, learned means isStudy is 1 and unlearned means isStudy
 * is 0. The plain lists and counts run synchronously on the calling thread, while the LiveData
 * variants re-run when the table changes and deliver fresh lists to their observers. Each list
 * query orders its rows by id.
 */
package com.seldelix.new_tool_135.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.new_tool_135.entitys.EnglishEntity;

import java.util.List;

@Dao
public abstract class EnglishDao {

    @Update
    public abstract void update(EnglishEntity entity);

    @Query("SELECT * FROM EnglishEntity WHERE type = :type ORDER BY id")
    public abstract List<EnglishEntity> getAll(String type);

    @Query("SELECT * FROM EnglishEntity WHERE type = :type AND isselect = :select ORDER BY id")
    abstract List<EnglishEntity> bySelect(String type, boolean select);

    @Query("SELECT * FROM EnglishEntity WHERE type = :type AND isStudy = :study ORDER BY id")
    abstract List<EnglishEntity> byStudy(String type, int study);

    @Query("SELECT COUNT(*) FROM EnglishEntity WHERE type = :type")
    public abstract long getTotalCount(String type);

    @Query("SELECT COUNT(*) FROM EnglishEntity WHERE type = :type AND isStudy = :study")
    abstract long countByStudy(String type, int study);

    @Query("SELECT * FROM EnglishEntity WHERE type = :type AND isselect = :select ORDER BY id")
    abstract LiveData<List<EnglishEntity>> liveBySelect(String type, boolean select);

    /**
     * Unlike the other queries this one has no type filter, so it spans every word type.
     */
    @Query("SELECT * FROM EnglishEntity WHERE isselect = :select AND isStudy = :study ORDER BY id")
    abstract LiveData<List<EnglishEntity>> liveBySelectStudy(boolean select, int study);

    public List<EnglishEntity> getSelected(String type) {
        return bySelect(type, true);
    }

    public List<EnglishEntity> getUnlearned(String type) {
        return byStudy(type, 0);
    }

    public List<EnglishEntity> getLearned(String type) {
        return byStudy(type, 1);
    }

    public long getLearnedCount(String type) {
        return countByStudy(type, 1);
    }

    public long getUnlearnedCount(String type) {
        return countByStudy(type, 0);
    }

    // 已选且未学的单词（全部类型）
    public LiveData<List<EnglishEntity>> getQueryByIsSelecStudy() {
        return liveBySelectStudy(true, 0);
    }

    public LiveData<List<EnglishEntity>> getSelectedLive(String type) {
        return liveBySelect(type, true);
    }
}
