/*
 * Room DAO for saved translation pairs: inserts and deletes rows, lists them in id order, and
 * looks up the first row that matches an exact source and result pair.
 */
package com.seldelix.new_tool_135.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_tool_135.entitys.CollectionEntity;

import java.util.List;

@Dao
public interface CollectionDao {

    @Insert
    void insert(CollectionEntity entity);

    @Delete
    void delete(CollectionEntity entity);

    @Query("SELECT * FROM CollectionEntity ORDER BY id")
    List<CollectionEntity> queryAll();

    /**
     * Room returns null when nothing matches; with ORDER BY id and LIMIT 1, the oldest of any
     * duplicate pairs is returned.
     */
    @Query("SELECT * FROM CollectionEntity WHERE text1 = :text1 AND text2 = :text2 ORDER BY id LIMIT 1")
    CollectionEntity findByTexts(String text1, String text2);
}
