/*
 * Decides when to offer the rating dialog and stores whether the user has already rated, both in
 * shared preferences. Each call made while the app is unrated counts as one launch; RatingDialog
 * calls markRated, which stops the counting.
 */
package com.x.messenger.util2;

import android.content.Context;
import android.os.CountDownTimer;

import com.x.messenger.activity.MainActivity;
import com.x.messenger.dialog.RatingDialog;
import com.x.messenger.util.PrefsHelper;

public class RatingPrompt {

    // Offers the rating dialog one second after the 3rd, 10th and 20th launch.
    public static void showRatingPromptIfNeeded(final Context context) {
        if(RatingPrompt.isRated(context)) {
            return;
        }
        // The counter defaults to 1: the first call sees 1 and stores 2, so the third call sees 3
        // and schedules the dialog.
        int openTimes = PrefsHelper.getInt(context,"pref_open_app_times",1);
        PrefsHelper.putInt(context,"pref_open_app_times",openTimes + 1);
        if(openTimes == 3 || openTimes == 10 || openTimes == 20) {
            CountDownTimer timer = new CountDownTimer(1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Checked after the delay because the activity may have begun finishing
                    // meanwhile, and a dialog needs a running activity window.
                    if(context instanceof MainActivity && !((MainActivity)context).isFinishing()) {
                        new RatingDialog(context).show();
                    }
                }
            };
            timer.start();
        }
    }

    public static boolean isRated(Context context) {
        return PrefsHelper.getBoolean(context,"pref_is_rated",false);
    }

    public static void markRated(Context context) {
        PrefsHelper.putBoolean(context,"pref_is_rated",true);
    }
}
