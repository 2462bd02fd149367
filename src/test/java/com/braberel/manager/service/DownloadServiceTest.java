/*
 * Runs DownloadService, the app-update download, under Robolectric against a local MockWebServer,
 * and checks its status broadcasts and the notification it posts. download starts the service with
 * the URL and waits until the newest broadcast reports success or failure. notification then reads
 * what was posted under id 1.
 */
package com.braberel.manager.service;

import static com.braberel.manager.Patrol.await;
import static com.braberel.manager.Patrol.broadcasts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.braberel.manager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-update download with its notifications and broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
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

    private List<Intent> download(String url) throws InterruptedException {
        Robolectric.buildService(DownloadService.class, new Intent().putExtra(DownloadService.EXTRA_DOWNLOAD_URL, url))
                .create().startCommand(0, 1);
        List<Intent> sent = new ArrayList<>();
        // The list is refilled on each check, so it ends as the complete ordered list. An empty
        // list is read as status 0, so the check never indexes into it.
        await(() -> {
            sent.clear();
            sent.addAll(broadcasts(DownloadService.ACTION_DOWNLOAD));
            int last = sent.isEmpty() ? 0 : sent.get(sent.size() - 1).getIntExtra(DownloadService.EXTRA_STATUS, 0);
            return last == DownloadService.STATUS_SUCCESS || last == DownloadService.STATUS_FAIL;
        });
        return sent;
    }

    private Notification notification() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification is looked up by id 1, the id these tests expect the service to post
        // under.
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void downloadBroadcastsProgressAndSuccessNotificationOpensInstaller() throws Exception {
        // The body is 30000 zero bytes with no throttling, yet a DOWNLOADING broadcast is still
        // expected right before success.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[30000])));

        List<Intent> sent = download(server.url("/app/new.apk").toString());

        assertEquals(DownloadService.STATUS_START, sent.get(0).getIntExtra(DownloadService.EXTRA_STATUS, 0));
        Intent progress = sent.get(sent.size() - 2);
        assertEquals(DownloadService.STATUS_DOWNLOADING, progress.getIntExtra(DownloadService.EXTRA_STATUS, 0));
        // The last progress broadcast must report a full 100 percent.
        assertEquals(100, progress.getIntExtra(DownloadService.EXTRA_PROGRESS, 0));
        // The success broadcast carries the saved file's path. Its name comes from the URL's last
        // segment, and its length must match the body exactly.
        File file = new File(sent.get(sent.size() - 1).getStringExtra(DownloadService.EXTRA_FILEPATH));
        assertEquals("new.apk", file.getName());
        assertEquals(30000, file.length());

        Notification notification = notification();
        assertEquals(app.getString(R.string.new_version_downloading_notification_success_text),
                notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("new_version_download", notification.getChannelId());
        // Tapping the success notification must open the downloaded file as an Android package
        // through ACTION_VIEW.
        Intent install = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void notFoundBroadcastsFailureWithTheUrl() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"msg\":\"not found\"}"));
        String url = server.url("/app/missing.apk").toString();

        List<Intent> sent = download(url);

        Intent fail = sent.get(sent.size() - 1);
        assertEquals(DownloadService.STATUS_FAIL, fail.getIntExtra(DownloadService.EXTRA_STATUS, 0));
        // The failure broadcast carries the URL that failed, and the notification switches to the
        // error text.
        assertEquals(url, fail.getStringExtra(DownloadService.EXTRA_DOWNLOAD_URL));
        assertEquals(app.getString(R.string.new_version_downloading_notification_error_text),
                notification().extras.getString(Notification.EXTRA_TEXT));
        assertEquals(2, sent.size()); // start, failure
    }
}
