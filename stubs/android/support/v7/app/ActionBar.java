/*
 * Stand-in for the support library's ActionBar, whose served AAR names its members otherwise:
 * wraps the platform action bar.
 */
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Shows Home as Up.
     */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
