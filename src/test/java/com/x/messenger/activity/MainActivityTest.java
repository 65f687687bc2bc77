/*
 * Runs MainActivity through the AppTest helpers: installs fake messengers, launches from the
 * launcher intent, taps rows and reads them back. It checks which messengers and sites are listed,
 * what a tap starts and stores, and when the rating dialog appears after taps and after starts.
 */
package com.x.messenger.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.x.messenger.AppTest;
import com.x.messenger.data.entity.AppEntity;
import com.x.messenger.data.source.SocialSites;
import com.x.messenger.dialog.RatingDialog;
import com.x.messenger.util2.RatingPrompt;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import messenger.all.messengerall.R;

public class MainActivityTest extends AppTest {

    /**
     * Each row is built with a null convertView, so the text read is what showRow writes, not the
     * adapter's toString.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1);
            rows.add(name.getText().toString());
        }
        return rows;
    }

    private static void tap(ListView list, int position) {
        // A null view is enough to reach the item click listener; the position doubles as the id.
        list.performItemClick(null, position, position);
    }

    @Test
    public void listsInstalledMessengersAndTheSites() throws Exception {
        installMessenger("com.whatsapp", "WhatsApp");
        installMessenger("org.example.notamessenger", "Other");
        MainActivity activity = launch();

        // Both packages have launcher activities, yet only the known messenger is expected in the
        // list.
        assertEquals(List.of("WhatsApp"), rows(activity.findViewById(R.id.messenger_list)));
        List<String> sites = rows(activity.findViewById(R.id.site_list));
        assertEquals(SocialSites.getSites().size(), sites.size());
        assertEquals("Facebook", sites.get(0));
        assertEquals("Buzzfeed", sites.get(sites.size() - 1));
    }

    @Test
    public void messengerTapStartsItStoresItsCountAndMovesItUp() throws Exception {
        installMessenger("org.telegram.messenger", "Telegram");
        installMessenger("com.whatsapp", "WhatsApp");
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.messenger_list);
        // Telegram leads before any tap, so tapping row 1 has to move WhatsApp up for the next
        // check to pass.
        assertEquals("Telegram", rows(list).get(0));

        tap(list, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", started.getComponent().getPackageName());
        assertEquals(List.of("WhatsApp", "Telegram"), rows(list));
        // Lets the queued background update reach the database before the rows are read.
        settle();
        for (AppEntity stored : storedRows()) {
            boolean tapped = stored.getPackageName().equals("com.whatsapp");
            assertEquals(tapped ? 1 : 0, stored.getOpenedTimes());
            assertEquals(tapped, stored.getLastOpenTime() > 0);
        }
    }

    @Test
    public void siteTapOpensItsLink() {
        MainActivity activity = launch();
        tap(activity.findViewById(R.id.site_list), 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://m.facebook.com", started.getDataString());
    }

    @Test
    public void everyEighthTapShowsTheRatingDialogUntilRated() {
        MainActivity activity = launch();
        ListView sites = activity.findViewById(R.id.site_list);
        // Seven taps on different sites stay below the eighth; the counter counts taps, not sites.
        for (int i = 0; i < 7; i++) {
            tap(sites, i);
        }
        assertNull(ShadowDialog.getLatestDialog());
        tap(sites, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
        dialog.dismiss();

        RatingPrompt.markRated(activity);
        for (int i = 0; i < 8; i++) {
            tap(sites, i);
        }
        // The latest dialog is still the one dismissed above, so this shows that the sixteenth tap
        // opened none.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void launchPromptComesOneSecondAfterThe3rd10thAnd20thStart() {
        List<Integer> prompted = new ArrayList<>();
        for (int start = 1; start <= 21; start++) {
            // Each launch creates a new activity; clearing the shadow's record lets the checks
            // below see only this start's dialog.
            ShadowDialog.reset();
            launch();
            assertNull(ShadowDialog.getLatestDialog());
            // The prompt is posted with a delay, so advancing the main looper's clock by one
            // second is what lets it appear.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null) {
                assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
                prompted.add(start);
            }
        }
        assertEquals(List.of(3, 10, 20), prompted);

        RatingPrompt.markRated(app());
        for (int start = 22; start <= 40; start++) {
            launch();
        }
        // One idle of a second covers the delayed posts of all nineteen starts at once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
