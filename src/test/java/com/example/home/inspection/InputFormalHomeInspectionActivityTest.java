/*
 * Tests InputFormalHomeInspectionActivity, the formal inspection form for house h1. open() serves
 * a standards tree with two top-level areas and waits until the status list shows both. Adding a
 * problem under an area removes that area from the status list, and deleting the problem brings it
 * back. Finishing starts HomeInspectionListActivity with an AddCheckBody. Other tests check that a
 * problem row shows no stale tags and that meter inputs are limited while typing.
 */
package com.example.home.inspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.activity.HomeInspectionListActivity;
import com.example.home.inspection.activity.InputFormalHomeInspectionActivity;
import com.example.home.inspection.activity.QuestionActivity;
import com.wi.share.xiang.yuan.entity.AddCheckBody;
import com.wi.share.xiang.yuan.entity.AddQuestionsDto;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;
import com.wi.share.xiang.yuan.entity.HouseStandardQuestionDto;
import com.wi.share.xiang.yuan.entity.QuestionItemDto;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class InputFormalHomeInspectionActivityTest extends HouseTest {

    /**
     * s1 has item i1 with three questions, and s2 has no children. rvStatus starts with one row
     * per top-level area.
     */
    static final String STANDARDS = "[{\"id\":\"s1\",\"name\":\"客厅\",\"children\":[{\"id\":\"i1\",\"pid\":\"s1\",\"name\":\"墙面\","
            + "\"standardContent\":\"无裂缝\",\"questionList\":[{\"id\":\"q1\",\"question\":\"裂缝\"},{\"id\":\"q2\",\"question\":\"起皮\"},"
            + "{\"id\":\"q3\",\"question\":\"污渍\"}]}]},{\"id\":\"s2\",\"name\":\"厨房\"}]";

    private InputFormalHomeInspectionActivity open() throws Exception {
        answer("houseStandard/select", STANDARDS);
        Bundle extras = new Bundle();
        extras.putParcelable("SpaceDto", space("h1"));
        extras.putParcelable("DeliverDetailDto", new DeliverDetailDto());
        InputFormalHomeInspectionActivity a = launch(InputFormalHomeInspectionActivity.class, extras);
        until(() -> status(a).getAdapter().getItemCount() == 2);
        return a;
    }

    private static RecyclerView status(Activity a) {
        return a.findViewById(R.id.rvStatus);
    }

    /**
     * Appends one character at a time, so each keystroke passes through the field's input handling
     * as in real typing, unlike a single setText.
     */
    private static void type(EditText et, String keys) {
        for (char c : keys.toCharArray()) {
            et.append(String.valueOf(c));
        }
    }

    /**
     * Taps add and checks that QuestionActivity is started for a result. It then returns RESULT_OK
     * with a problem under s1 named as the wall, carrying the given questions, which may be null.
     */
    private static void addProblem(Activity a, List<QuestionItemDto> questions) {
        a.findViewById(R.id.tvAddQuestion).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(QuestionActivity.class.getName(), started.intent.getComponent().getClassName());
        HouseStandardQuestionDto livingRoom = new HouseStandardQuestionDto();
        livingRoom.setId("s1");
        AddQuestionsDto problem = AddQuestionsDto.AddQuestionsDtoBuilder.anAddQuestionsDto()
                .withName("客厅-墙面").withHouseStandardQuestionDto(livingRoom).withCheckRemark("裂缝").withQuestions(questions).build();
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("AddQuestionsDto", problem));
        idle();
    }

    @Test
    public void formTakesMetersAndProblemsAndHandsThemToSigning() throws Exception {
        InputFormalHomeInspectionActivity a = open();
        // Switching electricity on reveals the meter input row.
        a.findViewById(R.id.rbElectricityMeterOn).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.llElectricityMeter).getVisibility());
        type(a.findViewById(R.id.etElectricityMeter), "12.5");

        addProblem(a, null);
        RecyclerView problems = a.findViewById(R.id.rvQuestion);
        assertEquals(1, problems.getAdapter().getItemCount());
        // The problem under s1 takes s1 out of the status list, so 2 areas become 1. Deleting the
        // problem restores both.
        assertEquals(1, status(a).getAdapter().getItemCount());
        row(problems, 0).findViewById(R.id.tvDelete).performClick();
        assertEquals(0, problems.getAdapter().getItemCount());
        assertEquals(2, status(a).getAdapter().getItemCount());
        addProblem(a, null);

        // Finishing passes house h1, electricity 1, the reading, the wall problem and the kitchen
        // as the only problem-free area.
        a.findViewById(R.id.tvFinish).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeInspectionListActivity.class.getName(), next.getComponent().getClassName());
        AddCheckBody body = next.getParcelableExtra("AddCheckBody");
        assertEquals("h1", body.getHouseId());
        assertEquals(1, body.getElectricity());
        assertEquals("12.5", body.getElectricityNum());
        assertEquals("客厅-墙面", body.getQuestions().get(0).getName());
        assertEquals(1, body.getQuestionsNoProblem().size());
        assertEquals("厨房", body.getQuestionsNoProblem().get(0).getName());
    }

    @Test
    public void aProblemWithoutQuestionsShowsNoTagsInTheRowItTakesOver() throws Exception {
        InputFormalHomeInspectionActivity a = open();
        QuestionItemDto crack = new QuestionItemDto();
        crack.setQuestion("裂缝");
        // The first problem carries one tag and the second carries no question list.
        addProblem(a, new ArrayList<>(List.of(crack)));
        addProblem(a, null);
        RecyclerView problems = a.findViewById(R.id.rvQuestion);
        RecyclerView tags = row(problems, 0).findViewById(R.id.rv1);
        assertEquals(1, tags.getAdapter().getItemCount());
        row(problems, 0).findViewById(R.id.tvDelete).performClick();
        // After deleting the tagged problem, the second one moves into row 0 and must show 0 tags
        // there.
        assertEquals(0, ((RecyclerView) row(problems, 0).findViewById(R.id.rv1)).getAdapter().getItemCount());
    }

    @Test
    public void meterReadingsKeepEightDigitsAndTwoDecimals() throws Exception {
        InputFormalHomeInspectionActivity a = open();
        EditText water = a.findViewById(R.id.etWater);
        // Nine digits are typed and the ninth is dropped, leaving 8 digits.
        type(water, "123456789");
        assertEquals("12345678", water.getText().toString());
        water.setText("");
        // A leading dot becomes "0.", and the third decimal is dropped, giving 0.56.
        type(water, ".567");
        assertEquals("0.56", water.getText().toString());
        water.setText("");
        // Leading zeros are dropped, so "007" ends as "7".
        type(water, "007");
        assertEquals("7", water.getText().toString());
    }
}
