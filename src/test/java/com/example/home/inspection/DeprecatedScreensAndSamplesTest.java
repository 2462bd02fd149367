/*
 * Smoke tests: two screens that only show their layouts, the fixed sample lists in DateTest, and
 * FlowTagAdapter inflating tag views.
 */
package com.example.home.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.TextView;

import com.example.home.inspection.activity.FormalHomeInspectionActivity;
import com.example.home.inspection.activity.SignHomeInspectionActivity;
import com.example.home.inspection.adapter.FlowTagAdapter;
import com.example.home.inspection.widget.flowlayout.FlowLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class DeprecatedScreensAndSamplesTest extends HouseTest {

    @Test
    public void deprecatedScreensOpenOnTheirLayouts() {
        ViewGroup content = launch(FormalHomeInspectionActivity.class, null).findViewById(android.R.id.content);
        // The title is the first view inside the layout's root, under the content frame.
        assertEquals("正式验房", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
        assertNotNull(launch(SignHomeInspectionActivity.class, null).findViewById(R.id.tv_confirm));
    }

    @Test
    public void dateTestGivesItsSampleLists() {
        Gson gson = new Gson();
        assertEquals(16, DateTest.getHomes().size());
        // Gson output fixes both the field order and the values. Entry 4 has itemType 1, while
        // entry 7 has type 2 and itemType 2.
        assertEquals("{\"name\":\"F1\",\"type\":0,\"itemType\":1}", gson.toJson(DateTest.getHomes().get(4)));
        assertEquals("{\"name\":\"012\",\"type\":2,\"itemType\":2}", gson.toJson(DateTest.getHomes().get(7)));
        assertEquals(60, DateTest.getBuilding().size());
        // Sample names end with their index, so entry 9 ends in 9; the community list at 227
        // follows the same pattern.
        assertEquals("墙漆脱落9", DateTest.getUnits1().get(9).getName());
        assertEquals("{\"name\":\"9小区\"}", gson.toJson(DateTest.getCommunity().get(9)));
    }

    @Test
    public void flowTagAdapterGivesATagViewPerString() {
        ArrayList<String> tags = new ArrayList<>(Arrays.asList("裂缝", "起皮"));
        FlowTagAdapter adapter = new FlowTagAdapter(RuntimeEnvironment.getApplication(), tags);
        assertEquals(2, adapter.getCount());
        FlowLayout parent = new FlowLayout(RuntimeEnvironment.getApplication());
        // getView(parent, position, tag) inflates a view whose tv_tag shows the given string.
        assertEquals("起皮", ((TextView) adapter.getView(parent, 1, "起皮").findViewById(R.id.tv_tag)).getText().toString());
    }
}
