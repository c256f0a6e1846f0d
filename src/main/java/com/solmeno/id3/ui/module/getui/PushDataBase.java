package com.solmeno.id3.ui.module.getui;

import android.content.Context;

import unnamed.PushDao;
import unnamed.c50;
import unnamed.mg0;
import unnamed.x40;
import unnamed.xu;

public abstract class PushDataBase extends c50 {

    public static volatile PushDataBase instance;
    public static final Object lock = new Object();

    public abstract PushDao pushDao();

    public static final xu MIGRATION_1_2 = new xu(1, 2) {
        @Override
        public void a(mg0 database) {
            // Brings a version 1 database up to version 2. The column added here must keep the
            // Push layout equal to the one checked in onValidateSchema.
            database.f("ALTER TABLE Push ADD COLUMN time TEXT");
        }
    };

    public static synchronized PushDataBase getInstance(Context context, String userId) {
        synchronized (lock) {
            if (instance == null) {
                // Only the first call's userId picks the file, and later calls return that same
                // instance. The ".db" suffix is added only when missing, so "u1" and "u1.db" open
                // the same file.
                instance = build(context, userId.endsWith(".db") ? userId : userId + ".db");
            }
            return instance;
        }
    }

    public static PushDataBase build(Context context, String userId) {
        return x40.a(context.getApplicationContext(),
                PushDataBase.class,
                userId).b(MIGRATION_1_2).e().c().d();
    }


}
