/*
 * Tests HomeInspectionListActivity, the signing and rating step, given an AddCheckBody, a deliver
 * detail and house h1. signed() posts a SaveSign event for a signature file of the given type.
 * Submitting checks for the owner signature first and then the inspector's, uploads both, and
 * sends addCheck with the file keys and ratings. It then posts HomeInspectionSuccess and finishes.
 * A failed owner upload must stop before the second upload and before addCheck.
 */
package com.example.home.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.activity.HomeInspectionListActivity;
import com.example.home.inspection.activity.OnlineFitmentSignatureActivity;
import com.example.home.inspection.bean.EventModel;
import com.wi.share.xiang.yuan.entity.AddCheckBody;
import com.wi.share.xiang.yuan.entity.AddQuestionsDto;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeInspectionListActivityTest extends HouseTest {

    /**
     * Subscribes to EventModel on the default greenrobot EventBus and records each event type in
     * the order it arrives.
     */
    public static class Events {
        final List<EventModel.Event> seen = new ArrayList<>();

        @Subscribe
        public void on(EventModel event) {
            seen.add(event.getEvent());
        }
    }

    /**
     * The check body is for h1 with electricity on and a reading of 12.5, one problem area and one
     * problem-free area. The deliver detail supplies house name 1-101.
     */
    private HomeInspectionListActivity open() {
        AddQuestionsDto problem = new AddQuestionsDto();
        problem.setName("客厅-墙面");
        AddQuestionsDto kitchen = new AddQuestionsDto();
        kitchen.setName("厨房");
        AddCheckBody check = AddCheckBody.AddCheckBodyBuilder.anAddCheckBody().withHouseId("h1").withElectricity(1)
                .withElectricityNum("12.5").withQuestions(Collections.singletonList(problem))
                .withQuestionsNoProblem(Collections.singletonList(kitchen)).build();
        DeliverDetailDto deliver = new DeliverDetailDto();
        deliver.setHouseName("1-101");
        Bundle extras = new Bundle();
        extras.putParcelable("AddCheckBody", check);
        extras.putParcelable("DeliverDetailDto", deliver);
        extras.putParcelable("SpaceDto", space("h1"));
        return launch(HomeInspectionListActivity.class, extras);
    }

    /**
     * Writes a 3-byte sign<type>.png in the app files directory and posts SaveSign with the type
     * and the absolute path. Type 1 answers the owner-signature check and type 2 the inspector's.
     */
    private static void signed(int type) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sign" + type + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("file", file.getAbsolutePath());
        EventBus.getDefault().post(new EventModel(EventModel.Event.SaveSign, data));
    }

    @Test
    public void signsTwiceRatesAndSubmitsTheInspection() throws Exception {
        // Uploads get their replies in order, so the body check below passes only if the owner
        // signature is uploaded first.
        answer("file/upload", "{\"name\":\"sign1.png\",\"fileKey\":\"k-owner\"}", "{\"name\":\"sign2.png\",\"fileKey\":\"k-insp\"}");
        answer("batchHouse/addCheck", "{}");
        HomeInspectionListActivity a = open();
        assertEquals("1-101", ((TextView) a.findViewById(R.id.tvHouse)).getText().toString());
        assertEquals("是", ((TextView) a.findViewById(R.id.tv_power_on)).getText().toString());
        assertEquals("12.5", ((TextView) a.findViewById(R.id.tv_electricity_meter)).getText().toString());
        // The header list holds the problem-free area and the main list holds the problem.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycler_view_header)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Signing asks for confirmation in a dialog. Confirming opens the signature screen and
        // shows the re-sign layout.
        a.findViewById(R.id.tv_sign).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvDialogConfirm).performClick();
        assertEquals(OnlineFitmentSignatureActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_resign).getVisibility());

        View confirm = a.findViewById(R.id.tv_confirm);
        confirm.performClick();
        untilToast("请业主签名");
        signed(1);
        confirm.performClick();
        untilToast("请验房人签名");
        signed(2);
        // The third star sets quality to 3, and child 3 of the green bar sets it to 4, as the body
        // check expects.
        a.findViewById(R.id.img_star3).performClick();
        ((ViewGroup) a.findViewById(R.id.rbGreenSatisfy)).getChildAt(3).performClick();

        Events events = new Events();
        EventBus.getDefault().register(events);
        // The subscriber is removed in finally, so a timed-out wait cannot leave it registered on
        // the shared default bus.
        try {
            confirm.performClick();
            untilToast("成功");
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // One upload per signature.
        assertEquals(2, requests("file/upload").size());
        String body = requests("batchHouse/addCheck").get(0);
        assertTrue(body, body.contains("\"ownerSignFile\":{\"name\":\"sign1.png\",\"fileKey\":\"k-owner\"}")
                && body.contains("\"inspectUserSignFile\":{\"name\":\"sign2.png\",\"fileKey\":\"k-insp\"}")
                && body.contains("\"qualitySatisfy\":3") && body.contains("\"greenSatisfy\":4")
                && body.contains("\"houseId\":\"h1\"") && body.contains("客厅-墙面"));
        // Exactly one event is posted: HomeInspectionSuccess.
        assertEquals(Collections.singletonList(EventModel.Event.HomeInspectionSuccess), events.seen);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedOwnerUploadStopsTheChain() throws Exception {
        // A single failing reply repeats, so every upload attempt gets status 500.
        answer("file/upload", "!上传失败");
        HomeInspectionListActivity a = open();
        signed(1);
        signed(2);
        a.findViewById(R.id.tv_confirm).performClick();
        until(() -> requests("file/upload").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // The short sleep and idle give any wrongly chained upload or addCheck time to arrive
        // before the counts are checked.
        Thread.sleep(300);
        idle();
        assertEquals(1, requests("file/upload").size());
        assertTrue(requests("addCheck").isEmpty());
        assertFalse(a.isFinishing());
    }
}
