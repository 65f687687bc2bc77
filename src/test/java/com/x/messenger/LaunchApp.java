package com.x.messenger;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.x.messenger.activity.MainActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.io.PrintStream;

import messenger.all.messengerall.R;

/**
 * The start command, left out of the test run: installs the packages named in -Dapps (comma
 * separated) with a launcher activity each, starts MainActivity from the launcher intent and prints
 * what its screen shows: the title, the messenger rows, an empty line, the site rows.
 */
public class LaunchApp extends AppTest {

    private static void printRows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView name = adapter.getView(i, null, list).findViewById(android.R.id.text1);
            System.out.println(name.getText());
        }
    }

    @Test
    public void start() throws Exception {
        for (String packageName : System.getProperty("apps", "").split(",")) {
            if (!packageName.isEmpty()) {
                installMessenger(packageName, packageName);
            }
        }
        // On a device System.err goes to the log, not to the screen.
        PrintStream err = System.err;
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        MainActivity activity;
        try {
            activity = launch();
        } finally {
            System.setErr(err);
        }
        System.out.println(activity.getTitle());
        printRows(activity.findViewById(R.id.messenger_list));
        System.out.println();
        printRows(activity.findViewById(R.id.site_list));
    }
}
