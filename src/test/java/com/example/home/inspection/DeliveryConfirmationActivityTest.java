/*
 * Tests DeliveryConfirmationActivity for house h1, opened with a type extra and an empty deliver
 * detail. open() sets replies for the house info and two inspection records, then waits until the
 * owner name appears. One test walks through confirming delivery: the remark and the certificate
 * are each required, a submit while a photo is still uploading is refused, and the request body is
 * checked. The other lists the records and checks which screens a record tap and the bottom button
 * open.
 */
package com.example.home.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.activity.DeliveryConfirmationActivity;
import com.example.home.inspection.activity.HomeInspectionDetailActivity;
import com.example.home.inspection.activity.InputFormalHomeInspectionActivity;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDto;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class DeliveryConfirmationActivityTest extends HouseTest {

    /**
     * Type 1 is used for confirming delivery and type 3 for the record list with reinspection. The
     * screen counts as loaded once tvOwnerName shows the owner from the getHouseInfo reply.
     */
    private DeliveryConfirmationActivity open(int type) throws Exception {
        answer("getHouseInfo\\?id=h1", "{\"ownerName\":\"张三\",\"buildArea\":\"89\",\"address\":\"1-101\"}");
        answer("checkList\\?houseId=h1", "[{\"id\":\"r1\",\"gmtCreate\":\"12-01\"},{\"id\":\"r2\",\"gmtCreate\":\"12-02\"}]");
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putParcelable("SpaceDto", space("h1"));
        extras.putParcelable("DeliverDetailDto", new DeliverDetailDto());
        DeliveryConfirmationActivity a = launch(DeliveryConfirmationActivity.class, extras);
        until(() -> ((TextView) a.findViewById(R.id.tvOwnerName)).getText().toString().equals("张三"));
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void confirmsDeliveryWithRemarkAndUploadedCertificate() throws Exception {
        // The first upload answers k1 at once. The second answers k2 after a 2-second body delay,
        // which keeps it in flight when the submit is tapped below.
        answer("file/upload", new MockResponse().setBody("{\"name\":\"a.jpg\",\"fileKey\":\"k1\"}"),
                new MockResponse().setBody("{\"name\":\"a.jpg\",\"fileKey\":\"k2\"}").setBodyDelay(2, TimeUnit.SECONDS));
        answer("batchHouse/deliver$", "{}");
        DeliveryConfirmationActivity a = open(1);
        TextView bottom = a.findViewById(R.id.tvBottom);
        // On an empty form the remark check comes first; the certificate check comes only after a
        // remark is typed.
        bottom.performClick();
        untilToast("请输入交付说明");
        ((EditText) a.findViewById(R.id.etDeliveryInstructions)).setText("钥匙已交");
        bottom.performClick();
        untilToast("请上传交付凭证");

        // The "add" tile is at position 0 while the list is empty; after one photo it moves to
        // position 1.
        pickPhoto(a, a.findViewById(R.id.rvDeliveryCertificate), 0);
        // The progress dialog closing marks the end of the upload.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // requests() returns "PATH BODY", so this checks that the upload body carries checkRoom.
        assertTrue(requests("file/upload").get(0).contains("checkRoom"));
        pickPhoto(a, a.findViewById(R.id.rvDeliveryCertificate), 1);
        bottom.performClick(); // the second photo is still uploading
        untilToast("上传中...");
        // The refused submit must not reach the deliver endpoint at all.
        assertTrue(requests("batchHouse/deliver$").isEmpty());
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        bottom.performClick();
        untilToast("成功");
        // The single deliver request must carry the remark, both file keys, house h1 and state 2.
        String body = requests("batchHouse/deliver$").get(0);
        assertTrue(body, body.contains("\"deliverRemark\":\"钥匙已交\"") && body.contains("\"fileKey\":\"k1\"")
                && body.contains("\"fileKey\":\"k2\"")
                && body.contains("\"houseId\":\"h1\"") && body.contains("\"state\":2"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void listsInspectionRecordsAndOpensOneOrTheReinspection() throws Exception {
        DeliveryConfirmationActivity a = open(3);
        RecyclerView records = a.findViewById(R.id.rvHomeInspectionInformation);
        until(() -> records.getAdapter().getItemCount() == 2);
        // Row 1 is labelled as the second inspection followed by its gmtCreate, so the count is
        // the position plus one.
        assertEquals("第2次验房 12-02", ((TextView) row(records, 1).findViewById(R.id.tvName)).getText().toString());
        tapRow(records, 1);
        // Tapping a record opens the detail screen with that record and with the house info loaded
        // earlier.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeInspectionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r2", detail.<HouseInfoDetailDto>getParcelableExtra("HouseInfoDetailDto").getId());
        assertEquals("张三", detail.<HouseInfoDto>getParcelableExtra("HouseInfoDto").getOwnerName());

        // In type 3 the bottom button opens the formal inspection form.
        a.findViewById(R.id.tvBottom).performClick();
        assertEquals(InputFormalHomeInspectionActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
