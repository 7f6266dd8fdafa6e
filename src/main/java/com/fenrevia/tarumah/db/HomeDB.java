/*
 * Room database holding the HomeModel table. It is opened lazily as one process-wide instance
 * named home_db, and the method is synchronized so that concurrent first calls build only one
 * instance.
 */
package com.fenrevia.tarumah.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenrevia.tarumah.model.HomeModel;

@Database(entities = {HomeModel.class}, version = 1, exportSchema = false)
public abstract class HomeDB extends RoomDatabase {

    // The tests reset this field by reflection under this exact name.
    private static HomeDB INSTANCE;

    public abstract HomeDao homeDao();

    public static synchronized HomeDB getDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), HomeDB.class, "home_db")
                    .build();
        }
        return INSTANCE;
    }
}
