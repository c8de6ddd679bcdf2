/*
 * Room data access for saved promos over the PromoApp table: insert, lookup by type and delete by
 * package name. Each write first asserts the caller is not inside a suspending transaction, then
 * runs in its own transaction that is ended in finally. The read takes a pooled query, maps every
 * row into a new PromoApp and frees the cursor and query in finally. Column order in the insert
 * SQL must match the bind indexes 1 to 8.
 */
package com.lw.internalmarkiting.data.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lw.internalmarkiting.promo.model.PromoApp;

import java.util.ArrayList;
import java.util.List;

public final class PromoAppDaoImpl implements PromoAppDao {
    private final RoomDatabase database;

    /**
     * Built once in the constructor; each insert binds the promo through bind below.
     */
    private final EntityInsertionAdapter<PromoApp> insertionAdapter;

    /**
     * Compiled once and reused; every acquire must be paired with a release, as
     * deleteByPackageName does in its finally block.
     */
    private final SharedSQLiteStatement deleteByPackageNameStatement;

    public PromoAppDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PromoApp>(database) {
            @Override
            public String createQuery() {
                // A promo already saved under the same packageName and type is overwritten.
                return "INSERT OR REPLACE INTO `PromoApp` (`packageName`,`accountName`,`type`,`adId`,`appName`,`appDescription`,`imageUrl`,`featureUrl`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PromoApp value) {
                // Indexes follow the column list of createQuery: 1 is packageName and 8 is
                // featureUrl, so adding a column means changing both places.
                bindString(stmt, 1, value.getPackageName());
                bindString(stmt, 2, value.getAccountName());
                bindString(stmt, 3, value.getType());
                // adId is the one numeric column, bound as a long with no null case.
                stmt.bindLong(4, value.getAdId());
                bindString(stmt, 5, value.getAppName());
                bindString(stmt, 6, value.getAppDescription());
                bindString(stmt, 7, value.getImageUrl());
                bindString(stmt, 8, value.getFeatureUrl());
            }
        };
        this.deleteByPackageNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PromoApp WHERE packageName = ?";
            }
        };
    }

    /**
     * Null strings are bound as SQL NULL, because the statement's bindString does not accept null.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long insert(PromoApp promoApp) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The row id comes back as a long and is boxed to Long by the return type.
            long _result = insertionAdapter.insertAndReturnId(promoApp);
            // Without this call, endTransaction in finally rolls the insert back, so an exception
            // in insertAndReturnId leaves the table unchanged.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<PromoApp> getByType(String type) {
        // acquire takes a pooled query with one argument slot; the finally block must release it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PromoApp WHERE type = ?", 1);
        // A null type binds NULL, and type = NULL matches no rows in SQL, so getByType(null)
        // returns an empty list.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        this.database.assertNotSuspendingTransaction();
        // The cursor is read as returned, not copied first, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // here rather than reading the wrong column.
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfAppDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "appDescription");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfFeatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "featureUrl");
            // Sized from the row count; no matching rows gives an empty list, never null.
            final List<PromoApp> _result = new ArrayList<PromoApp>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PromoApp _item = new PromoApp();
                _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
                _item.setAccountName(_cursor.getString(_cursorIndexOfAccountName));
                _item.setType(_cursor.getString(_cursorIndexOfType));
                // adId is read back as an int though it is bound as a long.
                _item.setAdId(_cursor.getInt(_cursorIndexOfAdId));
                _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
                _item.setAppDescription(_cursor.getString(_cursorIndexOfAppDescription));
                _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _item.setFeatureUrl(_cursor.getString(_cursorIndexOfFeatureUrl));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to its pool even if mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteByPackageName(String packageName) {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in finally after it ends.
        final SupportSQLiteStatement _stmt = deleteByPackageNameStatement.acquire();
        bindString(_stmt, 1, packageName);
        this.database.beginTransaction();
        try {
            // Returns the number of rows deleted: 0 when no promo has that package name, or every
            // row with that name, whatever its type.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            deleteByPackageNameStatement.release(_stmt);
        }
    }
}
