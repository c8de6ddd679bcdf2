package com.lw.internalmarkiting.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

public abstract class AppDataBase extends RoomDatabase {

    public abstract HotAppDao getHotAppDao();
    public abstract PromoAppDao getPromoAppDao();

    static AppDataBase create(Context context) {
        // Uses the application context so the database never keeps an Activity alive. The file
        // name is "AdManager".
        return Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "AdManager").b()
                .a();
    }

    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(b.r.a.b_2 database) {
            // PromoApp is keyed on packageName and type together, so one package can have one row
            // per type.
            database.s("CREATE TABLE IF NOT EXISTS `PromoApp` (" +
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
        public void migrate(b.r.a.b_2 database) {
            // SQLite needs a default to add a NOT NULL column. The empty string default fills rows
            // that already exist.
            database.s("ALTER TABLE `PromoApp` ADD COLUMN 'accountName' TEXT NOT NULL DEFAULT ''");
            database.s("DROP TABLE `HotApp`");
        }
    };
}
