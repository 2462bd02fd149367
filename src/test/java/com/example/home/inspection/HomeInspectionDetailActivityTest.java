/*
 * Tests HomeInspectionDetailActivity shown with one inspection record, the owner and house h1. It
 * checks the meter and rating fields filled from the record. The header lists the standards that
 * have no problem in the record. Confirming a problem sends confirmQuestion and reloads the
 * record, after which the problem rows must show the new order and state.
 */
package com.example.home.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.activity.HomeInspectionDetailActivity;
import com.google.gson.Gson;
import com.wi.share.xiang.yuan.entity.HouseInfoDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDto;

import org.junit.Test;

public class HomeInspectionDetailActivityTest extends HouseTest {

    /**
     * A problem under standard s3 with state 0, no area and no questionNames.
     */
    private static final String BALCONY = "{\"id\":\"dq2\",\"standardId\":\"s3\",\"state\":0,\"roomName\":\"阳台\"}";

    /**
     * A problem under standard item i1 with one tag. Its state varies: the test starts it at 1,
     * shown as in progress with a finish button, and reloads it at 2, shown as completed.
     */
    private static String wall(int state) {
        return "{\"id\":\"dq1\",\"standardId\":\"i1\",\"state\":" + state
                + ",\"roomName\":\"客厅\",\"areaName\":\"墙面\",\"checkRemark\":\"开裂\",\"questionNames\":[\"裂缝\"]}";
    }

    /**
     * Record r1 has water on with reading 3.5, quality rating 0, green rating 4 and service rating
     * 5; its questions keep the order given.
     */
    private static String record(String... questions) {
        return "{\"id\":\"r1\",\"houseName\":\"1-101\",\"water\":1,\"waterNum\":\"3.5\",\"greenSatisfy\":4,\"qualitySatisfy\":0,"
                + "\"serviceSatisfy\":5,\"questions\":[" + String.join(",", questions) + "]}";
    }

    @Test
    public void showsTheRecordAndStandardsWithoutProblemsAndConfirmsAQuestion() throws Exception {
        // Top-level standards are s1 (with item i1), s2 and s3. s1 has the wall problem through i1
        // and s3 has the balcony, so only s2 is left for the problem-free header.
        answer("houseStandard/select", "[{\"id\":\"s1\",\"pid\":\"0\",\"name\":\"客厅\",\"children\":[{\"id\":\"i1\",\"pid\":\"s1\",\"name\":\"墙面\"}]},"
                + "{\"id\":\"s2\",\"pid\":\"0\",\"name\":\"厨房\"},{\"id\":\"s3\",\"pid\":\"0\",\"name\":\"阳台\"}]");
        answer("batchHouse/confirmQuestion", "{}");
        // reloaded with the balcony first: its row takes the wall's, tags and all
        answer("checkList\\?houseId=h1", "[{\"id\":\"r0\"}," + record(BALCONY, wall(2)) + "]");
        HouseInfoDto owner = new HouseInfoDto();
        owner.setOwnerName("张三");
        Bundle extras = new Bundle();
        // The starting record is parsed from JSON with the wall problem first and at state 1.
        extras.putParcelable("HouseInfoDetailDto", new Gson().fromJson(record(wall(1), BALCONY), HouseInfoDetailDto.class));
        extras.putParcelable("HouseInfoDto", owner);
        extras.putParcelable("SpaceDto", space("h1"));
        HomeInspectionDetailActivity a = launch(HomeInspectionDetailActivity.class, extras);
        assertEquals("张三", ((TextView) a.findViewById(R.id.tvName)).getText().toString());
        assertEquals("是", ((TextView) a.findViewById(R.id.tvWaterStatus)).getText().toString());
        assertEquals("3.5", ((TextView) a.findViewById(R.id.tvWaterNum)).getText().toString());
        // The record has no gas reading, so the placeholder is shown.
        assertEquals("暂无数据", ((TextView) a.findViewById(R.id.tvGasNum)).getText().toString());
        // A quality rating of 0 leaves that rating bar INVISIBLE.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rbQualitySatisfy).getVisibility());

        RecyclerView header = a.findViewById(R.id.rv);
        until(() -> header.getAdapter().getItemCount() == 1);
        assertEquals("厨房：", ((TextView) row(header, 0).findViewById(R.id.tvParlour)).getText().toString());

        RecyclerView questions = a.findViewById(R.id.rvQuestion);
        View wall = row(questions, 0);
        assertEquals("客厅-墙面", ((TextView) wall.findViewById(R.id.tvName)).getText().toString());
        assertEquals("进行中", ((TextView) wall.findViewById(R.id.tvStatus)).getText().toString());
        // Confirming the problem posts a form whose body ends with the problem's id, dq1.
        wall.findViewById(R.id.tvFinish).performClick();
        // After the reload the wall problem is at row 1, because the balcony now comes first.
        until(() -> "已完成".equals(((TextView) row(questions, 1).findViewById(R.id.tvStatus)).getText().toString()));
        assertTrue(requests("confirmQuestion").get(0).endsWith(" id=dq1"));
        assertEquals(View.GONE, row(questions, 1).findViewById(R.id.tvFinish).getVisibility());
        // Row 0 now holds the balcony, which has no questionNames, so its tag list must be empty.
        assertEquals(0, ((RecyclerView) row(questions, 0).findViewById(R.id.rv1)).getAdapter().getItemCount());
    }
}
