/*
 * Builds the subject and body of the feedback e-mail. The subject joins a localized label with the
 * app name. The body starts with two blank lines for the user's own text, followed by the Android
 * release, the app version name and the device maker and model.
 */
package com.x.messenger.util2;

import android.content.Context;
import android.os.Build;

import com.x.messenger.util.AppInfo;

import messenger.all.messengerall.R;

public class FeedbackUtils {

    public static String getFeedbackSubject(Context context) {
        return context.getString(R.string.feedback_subject) +
                ": " +
                context.getString(R.string.app_name);
    }

    public static String getFeedbackBody(Context context) {
        return  "\n\n" +
                "AndroidVersion: " + Build.VERSION.RELEASE + "\n" +
                "AppVersion: " + AppInfo.getVersionName(context) + "\n" +
                "Device: " + Build.MANUFACTURER + "\t-\t" + Build.MODEL + "\n";
    }
}
