package com.solmeno.id3.ui.module.getui;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PushDao;
import unnamed.PushDao_Impl;
import unnamed.eh0;
import unnamed.mg0;
import unnamed.ng0;
import unnamed.pa;
import unnamed.s2;
import unnamed.ta;
import unnamed.xu;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushDataBase_Impl extends PushDataBase {
    public volatile PushDao _pushDao;

    @Override
    public PushDao pushDao() {
        // Double-checked creation: the volatile field lets later callers skip the lock once the
        // DAO exists.
        if (_pushDao != null) {
            return _pushDao;
        } else {
            synchronized(this) {
                if (_pushDao == null) {
                    _pushDao = new PushDao_Impl(this);
                }
                return _pushDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Clearing runs on a background thread and deletes every row of the only table inside one
        // transaction.
        super.assertNotMainThread();
        mg0 _db = super.getOpenHelper().r();
        try {
            super.beginTransaction();
            _db.f("DELETE FROM `Push`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after endTransaction, so it is outside the transaction just
            // committed.
            _db.s("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.w()) {
                _db.f("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // "Push" is the only table watched, so only changes to it notify observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Push");
    }

    @Override
    public ng0 createOpenHelper(ta config) {
        // The version 2 here must match the target of MIGRATION_1_2, or a version 1 file has no
        // migration path.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(mg0 _db) {
                // These columns must stay identical to the map in onValidateSchema; messageId is
                // the non-null primary key.
                _db.f("CREATE TABLE IF NOT EXISTS `Push` (`messageId` TEXT NOT NULL, `appId` TEXT, `taskId` TEXT, `clientId` TEXT, `packageName` TEXT, `title` TEXT, `content` TEXT, `time` TEXT, PRIMARY KEY(`messageId`))");
                _db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the identity hash passed below. A stored hash
                // that differs means the file has a different schema.
                _db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2ed20c450ea863a442e298e52e2bf72')");
            }

            @Override
            public void dropAllTables(mg0 _db) {
                _db.f("DROP TABLE IF EXISTS `Push`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void onCreate(mg0 _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void onOpen(mg0 _db) {
                // The database is stored and the tracker set up before callbacks run, so callbacks
                // see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(mg0 _db) {
                pa.a(_db);
            }

            @Override
            public void onPostMigrate(mg0 _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(mg0 _db) {
                final HashMap<String, eh0.a> _columnsPush = new HashMap<String, eh0.a>(8);
                // Only messageId is marked with true and 1, matching its NOT NULL primary key in
                // createAllTables. Every other column is nullable.
                _columnsPush.put("messageId", new eh0.a("messageId", "TEXT", true, 1, null, 1));
                _columnsPush.put("appId", new eh0.a("appId", "TEXT", false, 0, null, 1));
                _columnsPush.put("taskId", new eh0.a("taskId", "TEXT", false, 0, null, 1));
                _columnsPush.put("clientId", new eh0.a("clientId", "TEXT", false, 0, null, 1));
                _columnsPush.put("packageName", new eh0.a("packageName", "TEXT", false, 0, null, 1));
                _columnsPush.put("title", new eh0.a("title", "TEXT", false, 0, null, 1));
                _columnsPush.put("content", new eh0.a("content", "TEXT", false, 0, null, 1));
                _columnsPush.put("time", new eh0.a("time", "TEXT", false, 0, null, 1));
                final HashSet<eh0.c> _foreignKeysPush = new HashSet<eh0.c>(0);
                final HashSet<eh0.e> _indicesPush = new HashSet<eh0.e>(0);
                final eh0 _infoPush = new eh0("Push", _columnsPush, _foreignKeysPush, _indicesPush);
                final eh0 _existingPush = eh0.a(_db, "Push");
                // Any difference, even one column, makes Room refuse to open the file. The message
                // carries both the expected and the found layout.
                if (!_infoPush.equals(_existingPush)) {
                    return new RoomOpenHelper.ValidationResult(false, "Push(com.solmeno.id3.ui.module.getui.Push).\n"
                            + " Expected:\n" + _infoPush + "\n"
                            + " Found:\n" + _existingPush);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f2ed20c450ea863a442e298e52e2bf72", "330e2ff16952d7c5a1e6ef1edcab6702");
        final ng0.b _sqliteConfig = ng0.b.a(config.a).d(config.b).c(_openHelper).b();
        return config.c.a(_sqliteConfig);
    }

    @Override
    public List<xu> getAutoMigrations(
            Map<Class<? extends s2>, s2> autoMigrationSpecs) {
        // There are no automatic migrations, so every version step needs a migration passed in
        // build.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends s2>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends s2>> _autoMigrationSpecsSet = new HashSet<Class<? extends s2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PushDao.class, PushDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
