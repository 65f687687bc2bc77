package com.x.messenger;

import android.app.Application;
import android.content.Context;

import com.x.messenger.data.db.AppDatabase;

public class App extends Application {

    private static volatile Context context;

    private static final AppExecutors executors = new AppExecutors();

    public static Context getContext() {
        return context;
    }

    public static AppExecutors getExecutors() {
        return executors;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Queued first on the single background thread, so the database is built before any load.
        executors.runInBackground(AppDatabase::initialize);
    }
}
