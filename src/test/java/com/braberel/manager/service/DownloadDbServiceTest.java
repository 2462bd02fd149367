/*
 * Drives DownloadDbService under Robolectric against a local MockWebServer, then checks what it
 * broadcasts and what it leaves in the app's databases folder. Each test queues canned responses
 * and starts the service through download, which waits for a final status broadcast. It then
 * checks the broadcast sequence and the files. The server starts before each test and shuts down
 * after it, so every test has its own response queue. The last test instead holds the service's
 * worker looper so that two start commands are queued before either one runs.
 */
package com.braberel.manager.service;

import static com.braberel.manager.Patrol.await;
import static com.braberel.manager.Patrol.broadcasts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The database download into the databases folder. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDbServiceTest {
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The download broadcasts, once one of them tells success or failure. */
    private List<Intent> download(String url) throws InterruptedException {
        // The URL and the lastModifyTime value travel as extras, and startCommand runs
        // onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(DownloadDbService.class,
                new Intent().putExtra("url", url).putExtra("lastModifyTime", "20240101")).create().startCommand(0, 1);
        List<Intent> sent = new ArrayList<>();
        // The list is cleared and refilled on every check, so it ends as the full ordered set of
        // broadcasts. The wait ends once the newest broadcast has a status above DOWNING, which
        // relies on the success and failure codes being numbered above START_DOWN and DOWNING.
        await(() -> {
            sent.clear();
            sent.addAll(broadcasts(DownloadDbService.DOWNLOAD_DB_ACTION));
            return !sent.isEmpty() && status(sent.get(sent.size() - 1)) > DownloadDbService.DOWNING;
        });
        return sent;
    }

    private static int status(Intent intent) {
        // A broadcast without the status extra reads as 0.
        return intent.getIntExtra(DownloadDbService.DOWNLOAD_DB_EXTRA_STATUS, 0);
    }

    @Test
    public void databaseIsSavedUnderDatabasesWithStartProgressSuccess() throws Exception {
        // Distinct first and last bytes make a truncated, shifted or padded copy fail the byte
        // comparison below.
        byte[] db = new byte[6000];
        db[0] = 'S';
        db[5999] = 'Q';
        // Sending 1000 bytes every 200 ms spreads the 6000 bytes over about six chunks, so there
        // is time for a progress broadcast between start and success.
        server.enqueue(new MockResponse().setBody(new Buffer().write(db)).throttleBody(1000, 200, TimeUnit.MILLISECONDS));

        List<Intent> sent = download(server.url("/files/device.db").toString());

        assertEquals(DownloadDbService.START_DOWN, status(sent.get(0)));
        assertEquals(DownloadDbService.DOWNING, status(sent.get(1)));
        assertTrue(sent.get(1).getIntExtra(DownloadDbService.DOWNLOAD_DB_EXTRA_PROGRESS, 0) > 0);
        Intent success = sent.get(sent.size() - 1);
        assertEquals(DownloadDbService.DOWN_SUCCESS, status(success));
        assertEquals("20240101", success.getStringExtra(DownloadDbService.DOWNLOAD_DB_EXTRA_LMT));
        // The saved file takes its name from the last segment of the URL path, here device.db.
        assertArrayEquals(db, Files.readAllBytes(app.getDatabasePath("device.db").toPath()));
    }

    @Test
    public void notFoundBroadcastsFailureWithTheUrl() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"msg\":\"not found\"}"));
        String url = server.url("/files/missing.db").toString();

        List<Intent> sent = download(url);
        // For a 404, only the failure is broadcast, with no START_DOWN before it.
        assertEquals(1, sent.size());
        Intent fail = sent.get(0);
        assertEquals(DownloadDbService.DOWN_FAIL, status(fail));
        assertEquals(url, fail.getStringExtra(DownloadDbService.DOWNLOAD_DB_EXTRA_URL));
    }

    @Test
    public void aDownloadCutOffKeepsTheOldDatabaseAndLeavesNoPart() throws Exception {
        File old = app.getDatabasePath("device.db");
        // The databases folder may not exist yet in a fresh Robolectric app, so it is created
        // before the old file is written.
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[6000]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));

        List<Intent> sent = download(server.url("/files/device.db").toString());
        assertEquals(DownloadDbService.DOWN_FAIL, status(sent.get(sent.size() - 1)));
        assertEquals("old", new String(Files.readAllBytes(old.toPath()), StandardCharsets.UTF_8));
        // After the cut, the old content must be intact and no .part file may remain next to it.
        assertFalse(new File(old.getPath() + ".part").exists());
    }

    @Test
    public void twoStartsBeforeTheWorkerRunsDownloadBothFiles() throws Exception {
        server.enqueue(new MockResponse().setBody("A"));
        server.enqueue(new MockResponse().setBody("B"));
        DownloadDbService service = Robolectric.buildService(DownloadDbService.class).create().get();
        // The private worker looper is read by reflection. Pausing it keeps both start commands
        // queued until unPause, so the second arrives before the first download begins.
        Looper worker = ReflectionHelpers.getField(service, "mServiceLooper");
        shadowOf(worker).pause();
        service.onStartCommand(new Intent().putExtra("url", server.url("/files/a.db").toString()), 0, 1);
        service.onStartCommand(new Intent().putExtra("url", server.url("/files/b.db").toString()), 0, 2);
        shadowOf(worker).unPause();

        await(() -> app.getDatabasePath("a.db").exists() && app.getDatabasePath("b.db").exists());
        // MockWebServer hands out requests in arrival order, so this also shows the downloads ran
        // a first, then b.
        assertEquals("/files/a.db", server.takeRequest().getPath());
        assertEquals("/files/b.db", server.takeRequest().getPath());
    }
}
