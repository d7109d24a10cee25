/*
 * Builds one Room database file named english.db and hands out its two DAOs. Callers reach it
 * through getInstance, which keeps one manager per application context. When Room first creates
 * the database file, the onCreate callback fills the word table from a tab-separated asset.
 * Main-thread queries are allowed, so DAO calls run and block on whatever thread calls them,
 * including the UI thread.
 */
package com.seldelix.new_tool_135.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

// 单例，持有唯一的 Room 数据库；首次建库时从 assets/words.txt 导入单词
public class DatabaseManager {
    private static DatabaseManager instance;
    private final Context app;
    private final AppDatabase db;

    private DatabaseManager(Context app) {
        this.app = app;
        db = Room.databaseBuilder(app, AppDatabase.class, "english.db")
                .allowMainThreadQueries()
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase sdb) {
                        // Room calls onCreate only when the database file is first created, not on
                        // later opens, so seeding does not repeat while the file exists.
                        seed(sdb);
                    }
                })
                .build();
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Contexts are compared by reference, so a different application context object causes a
        // new manager and a new database builder.
        if (instance == null || instance.app != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public EnglishDao getEnglishDao() {
        return db.getEnglishDao();
    }

    public CollectionDao getCollectionDao() {
        return db.getCollectionDao();
    }

    // 每行：类型\t单词\t释义\t音标\t音频地址；全部未学、未选
    private void seed(SupportSQLiteDatabase sdb) {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                app.getAssets().open("words.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                // split drops trailing empty strings, so a line with empty trailing fields has
                // fewer than five parts and is skipped; for example "a\tb\tc\td\t" yields four
                // parts.
                String[] f = line.split("\t");
                if (f.length < 5) continue;
                ContentValues v = new ContentValues();
                v.put("type", f[0]);
                v.put("english", f[1]);
                v.put("paraphrase", f[2]);
                v.put("soundmark", f[3]);
                v.put("audio", f[4]);
                v.put("isselect", 0);
                v.put("isStudy", 0);
                sdb.insert("EnglishEntity", SQLiteDatabase.CONFLICT_NONE, v);
            }
        } catch (IOException e) {
            // A read failure is only logged, so the table can be left partly filled or empty while
            // the database build carries on.
            Log.e("DatabaseManager", "seed", e);
        }
    }
}
