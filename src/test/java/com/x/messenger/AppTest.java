package com.x.messenger;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.x.messenger.activity.MainActivity;
import com.x.messenger.data.DataRepository;
import com.x.messenger.data.db.AppDatabase;
import com.x.messenger.data.entity.AppEntity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does, and resets the statics that would outlive a test: the
 * repository's caches and the open database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A row as the database stores it. */
    protected static AppEntity stored(String packageName, int openedTimes, long lastOpenTime) {
        AppEntity app = new AppEntity();
        app.setPackageName(packageName);
        app.setOpenedTimes(openedTimes);
        app.setLastOpenTime(lastOpenTime);
        return app;
    }

    /** Runs database work on the app's background thread, as Room refuses the main thread. */
    protected static <T> T inBackground(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        App.getExecutors().runInBackground(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /** The rows the database holds, read as the app reads them. */
    protected static List<AppEntity> storedRows() throws Exception {
        return inBackground(() -> AppDatabase.getInstance().appDao().getAll());
    }

    /** Installs a package with a launcher activity on the package manager. */
    public static void installMessenger(String packageName, String label) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packageManager = shadowOf(app().getPackageManager());
        packageManager.installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    /** MainActivity, started from the app's launcher intent, once its lists are filled. */
    public static MainActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the queued background work and the main looper until neither has more. */
    public static void settle() {
        while (true) {
            CountDownLatch done = new CountDownLatch(1);
            App.getExecutors().runInBackground(done::countDown);
            try {
                done.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (shadowOf(getMainLooper()).isIdle()) {
                return;
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    @After
    public void resetStatics() throws Exception {
        settle();
        setStatic(DataRepository.class, "installedApps", new ArrayList<>());
        setStatic(DataRepository.class, "cachedItems", new ArrayList<>());
        setStatic(AppDatabase.class, "instance", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
