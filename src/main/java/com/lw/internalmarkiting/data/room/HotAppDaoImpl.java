/*
 * Room data-access implementation for the HotApp table. The constructor builds insert, delete and
 * update statement adapters that bind a HotApp's getters to SQL parameters. getAll runs a plain
 * select and copies each row into a new HotApp through its setters. All work goes through the
 * RoomDatabase passed in, which owns connections and statement pooling.
 */
package com.lw.internalmarkiting.data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lw.internalmarkiting.promo.model.HotApp;

import java.util.ArrayList;
import java.util.List;

public final class HotAppDaoImpl implements HotAppDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<HotApp> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<HotApp> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<HotApp> updateAdapter;

    public HotAppDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE overwrites any row with the same packageName, the primary key, instead
        // of failing. Parameters are numbered from 1 in the column order of the SQL: packageName
        // 1, appName 2, imageUrl 3, isRandom 4 and adId 5.
        this.insertionAdapter = new EntityInsertionAdapter<HotApp>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `HotApp` (`packageName`,`appName`,`imageUrl`,`isRandom`,`adId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HotApp value) {
                // String getters are checked for null because bindString rejects null; a null is
                // bound as SQL NULL instead, which the NOT NULL packageName column refuses.
                if (value.getPackageName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackageName());
                }

                if (value.getAppName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAppName());
                }

                if (value.getImageUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageUrl());
                }

                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0, and getAll
                // turns it back with != 0.
                _tmp = value.isRandom() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindLong(5, value.getAdId());
            }
        };
        // Deletes by primary key, so only packageName is bound.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HotApp>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `HotApp` WHERE `packageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HotApp value) {
                if (value.getPackageName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackageName());
                }
            }
        };
        // packageName is bound twice, as parameter 1 in SET and as parameter 6 in WHERE, so the
        // row is matched by the object's own key. OR ABORT makes a constraint failure abort the
        // statement rather than replace a row.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HotApp>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HotApp` SET `packageName` = ?,`appName` = ?,`imageUrl` = ?,`isRandom` = ?,`adId` = ? WHERE `packageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HotApp value) {
                if (value.getPackageName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackageName());
                }
                if (value.getAppName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAppName());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageUrl());
                }
                stmt.bindLong(4, value.isRandom() ? 1 : 0);
                stmt.bindLong(5, value.getAdId());
                if (value.getPackageName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPackageName());
                }
            }
        };
    }

    @Override
    public List<HotApp> getAll() {
        final String _sql = "SELECT * FROM HotApp";
        // Takes a pooled query object with no arguments; it must be released, which the finally
        // block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and the null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are looked up once by name before the loop, and a missing column throws
            // IllegalArgumentException instead of reading the wrong slot.
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfIsRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "isRandom");
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
            // Sized to the row count so the list never has to grow.
            final List<HotApp> _result = new ArrayList<HotApp>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HotApp _item;
                _item = new HotApp();
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final String _tmpAppName;
                // appName and imageUrl are nullable columns, so getString can pass null to these
                // setters.
                _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                _item.setAppName(_tmpAppName);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                final int _tmpIsRandom;
                _tmpIsRandom = _cursor.getInt(_cursorIndexOfIsRandom);
                _item.setRandom(_tmpIsRandom != 0);
                final int _tmpAdId;
                _tmpAdId = _cursor.getInt(_cursorIndexOfAdId);
                _item.setAdId(_tmpAdId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on any exception, closing the cursor and returning the query
            // object to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
