/*
 * Walks the start button of a ToInspectListFragment row through its Bluetooth and QR-code paths
 * and the screens they open, using Robolectric shadows to control the Bluetooth adapter, dialogs,
 * toasts and started activities. Each test serves devices from a MockWebServer and launches the
 * list through ToInspectListFragmentTest.launch. It then taps a row's start button and answers
 * whatever comes next: a dialog, a beacon scan result or a scanner activity's result. host records
 * the activities the list's activity starts and takes their results, so a test can hand a result
 * back as if the started screen had finished. Devices given type "1" go the Bluetooth way here,
 * and those given "2" go through QR code.
 */
package com.braberel.manager.ui.inspection;

import static com.braberel.manager.Patrol.await;
import static com.braberel.manager.Patrol.device;
import static com.braberel.manager.Patrol.serve;
import static com.braberel.manager.Patrol.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braberel.manager.R;
import com.wi.share.xiang.yuan.Server;

import java.time.Duration;

import cn.com.uama.retrofitmanager.RetrofitManager;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starting an inspection from a row, by Bluetooth or QR code, one task or several. */
@RunWith(RobolectricTestRunner.class)
public class StartInspectionTest {
    private final MockWebServer server = new MockWebServer();
    private ToInspectListFragment fragment;
    private ShadowActivity host;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The community and the current user both start as "1". The executor test changes the user
        // id and then sets it back.
        Server.I.setDefCommunityId("1");
        Server.I.setId("1");
        // All API calls go to the mock server, whose base URL changes with each test.
        RetrofitManager.init(server.url("/").toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void launch(Intent intent, String... devices) throws Exception {
        serve(server, devices);
        fragment = ToInspectListFragmentTest.launch(intent);
        // Waits for one row per served device and for the refresh spinner to stop, so later taps
        // find a settled list.
        await(() -> fragment.adapter.getData().size() == devices.length && !fragment.refreshLayout.isRefreshing());
        host = shadowOf(fragment.requireActivity());
    }

    private void start(int position) {
        // Measuring and laying out the RecyclerView at 480 by 800 creates the view holders.
        // Without it, findViewHolderForAdapterPosition finds nothing.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 480, 800);
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.patrol_device_start).performClick();
        // Running the main looper lets the click's posted work, a dialog or an activity start,
        // happen before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts row 0 (a QR device) and answers the scanner with the code. */
    private void scan(String code) {
        start(0);
        // getNextStartedActivity also consumes the scanner intent, so a later call sees only what
        // the scan result opens.
        host.receiveResult(host.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("qrcode", code));
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click runs the dialog's follow-up before the test checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails at once if the newest dialog shows a different message, and otherwise returns that
        // dialog for confirm.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    private static byte[] beacon(int major, int minor) {
        // The 30-byte record starts with the 29 bytes of head, and its last byte stays zero. major
        // and minor go in as single bytes at indexes 26 and 28, each after a zero byte, so values
        // above 255 keep only their low 8 bits. For example, beacon(10, 8) puts 10 at index 26 and
        // 8 at index 28.
        byte[] record = new byte[30];
        byte[] head = {2, 1, 6, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15,
                (byte) 0xfd, (byte) 0xa5, 0x06, (byte) 0x93, (byte) 0xa4, (byte) 0xe2, 0x4f, (byte) 0xb1,
                (byte) 0xaf, (byte) 0xcf, (byte) 0xc6, (byte) 0xeb, 0x07, 0x64, 0x78, 0x25, 0, (byte) major, 0, (byte) minor};
        System.arraycopy(head, 0, record, 0, head.length);
        return record;
    }

    @Test
    public void bluetoothOffThenBeaconNotFoundThenContinueOpensTheTask() throws Exception {
        launch(new Intent(), device("B1", "1", task("t1", "配电房", "2030-01-01 10:00:00", "1", "")));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is off when start is tapped, so the first thing shown is the dialog asking to
        // turn it on.
        shadowOf(adapter).setEnabled(false);

        start(0);
        AlertDialog off = dialog("请先开启蓝牙，才能进行巡查。");
        // Bluetooth is turned on before confirming, so confirming goes on to the beacon scan
        // instead of stopping again.
        shadowOf(adapter).setEnabled(true);
        confirm(off);
        // Only one beacon is reported, and eleven seconds of main-looper time pass with no match
        // for B1. The list then gives up and asks whether to go on without Bluetooth.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, beacon(10, 8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // a beacon of another minor: not found

        // Confirming the no-Bluetooth dialog still opens the single task's detail.
        confirm(dialog(RuntimeEnvironment.getApplication().getString(R.string.no_ble_for_inspection)));
        Intent detail = host.getNextStartedActivity();
        assertEquals(ToInspectTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("配电房", detail.getStringExtra("inspectSite"));
        assertEquals("t1", detail.getStringExtra("inspectLogId"));
    }

    @Test
    public void beaconFoundWithSeveralTasksOpensChooserThenDetailAndOkRefreshes() throws Exception {
        launch(new Intent(), device("B2", "1", task("t1", "水泵房", "2030-01-01 10:00:00", "1", ""),
                task("t2", "消防通道", "2030-01-01 11:00:00", "1", "")));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);

        start(0);
        // With minor 7 the beacon matches B2 here. Because B2 has two tasks, a chooser marked as
        // connected opens instead of a detail.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, beacon(10, 7));
        shadowOf(Looper.getMainLooper()).idle();
        Intent choose = host.getNextStartedActivity();
        assertEquals(ChooseInspectionTaskActivity.class.getName(), choose.getComponent().getClassName());
        assertTrue(choose.getBooleanExtra("isConnected", false));

        ChooseInspectionTaskActivity chooser = Robolectric.buildActivity(ChooseInspectionTaskActivity.class, choose).setup().get();
        // The chooser's ListView is taken as the first child of its content view. Its adapter is
        // filled asynchronously, hence the wait for two rows.
        ListView list = (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 is the second task, so the detail shows its site.
        list.performItemClick(null, 1, 1);
        Intent detailIntent = shadowOf(chooser).getNextStartedActivity();
        assertEquals("消防通道", detailIntent.getStringExtra("inspectSite"));

        ToInspectTaskDetailActivity detail = Robolectric.buildActivity(ToInspectTaskDetailActivity.class, detailIntent).setup().get();
        assertEquals("消防通道", ((TextView) detail.findViewById(R.id.patrol_task_site)).getText().toString());
        // Confirming sets RESULT_OK on the detail, and handing that result to the chooser makes
        // the chooser finish with RESULT_OK too.
        detail.findViewById(R.id.patrol_task_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(chooser).receiveResult(detailIntent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());

        // The request count is taken before the result, so the wait below can tell a new fetch
        // from the launch's own.
        int requests = server.getRequestCount();
        host.receiveResult(choose, Activity.RESULT_OK, null);
        await(() -> server.getRequestCount() > requests); // the list is fetched again
        assertEquals(Activity.RESULT_OK, host.getResultCode());
    }

    @Test
    public void qrCodeWrongShowsMessageRightOpensTask() throws Exception {
        launch(new Intent(), device("Q1", "2", task("q", "天台", "2030-01-01 10:00:00", "1", "")));

        start(0);
        Intent scan = host.getNextStartedActivity();
        InspectionQRCodeActivity qr = Robolectric.buildActivity(InspectionQRCodeActivity.class, scan).setup().get();
        ((TextView) qr.findViewById(R.id.patrol_qrcode)).setText("Q9");
        qr.findViewById(R.id.patrol_qrcode_confirm).performClick();
        host.receiveResult(scan, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        // A code that is not the row's device number, Q9 for Q1, only raises a toast and starts
        // nothing.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.plz_scan_right_inspection_qrcode),
                ShadowToast.getTextOfLatestToast());
        assertNull(host.getNextStartedActivity());

        scan("Q1");
        assertEquals("q", host.getNextStartedActivity().getStringExtra("inspectLogId"));
    }

    @Test
    public void singleTaskOfAnotherExecutorIsRefusedUnlessTypeIsOne() throws Exception {
        // The one task's executor is user "99", while the current user is "1". The device string
        // is kept so the relaunch below serves the same data.
        String device = device("Q2", "2", task("x", "机房", "2030-01-01 10:00:00", "1", "99"));
        launch(new Intent(), device);
        scan("Q2");
        // The toast says the current user is not that task's executor.
        assertEquals("您不是该任务的执行人", ShadowToast.getTextOfLatestToast());
        assertNull(host.getNextStartedActivity());

        // Once the current user is the executor, the same scan opens the task.
        Server.I.setId("99");
        scan("Q2");
        assertEquals("x", host.getNextStartedActivity().getStringExtra("inspectLogId"));

        Server.I.setId("1");
        // With inspectionType "1" in the launch intent, the executor check no longer applies, and
        // user "1" may start the task too.
        launch(new Intent().putExtra("inspectionType", "1"), device);
        scan("Q2");
        assertEquals("x", host.getNextStartedActivity().getStringExtra("inspectLogId"));
    }
}
