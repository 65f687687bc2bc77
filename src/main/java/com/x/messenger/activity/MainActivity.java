/*
 * Shows installed messengers loaded by DataRepository and cached sites in two lists, each row
 * drawn by showRow with a name and icon. A messenger tap launches the package, raises its open
 * count and last open time, stores the row on the background executor and re-sorts the adapter; a
 * site tap opens its link. Both taps first go through registerClick, which may show RatingDialog.
 */
package com.x.messenger.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.x.messenger.App;
import com.x.messenger.data.DataCallback;
import com.x.messenger.data.DataRepository;
import com.x.messenger.data.db.AppDatabase;
import com.x.messenger.data.entity.AppEntity;
import com.x.messenger.data.entity.WebEntity;
import com.x.messenger.dialog.RatingDialog;
import com.x.messenger.util2.ItemClickCounter;
import com.x.messenger.util2.RatingPrompt;

import java.util.List;

import messenger.all.messengerall.R;

public class MainActivity extends AppCompatActivity {

    private ListView messengerList;
    private ListView siteList;
    /**
     * Set only when the installed apps arrive; a messenger tap can only come after that, as the
     * list has no rows before its adapter is set.
     */
    private ArrayAdapter<AppEntity> messengers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        messengerList = findViewById(R.id.messenger_list);
        siteList = findViewById(R.id.site_list);
        messengerList.setOnItemClickListener((parent, view, position, id) ->
                openMessenger((AppEntity) parent.getItemAtPosition(position)));
        siteList.setOnItemClickListener((parent, view, position, id) ->
                openSite((WebEntity) parent.getItemAtPosition(position)));

        DataRepository.getInstance().getInstalledApps(new DataCallback<List<AppEntity>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(List<AppEntity> apps) {
                // The superclass getView inflates or reuses an activity_list_item row and writes
                // toString into text1; showRow then overwrites that text with the name and sets
                // the icon.
                messengers = new ArrayAdapter<AppEntity>(MainActivity.this,
                        android.R.layout.activity_list_item, android.R.id.text1, apps) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        AppEntity app = getItem(position);
                        return showRow(super.getView(position, convertView, parent),
                                app.getName(), app.getDrawable());
                    }
                };
                messengerList.setAdapter(messengers);
            }
        });
        DataRepository.getInstance().getCachedItems(new DataCallback<List<WebEntity>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(List<WebEntity> sites) {
                siteList.setAdapter(new ArrayAdapter<WebEntity>(MainActivity.this,
                        android.R.layout.activity_list_item, android.R.id.text1, sites) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        WebEntity site = getItem(position);
                        // Sites carry an icon resource id, resolved here through the activity's
                        // getDrawable, while apps carry a ready drawable.
                        return showRow(super.getView(position, convertView, parent),
                                site.getName(), getDrawable(site.getIconDrawableId()));
                    }
                });
            }
        });
        // Runs on each creation of the activity; whether a prompt actually appears is left to
        // RatingPrompt.
        RatingPrompt.showRatingPromptIfNeeded(this);
    }

    /**
     * Expects a row with text1 and icon views, as activity_list_item has, and returns the same
     * view so getView can hand it back.
     */
    private static View showRow(View row, CharSequence name, Drawable icon) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(name);
        ((ImageView) row.findViewById(android.R.id.icon)).setImageDrawable(icon);
        return row;
    }

    private void registerClick() {
        // The counter is asked first, so every tap is counted even once the app is rated; the
        // dialog needs a counter hit and no recorded rating.
        if(ItemClickCounter.getInstance().registerClickAndCheck() && !RatingPrompt.isRated(this)) {
            new RatingDialog(this).show();
        }
    }

    private void openMessenger(AppEntity app) {
        registerClick();
        // Null when the package has no launcher activity; the open count is still raised in that
        // case.
        Intent intent = getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if(intent != null) {
            startActivity(intent);
        }
        app.setOpenedTimes(app.getOpenedTimes() + 1);
        app.setLastOpenTime(System.currentTimeMillis());
        // The lambda captures the same entity just changed, so the stored row gets the new count
        // and time; Room work must stay off the main thread.
        App.getExecutors().runInBackground(() -> AppDatabase.getInstance().appDao().update(app));
        // The adapter holds the repository's cached list, so the cache keeps the new order too.
        messengers.sort(AppEntity::compareWith);
    }

    private void openSite(WebEntity site) {
        registerClick();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(site.getLink())));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
