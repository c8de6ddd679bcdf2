package com.lw.internalmarkiting.data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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
        this.insertionAdapter = new EntityInsertionAdapter<HotApp>(database) {
            @Override
            public String d() {
                // On a repeated packageName, INSERT OR REPLACE overwrites the existing row instead
                // of failing.
                return "INSERT OR REPLACE INTO `HotApp` (`packageName`,`appName`,`imageUrl`,`isRandom`,`adId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(b.r.a.f_2 stmt, HotApp value) {
                // Bind indexes are 1-based and follow the column order in the INSERT text. Null
                // strings are bound as SQL NULL.
                if (value.getPackageName() == null) {
                    stmt.A(1);
                } else {
                    stmt.t(1, value.getPackageName());
                }

                if (value.getAppName() == null) {
                    stmt.A(2);
                } else {
                    stmt.t(2, value.getAppName());
                }

                if (value.getImageUrl() == null) {
                    stmt.A(3);
                } else {
                    stmt.t(3, value.getImageUrl());
                }

                final int _tmp;
                // The boolean is stored as 1 or 0. getAll reads any non-zero value back as true.
                _tmp = value.isRandom() ? 1 : 0;
                stmt.V(4, _tmp);
                stmt.V(5, value.getAdId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HotApp>(database) {
            @Override
            public String d() {
                return "DELETE FROM `HotApp` WHERE `packageName` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HotApp>(database) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `HotApp` SET `packageName` = ?,`appName` = ?,`imageUrl` = ?,`isRandom` = ?,`adId` = ? WHERE `packageName` = ?";
            }
        };
    }

    @Override
    public List<HotApp> getAll() {
        final String _sql = "SELECT * FROM HotApp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.b();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the row mapping
            // does not depend on SELECT * column order.
            final int _cursorIndexOfPackageName = CursorUtil.b(_cursor, "packageName");
            final int _cursorIndexOfAppName = CursorUtil.b(_cursor, "appName");
            final int _cursorIndexOfImageUrl = CursorUtil.b(_cursor, "imageUrl");
            final int _cursorIndexOfIsRandom = CursorUtil.b(_cursor, "isRandom");
            final int _cursorIndexOfAdId = CursorUtil.b(_cursor, "adId");
            // Sized from the cursor count. When there are no rows, the list comes back empty,
            // never null.
            final List<HotApp> _result = new ArrayList<HotApp>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HotApp _item;
                _item = new HotApp();
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final String _tmpAppName;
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
            // Runs even if mapping throws, so the cursor and the acquired statement are always
            // given back.
            _cursor.close();
            _statement.N();
        }
    }
}
