/*
 * Launches ToInspectListActivity under Robolectric against a MockWebServer and checks how its
 * ToInspectListFragment loads, pages, filters and searches devices. serve gives the server the
 * device list, and launch builds the activity from an intent whose extras choose the mode. The
 * tests then wait on the fragment's adapter and refresh state before checking rows, requests and
 * views. launch and nums are package-level so StartInspectionTest can reuse them.
 */
package com.braberel.manager.ui.inspection;

import static com.braberel.manager.Patrol.await;
import static com.braberel.manager.Patrol.device;
import static com.braberel.manager.Patrol.serve;
import static com.braberel.manager.Patrol.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braberel.manager.R;
import com.braberel.manager.ui.inspection.bean.InspectionDeviceBean;
import com.braberel.manager.uitls.DateUtils;
import com.wi.share.xiang.yuan.Server;

import java.util.ArrayList;
import java.util.List;

import cn.com.uama.retrofitmanager.RetrofitManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The to-inspect list in its launcher. */
@RunWith(RobolectricTestRunner.class)
public class ToInspectListFragmentTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Server.I.setDefCommunityId("1");
        // Community "1" and user "1" are set before each test, and the first request's communityId
        // below comes from here.
        Server.I.setId("1");
        RetrofitManager.init(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Removes the single-thread io scheduler the paging test installs, so later tests run io
        // work on the normal scheduler again.
        RxJavaPlugins.setIoSchedulerHandler(null);
        server.shutdown();
    }

    static ToInspectListFragment launch(Intent intent) {
        ToInspectListActivity activity = Robolectric.buildActivity(ToInspectListActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), ToInspectListActivity.class)).setup().get();
        // Idling the main looper lets the fragment transaction and the first refresh start before
        // the fragment is looked up in the content container.
        shadowOf(Looper.getMainLooper()).idle();
        return (ToInspectListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static List<String> nums(ToInspectListFragment fragment) {
        // Collects inspect numbers in adapter order, so the list can be compared with the expected
        // devices.
        List<String> nums = new ArrayList<>();
        for (InspectionDeviceBean bean : fragment.adapter.getData()) {
            nums.add(bean.getInspectNum());
        }
        return nums;
    }

    @Test
    public void refreshSavesServerDevicesAndListShowsTwentyThenRestOnLoadMore() throws Exception {
        String[] devices = new String[25];
        for (int i = 0; i < 25; i++) {
            // %02d keeps the numbers two digits wide, D00 to D24, so the first and last rows read
            // D00 and D24.
            devices[i] = device(String.format("D%02d", i), "2", task("L" + i, "1号楼" + i, "2030-01-01 10:00:00", "1", ""));
        }
        serve(server, devices);
        // io work in turn: each cache page answers before its count query
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());

        ToInspectListFragment fragment = launch(new Intent());
        // The first screen holds 20 devices even though all 25 were fetched.
        await(() -> fragment.adapter.getData().size() == 20 && !fragment.refreshLayout.isRefreshing());
        assertEquals("D00", fragment.adapter.getItem(0).getInspectNum());
        assertEquals(2, server.getRequestCount()); // server pages 1 (20) and 2 (5)
        HttpUrl first = server.takeRequest().getRequestUrl();
        assertEquals("1", first.queryParameter("communityId"));
        assertEquals("1", first.queryParameter("curPage"));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.patrol_empty).getVisibility());
        // Layout creates the view holders that findViewHolderForAdapterPosition needs.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 480, 800);
        TextView row = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.patrol_device_tasks);
        // A row shows the task's site and plan time separated by two spaces.
        assertEquals("1号楼0  2030-01-01 10:00:00", row.getText().toString());

        // Scrolling to position 20 brings the footer after row 19 into view, which loads the
        // remaining 5 rows.
        fragment.recyclerView.scrollToPosition(20); // the load-more footer shows
        fragment.recyclerView.layout(0, 0, 480, 800);
        await(() -> fragment.adapter.getData().size() == 25);
        assertEquals("D24", fragment.adapter.getItem(24).getInspectNum());
        assertEquals(25, fragment.adapter.getItemCount()); // all loaded: no footer
    }

    @Test
    public void planFinishTimeAndTypeFiltersKeepMatchingTasks() throws Exception {
        // The dates are built from the current day, so the time filter has one task today and one
        // tomorrow whatever day the test runs.
        String today = DateUtils.getNowDate() + " 18:00:00";
        String tomorrow = DateUtils.getBeforeAndAfterDate(1) + " 09:00:00";
        serve(server, device("A", "2", task("a", "东门", today, "1", "")),
                device("B", "2", task("b", "西门", tomorrow, "1", "")),
                device("C", "2", task("c", "南门", today, "2", "")));

        // planFinishTimeType 1 with inspectionType "1" keeps only A, because B is due tomorrow and
        // C has type "2".
        ToInspectListFragment fragment = launch(new Intent().putExtra("planFinishTimeType", 1).putExtra("inspectionType", "1"));
        await(() -> server.getRequestCount() == 1 && nums(fragment).equals(List.of("A")));

        fragment.getView().findViewById(R.id.patrol_filter).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The filter dialog's custom view holds a group whose second child is the RadioGroup of
        // time choices.
        ViewGroup body = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        RadioGroup times = (RadioGroup) body.getChildAt(1);
        times.getChildAt(2).performClick(); // 明天
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> nums(fragment).equals(List.of("B")));

        // The second round clicks the radio button and OK button kept from the first dialog.
        fragment.getView().findViewById(R.id.patrol_filter).performClick();
        times.getChildAt(0).performClick(); // 全部, the type filter stays
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> nums(fragment).equals(List.of("A", "B")));
    }

    @Test
    public void searchModeLoadsOnlyOnSearchAndShowsAllMatches() throws Exception {
        String[] devices = new String[23];
        for (int i = 0; i < 23; i++) {
            // 22 sites share one keyword and one does not, so a match count above the 20-row page
            // shows that search results are not paged.
            devices[i] = device("S" + i, "2", task("s" + i, i < 22 ? "北区" + i : "南区", "2030-01-01 10:00:00", "1", ""));
        }
        serve(server, devices);

        ToInspectListFragment fragment = launch(new Intent().putExtra("isSearch", true));
        View view = fragment.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.patrol_search_bar).getVisibility());
        // In search mode, pull-to-refresh is off and nothing is fetched until a search is made.
        // The 200 ms pause gives any stray request time to arrive.
        assertFalse(fragment.refreshLayout.isEnabled());
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());

        ((TextView) view.findViewById(R.id.patrol_search_box)).setText("北区");
        view.findViewById(R.id.patrol_search).performClick();
        await(() -> fragment.adapter.getData().size() == 22); // no paging in search mode

        ((TextView) view.findViewById(R.id.patrol_search_box)).setText("无此地");
        view.findViewById(R.id.patrol_search).performClick();
        // A keyword with no match empties the list and shows the empty view.
        await(() -> fragment.adapter.getData().isEmpty() && view.findViewById(R.id.patrol_empty).getVisibility() == View.VISIBLE);
        assertTrue(server.getRequestCount() >= 2);
    }
}
