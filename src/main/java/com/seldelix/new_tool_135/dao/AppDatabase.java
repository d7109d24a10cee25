/*
 * Declares the Room database over the word table and the saved-translation table, at schema
 * version 1 with no exported schema, and exposes one DAO for each table.
 */
package com.seldelix.new_tool_135.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.seldelix.new_tool_135.entitys.CollectionEntity;
import com.seldelix.new_tool_135.entitys.EnglishEntity;

@Database(entities = {EnglishEntity.class, CollectionEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract EnglishDao getEnglishDao();

    public abstract CollectionDao getCollectionDao();
}
