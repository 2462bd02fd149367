/*
 * Exercises the question-entry screen against canned answers for the standards tree and for photo
 * upload. Each test launches the activity, waits until the standards have filled the lists, and
 * then drives the screen through taps, text and photo picks. The first test checks that a remark
 * is required and that the AddQuestionsDto returned as the result carries the chosen place, the
 * checked question ids, the remark and the uploaded file key. The other two tests check that rows
 * with duplicate ids toggle together and that a failed upload removes its photo again.
 */
package com.example.home.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.activity.QuestionActivity;
import com.example.home.inspection.adapter.QQuestionsAdapter;
import com.wi.share.xiang.yuan.entity.AddQuestionsDto;
import com.wi.share.xiang.yuan.entity.QuestionItemDto;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class QuestionActivityTest extends HouseTest {

    @Test
    public void problemNeedsARemarkAndReturnsTheChosenPlaceQuestionsAndPhotos() throws Exception {
        answer("houseStandard/select", InputFormalHomeInspectionActivityTest.STANDARDS);
        answer("file/upload", "{\"name\":\"a.jpg\",\"fileKey\":\"k1\"}");
        QuestionActivity a = launch(QuestionActivity.class, null);
        RecyclerView questions = a.findViewById(R.id.rvQuestion);
        // The shared STANDARDS fixture should yield three question rows for the first item; later
        // taps depend on the rows being bound.
        until(() -> questions.getAdapter().getItemCount() == 3);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rvHome)).getAdapter().getItemCount());
        assertEquals("无裂缝", ((TextView) a.findViewById(R.id.tvStandard)).getText().toString());

        // Submitting without a remark must only show a toast and leave the activity running.
        a.findViewById(R.id.tvSubmit).performClick();
        untilToast("请输入问题说明");

        // Row 1 is tapped twice, so it ends unchecked while rows 0 and 2 stay checked; this is why
        // the ids at the end come out as "q1,q3".
        for (int position : new int[]{0, 1, 2, 1}) {
            tapRow(questions, position);
        }
        ((EditText) a.findViewById(R.id.etQuestion)).setText("墙角开裂");
        pickPhoto(a, a.findViewById(R.id.rvImage), 0);
        // Submit only after the upload dialog has closed, so the result already holds the uploaded
        // file key checked below.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.tvSubmit).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        AddQuestionsDto problem = shadowOf(a).getResultIntent().getParcelableExtra("AddQuestionsDto");
        // The name joins the place and item names with a hyphen.
        assertEquals("客厅-墙面", problem.getName());
        assertEquals("i1", problem.getStandardId());
        assertEquals("q1,q3", problem.getQuestionIds());
        assertEquals("墙角开裂", problem.getCheckRemark());
        assertEquals("k1", problem.getPicUrls().get(0).getFileKey());
        assertEquals("s1", problem.getHouseStandardQuestionDto().getId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aTappedQuestionTogglesEveryEntryWithItsId() throws Exception {
        // Question id q1 appears at positions 0 and 2, so one tap on row 0 has to check both
        // entries while q2 stays unchecked.
        answer("houseStandard/select", "[{\"id\":\"s1\",\"name\":\"客厅\",\"children\":[{\"id\":\"i1\",\"pid\":\"s1\",\"name\":\"墙面\","
                + "\"questionList\":[{\"id\":\"q1\",\"question\":\"裂缝\"},{\"id\":\"q2\",\"question\":\"起皮\"},{\"id\":\"q1\",\"question\":\"裂缝\"}]}]}]");
        QuestionActivity a = launch(QuestionActivity.class, null);
        RecyclerView questions = a.findViewById(R.id.rvQuestion);
        until(() -> questions.getAdapter().getItemCount() == 3);
        tapRow(questions, 0);
        List<QuestionItemDto> data = ((QQuestionsAdapter) questions.getAdapter()).getData();
        assertTrue(data.get(0).isChecked() && !data.get(1).isChecked() && data.get(2).isChecked());
    }

    @Test
    public void aFailedUploadIsShownAndItsPhotoTakenOff() throws Exception {
        answer("houseStandard/select", InputFormalHomeInspectionActivityTest.STANDARDS);
        // Per the toast awaited below, this answer makes the upload come back as a 500 failure.
        answer("file/upload", "!busy");
        QuestionActivity a = launch(QuestionActivity.class, null);
        RecyclerView images = a.findViewById(R.id.rvImage);
        pickPhoto(a, images, 0);
        untilToast("上传失败 500");
        assertEquals(1, images.getAdapter().getItemCount()); // the add tile alone
    }
}
