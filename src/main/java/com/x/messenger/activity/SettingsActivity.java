/*
 * Builds the settings screen from R.xml.settings and wires two preferences: one whose boolean
 * value posts or cancels the NotificationHelper notification as it changes, and one that clears
 * usage data through DataRepository and shows a toast once the callback returns.
 */
package com.x.messenger.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.x.messenger.activity.compat.DelegatePreferenceActivity;
import com.x.messenger.data.DataCallback;
import com.x.messenger.data.DataRepository;
import com.x.messenger.util2.NotificationHelper;

import messenger.all.messengerall.R;

public class SettingsActivity extends DelegatePreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        // The new value arrives as an Object and is cast to Boolean; returning true lets the
        // preference store it.
        findPreference("pref_show_notification").setOnPreferenceChangeListener((preference, show) -> {
            if((Boolean) show) {
                NotificationHelper.getInstance().showNotification(this);
            } else {
                NotificationHelper.getInstance().cancelNotifications();
            }
            return true;
        });
        findPreference("pref_clear_usage_data").setOnPreferenceClickListener(preference -> {
            DataRepository.getInstance().clearAppData(new DataCallback<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onResult(String result) {
                    Toast.makeText(SettingsActivity.this, R.string.usage_data_cleared,
                            Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        });
    }
}
