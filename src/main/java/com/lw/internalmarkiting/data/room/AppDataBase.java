/*
 * Declares the Room database for the HotApp and PromoApp tables. It also supplies a factory that
 * builds a database file named "AdManager" and registers the migrations that bring an older file
 * up to version 3. Migrations run in sequence, so a version 1 file goes through MIGRATION_1_2 and
 * then MIGRATION_2_3.
 */
package com.lw.internalmarkiting.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDataBase extends RoomDatabase {

    public abstract HotAppDao getHotAppDao();
    public abstract PromoAppDao getPromoAppDao();

    /**
     * Each call builds a new instance. allowMainThreadQueries lets DAO calls run on the UI thread
     * instead of making Room throw.
     */
    public static AppDataBase create(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "AdManager").allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3).build();
    }

    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `PromoApp` (" +
                    "`packageName` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`adId` INTEGER NOT NULL, " +
                    "`appName` TEXT, " +
                    "`appDescription` TEXT, " +
                    "`imageUrl` TEXT, " +
                    "`featureUrl` TEXT, PRIMARY KEY(`packageName`, `type`))");
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The default gives existing rows a value for accountName, which the NOT NULL
            // constraint would otherwise reject.
            database.execSQL("ALTER TABLE `PromoApp` ADD COLUMN 'accountName' TEXT NOT NULL DEFAULT ''");
            // Dropping the table discards every row it held.
            database.execSQL("DROP TABLE `HotApp`");
            // Version 3 still has HotApp: it comes back empty, in the layout the schema check expects.
            database.execSQL("CREATE TABLE IF NOT EXISTS `HotApp` (`packageName` TEXT NOT NULL, `appName` TEXT, `imageUrl` TEXT, `isRandom` INTEGER NOT NULL, `adId` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        }
    };
}
