/*
 * Holds one process-wide Room database for the app table; initialize must run before getInstance,
 * which otherwise throws an Error.
 */
package com.x.messenger.data.db;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.x.messenger.App;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * volatile so that other threads see the fully built instance once initialize has assigned it.
     */
    private static volatile AppDatabase instance;

    public abstract AppDao appDao();

    public static AppDatabase getInstance() {
        if (instance == null) {
            throw new Error("please call init() at first in a background thread");
        }
        return instance;
    }

    // Builds the database once, with double-checked locking
    public static void initialize() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // fallbackToDestructiveMigration drops and recreates the tables when no
                    // migration exists, discarding the stored counters.
                    instance = Room.databaseBuilder(App.getContext(),
                            AppDatabase.class, "app_database").fallbackToDestructiveMigration().build();
                }
            }
        }
    }
}
