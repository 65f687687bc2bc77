/*
 * Gives a PreferenceActivity an AppCompat action bar, menu inflater and content views by
 * forwarding those calls to one lazily created AppCompatDelegate. Lifecycle callbacks call the
 * platform superclass and then the delegate, except onCreate, where the delegate is set up before
 * super.onCreate. Subclasses get an up arrow in the action bar that behaves like the back button.
 */
package com.x.messenger.activity.compat;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public abstract class DelegatePreferenceActivity extends PreferenceActivity {

    /**
     * Created on first use by getDelegate and then reused, so every forwarded call and lifecycle
     * event reaches the same delegate.
     */
    private AppCompatDelegate delegate;

    private AppCompatDelegate getDelegate() {
        if(delegate == null) {
            // The null argument means no AppCompatCallback is supplied to the delegate.
            delegate = AppCompatDelegate.create(this,null);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public void addContentView(View view,ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view,params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view factory has to be installed before super.onCreate, which is why the delegate is
        // set up ahead of the platform call here.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme provides no action bar, so the check
        // avoids a NullPointerException in that case.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected  void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the home (up) item is acted on, but every item returns true, so any selection is
        // reported as consumed.
        switch(itemId) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onTitleChanged(CharSequence title,int color) {
        super.onTitleChanged(title,color);
        // Keeps the AppCompat action bar title in step with the platform title whenever it
        // changes.
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Content goes through the delegate so it is placed inside the delegate's decor, beneath
        // the support action bar.
        getDelegate().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view,ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view,params);
    }
}
