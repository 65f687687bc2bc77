/*
 * Reaches SettingsActivity as a user would, through MainActivity's options menu, and checks up
 * navigation, the quick-launch notification toggle and clearing usage data, both after the
 * messengers are loaded and before any load.
 */
package com.x.messenger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.widget.ListView;

import com.x.messenger.AppTest;
import com.x.messenger.data.db.AppDatabase;
import com.x.messenger.data.entity.AppEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import messenger.all.messengerall.R;

public class SettingsActivityTest extends AppTest {

    /**
     * Row positions of the two preferences in the settings list.
     */
    private static final int NOTIFICATION = 0;
    private static final int CLEAR_USAGE_DATA = 1;

    private static SettingsActivity openSettings(MainActivity main) {
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A resolvable intent shows SettingsActivity is declared in the manifest, which building
        // it directly would not prove.
        assertNotNull(main.getPackageManager().resolveActivity(intent, 0));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        settle();
        return settings;
    }

    private static void tap(SettingsActivity settings, int position) {
        // Tapping a preference row toggles a checkbox or fires a click listener; settle then lets
        // repository work and its callbacks finish.
        settings.getListView().performItemClick(null, position, position);
        settle();
    }

    @Test
    public void menuOpensSettingsAndHomeGoesBack() {
        SettingsActivity settings = openSettings(launch());
        // The home-as-up flag must be set on the action bar, and clicking home must finish the
        // screen.
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void notificationCheckboxPostsTheQuickLaunchNotificationAndRemovesIt() {
        SettingsActivity settings = openSettings(launch());
        NotificationManager manager = settings.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);

        // The first tap turns the preference on, so one notification on the quick_launch channel
        // is expected, titled Messengers and opening MainActivity when tapped.
        tap(settings, NOTIFICATION);
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("quick_launch", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("quick_launch"));
        assertEquals("Messengers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tapIntent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapIntent.getComponent().getClassName());

        // The second tap turns it off, which cancels the notification again.
        tap(settings, NOTIFICATION);
        assertEquals(0, notifications.size());
    }

    @Test
    public void clearingUsageDataZeroesCountsAndClickCount() throws Exception {
        installMessenger("com.whatsapp", "WhatsApp");
        MainActivity main = launch();
        ListView messengers = main.findViewById(R.id.messenger_list);
        // Three taps raise WhatsApp's stored count to 3 and the click counter to 3.
        for (int i = 0; i < 3; i++) {
            messengers.performItemClick(null, 0, 0);
        }

        tap(openSettings(main), CLEAR_USAGE_DATA);
        assertEquals("Usage data cleared", ShadowToast.getTextOfLatestToast());
        AppEntity stored = storedRows().get(0);
        assertEquals(0, stored.getOpenedTimes());
        assertEquals(0, stored.getLastOpenTime());
        // The entity shown in the list is expected to be zeroed too, not only the stored row.
        assertEquals(0, ((AppEntity) messengers.getItemAtPosition(0)).getOpenedTimes());
        // Without the reset the fifth tap would be the eighth.
        for (int i = 0; i < 7; i++) {
            messengers.performItemClick(null, 0, 0);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void clearingUsageDataBeforeTheMessengersAreLoadedZeroesTheStoredCounts() throws Exception {
        // Settling first lets the database initialization queued at application start run before
        // the row is inserted.
        settle();
        inBackground(() -> {
            AppDatabase.getInstance().appDao().insert(stored("com.whatsapp", 3, 100));
            return null;
        });

        // Settings is built on its own, so no messenger list has been loaded when the clear runs;
        // the stored count must still drop to 0.
        tap(Robolectric.buildActivity(SettingsActivity.class).setup().get(), CLEAR_USAGE_DATA);
        assertEquals(0, storedRows().get(0).getOpenedTimes());
    }
}
