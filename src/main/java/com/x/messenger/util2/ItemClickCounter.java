/*
 * Lazily created singleton that keeps a running count of item clicks in shared preferences under a
 * single key, so the count survives restarts; DataRepository resets it when app data is cleared.
 */
package com.x.messenger.util2;

import com.x.messenger.App;
import com.x.messenger.util.PrefsHelper;

public class ItemClickCounter {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile ItemClickCounter instance;

    public static ItemClickCounter getInstance() {
        if(instance == null) {
            synchronized (ItemClickCounter.class) {
                if(instance == null) {
                    instance = new ItemClickCounter();
                }
            }
        }
        return instance;
    }

    private int getClickCount() {
        return PrefsHelper.getInt(App.getContext(),
                "pref_total_item_clicks",0);
    }

    private void incrementClickCount() {
        PrefsHelper.putInt(App.getContext(),
                "pref_total_item_clicks",getClickCount() + 1);
    }

    // Counts the click and returns true on every eighth one.
    public boolean registerClickAndCheck() {
        incrementClickCount();
        // The count is read back after the increment, so going from 7 to 8 returns true, 9 through
        // 15 return false, and 16 returns true again.
        return getClickCount() % 8 == 0;
    }

    public void resetClickCount() {
        PrefsHelper.putInt(App.getContext(),
                "pref_total_item_clicks",0);
    }

}
