/*
 * Implements the abstract database for Room by supplying the lazily created DAO, a routine that
 * empties the Push table, change tracking for Push, and the SQLite open helper. During setup Room
 * calls createOpenHelper and createInvalidationTracker. The helper's delegate then creates, drops
 * or validates the version-2 schema. Its onOpen stores the open connection and starts the tracker
 * before user callbacks run. An identity hash written into room_master_table is compared on each
 * open, so a file whose schema does not match is detected.
 */
package com.solmeno.id3.ui.module.getui;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PushDao;
import unnamed.PushDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushDataBase_Impl extends PushDataBase {
    public volatile PushDao _pushDao;

    @Override
    public PushDao pushDao() {
        // Double-checked lazy creation: the volatile field lets the unlocked path see a fully
        // built DAO, and locking on this ensures only one DAO is made per database.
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
        // Room's main-thread guard runs before any write is made.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Deleting inside Room's transaction lets the invalidation tracker record the change
            // to Push when the transaction ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Push`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint moves logged pages into the main file first. VACUUM then
            // reclaims the freed space, but SQLite rejects VACUUM inside an open transaction,
            // hence the check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and Push is the only
        // observed table.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Push");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's version 2 must equal the @Database version. The two hash strings passed
        // at its end are the expected identity hash and the legacy hash.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Fresh installs get the time column directly and skip MIGRATION_1_2. messageId is
                // the NOT NULL primary key, and every other column is nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Push` (`messageId` TEXT NOT NULL, `appId` TEXT, `taskId` TEXT, `clientId` TEXT, `packageName` TEXT, `title` TEXT, `content` TEXT, `time` TEXT, PRIMARY KEY(`messageId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, which must equal the first hash given to
                // RoomOpenHelper when the file is opened later.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2ed20c450ea863a442e298e52e2bf72')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on destructive migration; callbacks are told only after the table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `Push`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker starts because tracker setup runs
                // its statements on this database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before a migration alters tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column args are name, type, notNull, primary-key position, default and origin.
                // messageId is the only required column and sits at key position 1. A version-1
                // file after MIGRATION_1_2 gains a nullable TEXT time column, which matches the
                // entry below.
                final HashMap<String, TableInfo.Column> _columnsPush = new HashMap<String, TableInfo.Column>(8);
                _columnsPush.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
                _columnsPush.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, 1));
                _columnsPush.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, 1));
                _columnsPush.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, 1));
                _columnsPush.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
                _columnsPush.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPush.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsPush.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPush = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPush = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPush = new TableInfo("Push", _columnsPush, _foreignKeysPush, _indicesPush);
                final TableInfo _existingPush = TableInfo.read(_db, "Push");
                // On mismatch the message lists the expected and found table layouts, and
                // RoomOpenHelper refuses to open the file.
                if (!_infoPush.equals(_existingPush)) {
                    return new RoomOpenHelper.ValidationResult(false, "Push(com.solmeno.id3.ui.module.getui.Push).\n"
                            + " Expected:\n" + _infoPush + "\n"
                            + " Found:\n" + _existingPush);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f2ed20c450ea863a442e298e52e2bf72", "330e2ff16952d7c5a1e6ef1edcab6702");
        // The open helper is registered as the SQLite callback, so create, upgrade and open events
        // reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations; MIGRATION_1_2, added through the builder, is the only
        // migration path.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Reports the DAO's required type converters so Room can check they were supplied.
        _typeConvertersMap.put(PushDao.class, PushDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
