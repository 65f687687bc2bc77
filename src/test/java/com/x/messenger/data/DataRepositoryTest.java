/*
 * Checks that getInstalledApps merges the database rows with the launcher packages and sorts them,
 * and that two overlapping requests do not duplicate entries.
 */
package com.x.messenger.data;

import static org.junit.Assert.assertEquals;

import com.x.messenger.AppTest;
import com.x.messenger.data.db.AppDao;
import com.x.messenger.data.db.AppDatabase;
import com.x.messenger.data.entity.AppEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataRepositoryTest extends AppTest {

    /**
     * Appends each delivered list, so the size of results shows how many callbacks fired.
     */
    private static DataCallback<List<AppEntity>> collectInto(List<List<AppEntity>> results) {
        return new DataCallback<List<AppEntity>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(List<AppEntity> result) {
                results.add(result);
            }
        };
    }

    @Test
    public void installedMessengersSyncWithTheDatabaseMostOpenedThenMostRecentFirst() throws Exception {
        settle();
        AppDao dao = AppDatabase.getInstance().appDao();
        inBackground(() -> {
            // WhatsApp and Viber tie at 2 opens, so Viber's later time 300 puts it first; kik has
            // the most opens but is never installed.
            dao.insert(stored("com.whatsapp", 2, 100));
            dao.insert(stored("com.viber.voip", 2, 300));
            dao.insert(stored("kik.android", 9, 900));
            return null;
        });
        installMessenger("com.whatsapp", "WhatsApp");
        installMessenger("com.viber.voip", "Viber");
        // Telegram has no stored row, so it is expected at the end with a new row of 0 opens.
        installMessenger("org.telegram.messenger", "Telegram");

        List<List<AppEntity>> results = new ArrayList<>();
        DataRepository.getInstance().getInstalledApps(collectInto(results));
        settle();

        List<String> names = new ArrayList<>();
        for (AppEntity app : results.get(0)) {
            names.add(app.getName());
        }
        assertEquals(List.of("Viber", "WhatsApp", "Telegram"), names);
        assertEquals(100, results.get(0).get(1).getLastOpenTime());
        Map<String, Integer> rows = new HashMap<>();
        for (AppEntity row : storedRows()) {
            rows.put(row.getPackageName(), row.getOpenedTimes());
        }
        // Exact map equality also shows kik's row was removed, as it is not installed.
        assertEquals(Map.of("com.whatsapp", 2, "com.viber.voip", 2, "org.telegram.messenger", 0), rows);
    }

    @Test
    public void aSecondRequestDuringTheFirstLoadListsEachMessengerOnce() throws Exception {
        installMessenger("com.whatsapp", "WhatsApp");
        List<List<AppEntity>> results = new ArrayList<>();
        DataRepository.getInstance().getInstalledApps(collectInto(results));
        // The second request comes before settle runs the first load, yet both callbacks fire and
        // WhatsApp appears once.
        DataRepository.getInstance().getInstalledApps(collectInto(results));
        settle();

        assertEquals(2, results.size());
        assertEquals(1, results.get(1).size());
    }
}
