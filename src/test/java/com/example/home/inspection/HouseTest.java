package com.example.home.inspection;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.example.home.inspection.upload.ImageUploader;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.SpaceDto;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Shared set-up: a MockWebServer answering by path (regex) as Server.I's hosts and the upload URL,
 * activities launched and destroyed, and waiting for io work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HouseTest {

    private final Map<String, Deque<MockResponse>> answers = new LinkedHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    protected MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // Butter Knife's debounced clicks share one static switch, re-enabled by a main-looper post
        // that a test ending right after a click leaves unrun
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                synchronized (answers) {
                    for (Map.Entry<String, Deque<MockResponse>> e : answers.entrySet()) {
                        if (Pattern.compile(e.getKey()).matcher(request.getPath()).find()) {
                            Deque<MockResponse> q = e.getValue();
                            return q.size() > 1 ? q.poll() : q.peek();
                        }
                    }
                }
                return new MockResponse().setResponseCode(404).setBody("{\"msg\":\"no answer\"}");
            }
        });
        server.start();
        String base = server.url("/").toString();
        Server.I.setHost1(base);
        Server.I.setApiAddress(base);
        Server.I.setDefCommunityId("c1");
        ImageUploader.init(new UploadConfig() {
            @Override
            public String uploadUrl() {
                return base + "api/houseInspect/file/upload";
            }
        });
    }

    @After
    public void stop() throws Exception {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        server.shutdown();
    }

    /**
     * Answers requests whose path matches regex with the bodies in turn (the last one repeats), in
     * place of an earlier answer to the same regex; a body "!msg" is a failure {"msg": msg} with
     * status 500.
     */
    protected void answer(String regex, String... bodies) {
        MockResponse[] responses = new MockResponse[bodies.length];
        for (int i = 0; i < bodies.length; i++) {
            String b = bodies[i];
            responses[i] = b.startsWith("!") ? new MockResponse().setResponseCode(500).setBody("{\"msg\":\"" + b.substring(1) + "\"}")
                    : new MockResponse().setBody(b);
        }
        answer(regex, responses);
    }

    protected void answer(String regex, MockResponse... responses) {
        synchronized (answers) {
            answers.put(regex, new ArrayDeque<>(Arrays.asList(responses)));
        }
    }

    /**
     * The requests so far whose path matches regex, as "PATH BODY".
     */
    protected List<String> requests(String regex) {
        Pattern p = Pattern.compile(regex);
        return requests.stream().filter(r -> p.matcher(r.getPath()).find())
                .map(r -> r.getPath() + " " + r.getBody().clone().readUtf8()).collect(Collectors.toList());
    }

    protected <T extends Activity> T launch(Class<T> clazz, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> c = Robolectric.buildActivity(clazz, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until condition holds (io threads answer meanwhile), at most 10 s.
     */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    protected static void untilToast(String text) throws InterruptedException {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Lays the list out and returns the row at position.
     */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a row the way a finger does: on its "root" view when it has one.
     */
    protected static void tapRow(RecyclerView rv, int position) {
        View row = row(rv, position);
        View root = row.findViewById(R.id.root);
        (root != null ? root : row).performClick();
        idle();
    }

    protected static SpaceDto space(String id) {
        SpaceDto dto = new SpaceDto();
        dto.setId(id);
        return dto;
    }

    /**
     * Picks one new picture in the album: the "add" tile at position of rv opens the album, which
     * lists the pictures folder; the first file is ticked and confirmed, and the result goes back.
     */
    protected static void pickPhoto(Activity activity, RecyclerView rv, int position) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            out.write(new byte[]{1, 2, 3});
        }
        row(rv, position).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        Intent albumIntent = shadow.getNextStartedActivityForResult().intent;
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, albumIntent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        root.getChildAt(2).performClick();
        shadow.receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        idle();
    }
}
