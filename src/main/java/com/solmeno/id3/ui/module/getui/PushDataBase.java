/*
 * Declares the Room database that stores Push rows at schema version 2 and keeps one shared
 * instance per process. getInstance builds that instance under a lock on first use, naming the
 * file after the given user id. Later calls return the same instance whatever id they pass.
 * Version 1 files are upgraded by adding the time column.
 */
package com.solmeno.id3.ui.module.getui;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.PushDao;

@Database(entities = {Push.class}, version = 2)
public abstract class PushDataBase extends RoomDatabase {

    public static volatile PushDataBase instance;
    public static final Object lock = new Object();

    public abstract PushDao pushDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing rows get NULL in the new column, which matches the nullable TEXT time
            // column that schema validation expects.
            database.execSQL("ALTER TABLE Push ADD COLUMN time TEXT");
        }
    };

    public static synchronized PushDataBase getInstance(Context context, String userId) {
        synchronized (lock) {
            if (instance == null) {
                // The file name always ends in ".db": "abc" becomes "abc.db", and "abc.db" is kept
                // as is.
                instance = build(context, userId.endsWith(".db") ? userId : userId + ".db");
            }
            return instance;
        }
    }

    public static PushDataBase build(Context context, String userId) {
        // Using the application context keeps the database from holding an Activity. Destructive
        // fallback drops and recreates the tables when no migration covers a version change.
        return Room.databaseBuilder(context.getApplicationContext(),
                PushDataBase.class,
                userId).addMigrations(MIGRATION_1_2).allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }


}
