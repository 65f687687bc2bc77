/*
 * Loads and caches the installed messenger apps and a list of web entries, and resets app usage
 * stats. Each public method calls onStart on the caller's thread. It then either answers at once
 * from a non-empty static cache or runs a loader on the background executor, which stores the
 * result and posts onResult to the main thread. The static lists are the shared state:
 * installedApps is replaced whole after each load and is read by clearAll when it zeroes open
 * counts.
 */
package com.x.messenger.data;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.x.messenger.App;
import com.x.messenger.data.entity.AppEntity;
import com.x.messenger.data.entity.WebEntity;
import com.x.messenger.data.db.AppDatabase;
import com.x.messenger.data.source.MessengerPackages;
import com.x.messenger.data.source.SocialSites;
import com.x.messenger.util2.ItemClickCounter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataRepository {

    /**
     * Static and shared by all callers; an empty list counts as not loaded yet, which makes
     * getInstalledApps start a load.
     */
    private static List<AppEntity> installedApps = new ArrayList<>();
    private static List<WebEntity> cachedItems = new ArrayList<>();

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this class, and
     * needs no explicit locking to do so.
     */
    private static final class InstanceHolder {

        private static final DataRepository INSTANCE = new DataRepository();

    }

    public static DataRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Runs on the background executor, since it writes every app row to the database.
     */
    private static void clearAll(final DataCallback callback) {

        ItemClickCounter.getInstance().resetClickCount();

        // Resets usage in memory and in the database; the cached list is kept, so later reads see
        // the zeroed values. With nothing loaded yet, the stored rows are reset instead.
        List<AppEntity> apps = installedApps.isEmpty()
                ? AppDatabase.getInstance().appDao().getAll() : installedApps;
        for (AppEntity app : apps) {
            app.setOpenedTimes(0);
            app.setLastOpenTime(0);
            AppDatabase.getInstance().appDao().update(app);
        }

        // The result is an empty string, which matches the DataCallback<String> that clearAppData
        // accepts.
        if (callback != null) {
            App.getExecutors().runOnMainThread(() -> {
                notifyClearFinished(callback);
            });
        }
    }

    private static void notifyClearFinished(final DataCallback callback) {
        callback.onResult("");
    }

    private static void loadCachedItems(final DataCallback callback)
    {
        // Whatever SocialSites returns replaces the cache; if that list is empty, the next
        // getCachedItems call loads again.
        cachedItems = SocialSites.getSites();

        if (callback != null) {
            App.getExecutors().runOnMainThread(() -> {
                notifyCachedItems(callback);
            });
        }
    }

    private static void notifyCachedItems(final DataCallback callback) {
        callback.onResult(cachedItems);
    }

    // Stored apps keep their usage stats; stored apps that are no longer installed are removed.
    private static void loadInstalledApps(final DataCallback callback) {
        List<String> messengerPackages = MessengerPackages.getMessengerPackages();
        List<AppEntity> appInfoList = AppDatabase.getInstance().appDao().getAll();
        // Filled apart and published whole, so a load never adds to a list already handed out.
        List<AppEntity> apps = new ArrayList<>();
        for (String packageName : messengerPackages) {
            PackageManager packageManager = App.getContext().getPackageManager();
            AppEntity appItem = new AppEntity();
            appItem.setPackageName(packageName);
            try {
                // contains and indexOf rely on AppEntity's equals, because appItem holds only a
                // package name at this point. A stored package with openedTimes 5 keeps 5 and its
                // last open time, while a package not yet stored is inserted with default stats.
                if(appInfoList != null && appInfoList.size() > 0 && appInfoList.contains(appItem)) {
                    PackageInfo info = packageManager.getPackageInfo(packageName,
                            PackageManager.GET_META_DATA);
                    appItem.setName(info.applicationInfo.loadLabel(packageManager).toString());
                    appItem.setDrawable(info.applicationInfo.loadIcon(packageManager));
                    appItem.setLastOpenTime(appInfoList.get(appInfoList.indexOf(appItem)).getLastOpenTime());
                    appItem.setOpenedTimes(appInfoList.get(appInfoList.indexOf(appItem)).getOpenedTimes());
                    apps.add(appItem);
                } else {
                    PackageInfo info = packageManager.getPackageInfo(packageName,
                            PackageManager.GET_META_DATA);
                    appItem.setName(info.applicationInfo.loadLabel(packageManager).toString());
                    appItem.setDrawable(info.applicationInfo.loadIcon(packageManager));
                    AppDatabase.getInstance().appDao().insert(appItem);
                    apps.add(appItem);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // getPackageInfo throws NameNotFoundException for a package that is not installed;
                // the item is then left out of the list and any stored row is deleted.
                if(appInfoList != null && appInfoList.size() > 0 && appInfoList.contains(appItem)) {
                    AppDatabase.getInstance().appDao().delete(appItem);
                }
                e.printStackTrace();
            }
        }
        // Ordered by AppEntity's natural ordering before the list is published.
        Collections.sort(apps);
        installedApps = apps;
        if (callback != null) {
            App.getExecutors().runOnMainThread(() -> {
                notifyInstalledApps(callback);
            });
        }
    }

    private static void notifyInstalledApps(final DataCallback callback) {
        callback.onResult(installedApps);
    }

    public void getInstalledApps(final DataCallback<List<AppEntity>> callback) {
        if (callback != null) {
            callback.onStart();
        }
        // On a cache hit onResult runs synchronously on the calling thread; on a miss it arrives
        // later, posted to the main thread.
        if(installedApps != null && installedApps.size() > 0) {
            if (callback != null) {
                callback.onResult(installedApps);
            }
            return;
        }
        App.getExecutors().runInBackground(() -> {
            loadInstalledApps(callback);
        });
    }

    public void getCachedItems(final DataCallback<List<WebEntity>> callback)
    {
        if (callback != null) {
            callback.onStart();
        }
        if(cachedItems != null && cachedItems.size() > 0) {
            if (callback != null) {
                callback.onResult(cachedItems);
            }
            return;
        }

        App.getExecutors().runInBackground(() -> {
            loadCachedItems(callback);
        });
    }

    /**
     * Never consults a cache: each call resets the data again on the background executor.
     */
    public void clearAppData(final DataCallback<String> callback) {
        if (callback != null) {
            callback.onStart();
        }
        App.getExecutors().runInBackground(() -> {
            clearAll(callback);
        });
    }
}
