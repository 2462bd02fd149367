/*
 * Tests ChooseHomesActivity drilling down from block to building, unit and house, using answers
 * served by the shared mock server. walk() sets one getNodes reply per level, keyed by the
 * parent's currentId, then launches the screen and waits until the house list is filled. Each test
 * then taps rows, or changes replies after the walk, and checks which lists are visible and which
 * house reaches HomeInspectionActivity1. The last test checks that a failed call shows the
 * server's message as a toast.
 */
package com.example.home.inspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.activity.ChooseHomesActivity;
import com.example.home.inspection.activity.HomeInspectionActivity1;
import com.wi.share.xiang.yuan.entity.SpaceDto;

import org.junit.Test;

public class ChooseHomesActivityTest extends HouseTest {

    /**
     * Builds a getNodes reply with currentTopFlag set to flag and one spaceList entry per id,
     * reusing the id as the name. For example, nodes("house", "h1", "h2") gives two house entries
     * under community c1. With no ids the list is empty, which the tests use for a level with no
     * children.
     */
    private static String nodes(String flag, String... ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            // A comma goes before every entry except the first, so the JSON array stays valid.
            list.append(list.length() > 0 ? "," : "").append("{\"id\":\"").append(id).append("\",\"name\":\"").append(id)
                    .append("\",\"communityId\":\"c1\",\"typeNameFlag\":\"").append(flag).append("\"}");
        }
        return "{\"currentTopFlag\":\"" + flag + "\",\"spaceList\":[" + list + "]}";
    }

    private ChooseHomesActivity walk() throws Exception {
        // The trailing $ matches only a path that ends right after the community id. Later
        // requests that add a currentId therefore fall through to the answers below.
        answer("getNodes\\?communityId=c1$", nodes("block", "blk1"));
        // The chain is block blk1, then buildings b1 and b2. b1 has unit u1, which holds houses h1
        // and h2. b2 answers with house h9 directly and has no unit level.
        answer("currentId=blk1", nodes("building_number", "b1", "b2"));
        answer("currentId=b1", nodes("unit", "u1"));
        answer("currentId=u1", nodes("house", "h1", "h2"));
        answer("currentId=b2", nodes("house", "h9"));
        ChooseHomesActivity a = launch(ChooseHomesActivity.class, null);
        // Only u1's reply has two houses, so this wait ends once the screen has gone down through
        // blk1, b1 and u1 by itself.
        until(() -> homes(a).getAdapter().getItemCount() == 2);
        return a;
    }

    private static RecyclerView homes(ChooseHomesActivity a) {
        return a.findViewById(R.id.rvHomes);
    }

    @Test
    public void walksBlockBuildingUnitHouseAndOpensTheTappedHouse() throws Exception {
        // The deliver detail for h2 is set up before the walk so that tapping h2 can go on to the
        // next screen.
        answer("deliverDetail\\?houseId=h2", "{\"state\":0,\"checkState\":0}");
        ChooseHomesActivity a = walk();
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rvBuilding)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rvUnits)).getAdapter().getItemCount());

        // Row 1 of the house list is h2.
        tapRow(homes(a), 1);
        // peekNextStartedActivity leaves the intent in place so it can be polled;
        // getNextStartedActivity then takes it.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeInspectionActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("h2", next.<SpaceDto>getParcelableExtra("SpaceDto").getId());
    }

    @Test
    public void aTappedBuildingOrOneFromMoreBuildingsReloadsTheLevelsBelow() throws Exception {
        ChooseHomesActivity a = walk();
        // Tapping b2 gets a reply of houses only, so the house list shrinks to h9 and the unit
        // list is hidden.
        tapRow(a.findViewById(R.id.rvBuilding), 1);
        until(() -> homes(a).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, a.findViewById(R.id.rvUnits).getVisibility());

        // The "more buildings" dialog is looked up by its tag. Picking b1 (row 0) brings back u1
        // and its two houses, shows the units again and dismisses the dialog.
        a.findViewById(R.id.tvMoreBuilding).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("BottomBuildingDialogFragment");
        tapRow(dialog.getView().findViewById(R.id.rvBottomBuilding), 0);
        until(() -> homes(a).getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rvUnits).getVisibility());
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("BottomBuildingDialogFragment"));
    }

    @Test
    public void aUnitWithoutHousesStaysShownAndABuildingWithoutUnitsHidesTheOldOnes() throws Exception {
        ChooseHomesActivity a = walk();
        // Replies are replaced after the walk: b2 now has unit u2, and u2 has no houses.
        answer("currentId=b2", nodes("unit", "u2"));
        answer("currentId=u2", nodes("house"));
        tapRow(a.findViewById(R.id.rvBuilding), 1);
        // The wait needs both the request for u2's houses and the container becoming visible, so
        // the checks below run after the last reply.
        until(() -> requests("currentId=u2").size() == 1 && a.findViewById(R.id.llUnitsBuildingHomes).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rvUnits).getVisibility());
        assertEquals(View.GONE, homes(a).getVisibility());

        // b1 now answers with no units, so tapping it hides the unit list and the whole
        // units/houses container.
        answer("currentId=b1", nodes("unit"));
        tapRow(a.findViewById(R.id.rvBuilding), 0);
        until(() -> a.findViewById(R.id.rvUnits).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.llUnitsBuildingHomes).getVisibility());
    }

    @Test
    public void aFailedCallShowsItsMessage() throws Exception {
        // The leading "!" makes every getNodes request fail with status 500 and this message.
        answer("getNodes", "!服务器繁忙");
        launch(ChooseHomesActivity.class, null);
        untilToast("服务器繁忙");
    }
}
