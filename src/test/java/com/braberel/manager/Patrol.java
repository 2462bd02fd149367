package com.braberel.manager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Shared by the patrol tests: waiting for io work, the broadcasts sent, and a server of to-inspect devices. */
public final class Patrol {
    private Patrol() {
    }

    /** Runs the main looper until the condition holds (io threads get up to 5 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met");
    }

    /** The broadcasts the app has sent with this action, in order. */
    public static List<Intent> broadcasts(String action) {
        List<Intent> sent = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                sent.add(intent);
            }
        }
        return sent;
    }

    public static String task(String id, String site, String planEndTime, String type, String executorId) {
        return "{\"inspectLogId\":\"" + id + "\",\"inspectSite\":\"" + site + "\",\"planEndTime\":\"" + planEndTime
                + "\",\"inspectType\":\"" + type + "\",\"inspectStatus\":\"1\",\"executorId\":\"" + executorId + "\"}";
    }

    /** method "1" Bluetooth (beacon uuid/major/minor fixed), "2" QR code */
    public static String device(String num, String method, String... tasks) {
        return "{\"inspectNum\":\"" + num + "\",\"inspectMethod\":\"" + method
                + "\",\"bluetoothUuid\":\"fda50693-a4e2-4fb1-afcf-c6eb07647825\",\"major\":\"10\",\"minor\":\"7\""
                + ",\"inspectList\":[" + String.join(",", tasks) + "]}";
    }

    /** Serves getToInspectList pages (curPage, pageSize) of the given devices in the envelope. */
    public static void serve(MockWebServer server, String... devices) {
        final List<String> all = Arrays.asList(devices);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                if (!url.encodedPath().equals("/inspection/getToInspectList")) {
                    return new MockResponse().setResponseCode(404).setBody("{\"msg\":\"not found\"}");
                }
                int page = Integer.parseInt(url.queryParameter("curPage"));
                int size = Integer.parseInt(url.queryParameter("pageSize"));
                List<String> slice = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
                return new MockResponse().setBody("{\"status\":\"100\",\"msg\":\"\",\"data\":{\"resultList\":["
                        + String.join(",", slice) + "]}}");
            }
        });
    }
}
