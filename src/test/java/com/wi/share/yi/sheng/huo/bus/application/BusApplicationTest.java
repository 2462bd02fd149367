/*
 * Runs the vehicle-request screens against a MockWebServer whose dispatcher answers from a map
 * keyed by request path, and records every request body by its path. setUp starts the server,
 * points the API address at it and preloads success answers for the approve and dispatch posts.
 * Each test adds the GET answers it needs, starts activities with a workOrderId extra, and then
 * polls with waitFor, which idles the main looper, until the asynchronous result shows on screen.
 * The last tests call the data layer and the phone-number rule directly.
 */
package com.wi.share.yi.sheng.huo.bus.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.androidx.SlidingTabLayout;
import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.manager.PublicCarManager;
import com.wi.share.yi.sheng.huo.bus.application.activity.AddDispatchCarInformationActivity;
import com.wi.share.yi.sheng.huo.bus.application.activity.ApproveRecordActivity;
import com.wi.share.yi.sheng.huo.bus.application.activity.BusApplicationActivity;
import com.wi.share.yi.sheng.huo.bus.application.activity.MyToDoDetailActivity;
import com.wi.share.yi.sheng.huo.bus.application.adapter.AppFragmentPagerAdapter;
import com.wi.share.yi.sheng.huo.bus.application.helper.ApplicationHelper;

import io.reactivex.observers.TestObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The vehicle-request screens, run for real against a MockWebServer, then the rules
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BusApplicationTest {

    /**
     * Template with three positional arguments: %1$s becomes both the data id ("id7" for "7") and
     * the order number ("GD7"), %2$s is the applicant phone, and %3$s is isLast. For example,
     * format(DETAIL, "7", "", 1) describes a final-step order with no phone and an empty address.
     */
    private static final String DETAIL = "{\"status\":\"100\",\"data\":{\"id\":\"id%1$s\",\"workOrderNumber\":\"GD%1$s\","
            + "\"inuserName\":\"张三\",\"inuserPhone\":\"%2$s\",\"peopleNumber\":3,\"detailAddr\":\"\",\"reason\":\"接待\","
            + "\"approve\":true,\"isLast\":%3$s}}";

    /**
     * One server per test instance; the dispatcher runs on the server's own thread, which is why
     * both maps are concurrent.
     */
    private final MockWebServer server = new MockWebServer();
    /** Answers by path (and the finished query); the bodies posted, by path. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> posted = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request, GETs included, stores its body under the full path with the
                // query, so a repeated path keeps only the latest body.
                posted.put(request.getPath(), request.getBody().readUtf8());
                String finished = request.getRequestUrl().queryParameter("finished");
                // The lookup key drops the whole query and then adds back only the finished
                // parameter; for example, "/a?x=1&finished=0" is looked up as "/a?finished=0" and
                // "/a?x=1" as "/a".
                String body = answers.get(request.getPath().replaceAll("\\?.*", finished == null ? "" : "?finished=" + finished));
                // A path with no answer gets a 404 with a msg body rather than an empty reply, so
                // a forgotten fixture shows up as an error.
                return body == null ? new MockResponse().setResponseCode(404).setBody("{\"msg\":\"无\"}") : new MockResponse().setBody(body);
            }
        });
        server.start();
        Server.I.setApiAddress(server.url("/").toString());
        // Both posts answer with the success status "100", so tests only add the GET answers they
        // need.
        answers.put("/publicCar/workOrder/approveWorkOrder", "{\"status\":\"100\"}");
        answers.put("/publicCar/workOrder/dispatchCar", "{\"status\":\"100\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls every 30 ms for up to 100 rounds (about 3 s), idling the main looper each time, and
     * then fails the test if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * setup() takes the activity through create, start and resume, so its first request has been
     * issued by the time it returns.
     */
    private static <T extends Activity> T start(Class<T> clazz, String workOrderId) {
        Intent intent = new Intent().putExtra("workOrderId", workOrderId);
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /**
     * Idling after the click runs any work it posted to the main thread, such as toasts and
     * dialogs, before the caller checks them.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tabsListToDoAndDoneOrdersAndRowOpensDetail() throws Exception {
        // finished values 0 and 1 each get a one-row list, w0/N0 and w1/N1, keyed by the
        // "?finished=" form the dispatcher builds.
        for (int finished = 0; finished < 2; finished++) {
            answers.put("/publicCar/workOrder/appList?finished=" + finished,
                    "{\"status\":\"100\",\"data\":{\"resultList\":[{\"workOrderId\":\"w" + finished + "\",\"workOrderNumber\":\"N" + finished + "\"}]}}");
        }
        BusApplicationActivity activity = Robolectric.setupActivity(BusApplicationActivity.class);
        SlidingTabLayout tabs = activity.findViewById(R.id.slidingTabLayout);
        assertEquals("我的已办", tabs.getTitleView(1).getText().toString());
        ViewPager vp = activity.findViewById(R.id.vp);
        for (int tab = 0; tab < 2; tab++) {
            vp.setCurrentItem(tab);
            // The fragment for each tab comes from the pager adapter, and the row is read from
            // that fragment's own RecyclerView.
            RecyclerView rv = ((AppFragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_work_order);
            waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
            View row = rv.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("工单编号：N" + tab, ((TextView) row.findViewById(R.id.tv_item_number)).getText().toString());
            row.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyToDoDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("w" + tab, next.getStringExtra("workOrderId"));
            // The detail intent carries the tapped row's id and the tab index as finished.
            assertEquals(tab, next.getIntExtra("finished", -1));
        }
    }

    @Test
    public void detailShowsOrderAndLastStepOnlyAddsCar() throws Exception {
        // isLast is 1 and the phone is empty, which selects the last-step layout and the
        // missing-phone toast below.
        answers.put("/publicCar/workOrder/7", String.format(DETAIL, "7", "", 1));
        MyToDoDetailActivity activity = start(MyToDoDetailActivity.class, "7");
        TextView number = activity.findViewById(R.id.tv_work_order_serial_number);
        waitFor(() -> number.length() > 0);
        assertEquals("工单编号：GD7", number.getText().toString());
        assertEquals("3人", ((TextView) activity.findViewById(R.id.tv_use_car_number_of_users)).getText().toString());
        // An empty detailAddr is shown as a fallback text instead of an empty field.
        assertEquals("无", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("接待", ((TextView) activity.findViewById(R.id.tv_use_car_cause)).getText().toString());
        // At the last step the approve and reject buttons are hidden and only the add-car action
        // is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_agree).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add_car_info).getVisibility());

        click(activity, R.id.tv_applicant_name);
        assertEquals("未获取到电话号码", toast());
        click(activity, R.id.tv_add_car_info);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDispatchCarInformationActivity.class.getName(), next.getComponent().getClassName());
        // The dispatch screen receives the id from the loaded data ("id7"), not the "7" the detail
        // screen was started with.
        assertEquals("id7", next.getStringExtra("workOrderId"));
        click(activity, R.id.tv_approval_record);
        assertEquals(ApproveRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void approveThroughCommentDialogPostsAndCloses_callsApplicant() throws Exception {
        // isLast 0 with a phone number, so the approve buttons stay and tapping the name dials.
        answers.put("/publicCar/workOrder/8", String.format(DETAIL, "8", "13800000000", 0));
        MyToDoDetailActivity activity = start(MyToDoDetailActivity.class, "8");
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_work_order_serial_number)).length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_add_car_info).getVisibility());

        click(activity, R.id.tv_applicant_name);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        // Rejecting opens a comment dialog, and the post carries status 0, the comment trimmed of
        // its spaces and the original extra "8" as workOrderId.
        click(activity, R.id.tv_cancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(" 不予派车 ");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // The activity finishes only after the approve post has succeeded, which is what this
        // waits for.
        waitFor(activity::isFinishing);
        assertEquals("成功！", toast());
        assertEquals("{\"workOrderId\":\"8\",\"status\":0,\"content\":\"不予派车\"}", posted.get("/publicCar/workOrder/approveWorkOrder"));
    }

    @Test
    public void approveRecordsListedAndMarkerShownOnlyWithRecords() throws Exception {
        // Order 1 has one record and order 2 has none, so the marker view is checked once for each
        // case.
        answers.put("/publicCar/workOrder/approveRecord/1", "{\"status\":\"100\",\"data\":[{\"userName\":\"李四\",\"status\":1,\"content\":\"好\"}]}");
        answers.put("/publicCar/workOrder/approveRecord/2", "{\"status\":\"100\",\"data\":[]}");
        ApproveRecordActivity activity = start(ApproveRecordActivity.class, "1");
        RecyclerView list = activity.findViewById(R.id.listRV);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_record_name)).getText().toString());
        // Record status 1 is shown as the approval label.
        assertEquals("同意", ((TextView) row.findViewById(R.id.tv_record_status)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view).getVisibility());

        ApproveRecordActivity empty = start(ApproveRecordActivity.class, "2");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog closes once loaded
        // With no records, the marker stays hidden.
        assertEquals(View.GONE, empty.findViewById(R.id.view).getVisibility());
    }

    @Test
    public void dispatchChecksFormThenPostsChosenCarAndClosesDetail() throws Exception {
        // The detail screen is started first so that it is still alive to receive the event that
        // closes it, as asserted at the end.
        answers.put("/publicCar/workOrder/7", String.format(DETAIL, "7", "", 1));
        answers.put("/publicCar/carList/id7", "{\"status\":\"100\",\"data\":[{\"id\":\"c1\",\"carNum\":\"京A1\"},{\"id\":\"c2\",\"carNum\":\"京B2\"}]}");
        MyToDoDetailActivity detail = start(MyToDoDetailActivity.class, "7");
        AddDispatchCarInformationActivity activity = start(AddDispatchCarInformationActivity.class, "id7");

        // Submitting before a plate is chosen must stop at the plate check.
        click(activity, R.id.tv_determine);
        assertEquals("请选择已登记的车牌", toast());
        // The plate picker can only be filled once the car list has loaded, so the click is
        // repeated inside the wait until a dialog holding a ListView appears.
        waitFor(() -> {
            click(activity, R.id.et_car_num);
            Dialog picker = ShadowDialog.getLatestDialog();
            return picker != null && findList(picker.getWindow().getDecorView()) != null;
        });
        ListView plates = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Picking position 1 selects the second car, plate 京B2 with id c2, which the post must
        // carry.
        plates.performItemClick(plates.getChildAt(1), 1, 1);
        assertEquals("京B2", ((TextView) activity.findViewById(R.id.et_car_num)).getText().toString());

        // The form is checked in order: plate, then driver name, then phone format, where a
        // 7-digit number fails the format check.
        click(activity, R.id.tv_determine);
        assertEquals("请输入司机姓名", toast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("王师傅");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1380000");
        click(activity, R.id.tv_determine);
        assertEquals("请输入正确的手机号码", toast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        click(activity, R.id.tv_determine);
        waitFor(activity::isFinishing);
        assertEquals("成功", toast());
        // The dispatch body is only checked for the chosen car id.
        assertTrue(posted.get("/publicCar/workOrder/dispatchCar").contains("\"carId\":\"c2\""));
        assertTrue("the detail closes on AddDispatchCarEvent", detail.isFinishing());
    }

    /**
     * Depth-first search that returns the first ListView in the view tree, or null if there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test in the loop condition makes a leaf view that is not a ListView
        // return null without looping.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void envelopeFailureStatusBecomesErrorWithItsMsg() throws Exception {
        // HTTP 200 with status "101" is still a failure: the envelope status, not the HTTP code,
        // turns the result into an error carrying msg.
        answers.put("/publicCar/carList/9", "{\"status\":\"101\",\"msg\":\"工单已关闭\",\"data\":[]}");
        // Subscribed directly with test(), with no activity or lifecycle involved.
        TestObserver<?> observer = new PublicCarManager().carList("9").test();
        waitFor(() -> observer.errorCount() > 0);
        assertEquals("工单已关闭", observer.errors().get(0).getMessage());
    }

    @Test
    public void phoneFormat() {
        // The cases fix the rule: exactly 11 digits starting with 1, a second digit of 3 or 9
        // accepted and 2 rejected, and 10 or 12 digits, letters or null all rejected.
        assertTrue(ApplicationHelper.isMatchPhone("13800000000"));
        assertTrue(ApplicationHelper.isMatchPhone("19912345678"));
        assertFalse(ApplicationHelper.isMatchPhone("12800000000"));
        assertFalse(ApplicationHelper.isMatchPhone("1380000000"));
        assertFalse(ApplicationHelper.isMatchPhone("138000000001"));
        assertFalse(ApplicationHelper.isMatchPhone("1380000000a"));
        assertFalse(ApplicationHelper.isMatchPhone(null));
    }
}
