/*
 * Shows RatingDialog over a launched MainActivity and sets the rating bar directly; the change
 * alone is expected to act: up to 3 stars sends a feedback mail, 4 or more opens the store page,
 * and the negative button only closes.
 */
package com.x.messenger.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RatingBar;

import com.x.messenger.AppTest;
import com.x.messenger.activity.MainActivity;
import com.x.messenger.util2.RatingPrompt;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import messenger.all.messengerall.R;

public class RatingDialogTest extends AppTest {

    private static RatingDialog show(MainActivity activity) {
        RatingDialog dialog = new RatingDialog(activity);
        dialog.show();
        return dialog;
    }

    /**
     * Setting the rating from code fires the bar's change listener just as a user's touch would.
     */
    private static void rate(RatingDialog dialog, float stars) {
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(stars);
    }

    @Test
    public void threeStarsOrFewerOpenAFeedbackMailOrAToastWhenNoAppTakesIt() {
        MainActivity activity = launch();
        RatingDialog dialog = show(activity);
        rate(dialog, 3);

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        assertEquals("Feedback: Messengers", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("AppVersion: 1.0\n"));
        // After sending, the dialog is closed and the app marked rated, so no prompt follows.
        assertFalse(dialog.isShowing());
        assertTrue(RatingPrompt.isRated(activity));

        // With activity checking on, startActivity fails when nothing handles the mail intent, and
        // the dialog must answer with a toast instead.
        shadowOf(app()).checkActivities(true);
        rate(show(activity), 1);
        assertEquals("No e-mail app found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fourStarsOrMoreOpenTheStorePage() {
        MainActivity activity = launch();
        rate(show(activity), 4);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is expected to end with this app's package id.
        assertTrue(store.getDataString().endsWith("details?id=messenger.all.messengerall"));
        assertTrue(RatingPrompt.isRated(activity));
    }

    @Test
    public void negativeButtonOnlyCloses() {
        MainActivity activity = launch();
        RatingDialog dialog = show(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Closing without rating leaves the rated flag unset, so later prompts can still appear.
        assertFalse(RatingPrompt.isRated(activity));
    }
}
