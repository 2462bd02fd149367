/*
 * Tests HomeInspectionActivity1 for house h1. The texts, visibility and targets of its two buttons
 * follow the state and checkState of the deliverDetail reply. Both buttons open
 * DeliveryConfirmationActivity with a type extra, and a HomeInspectionSuccess event on
 * ModelEventBus makes the screen load again. The io scheduler is replaced with trampoline for the
 * test and reset afterwards.
 */
package com.example.home.inspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.home.inspection.activity.DeliveryConfirmationActivity;
import com.example.home.inspection.activity.HomeInspectionActivity1;
import com.example.home.inspection.bean.EventModel;
import com.wi.share.model.base.event.ModelEventBus;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;

public class HomeInspectionActivity1Test extends HouseTest {

    @After
    public void resetSchedulers() {
        // Removes the trampoline handler so later tests run io work on real background threads
        // again.
        RxJavaPlugins.reset();
    }

    /**
     * Clicks the button, takes the started intent, checks that it targets
     * DeliveryConfirmationActivity and returns its type extra, or -1 when the extra is absent.
     */
    private static int openedType(HomeInspectionActivity1 a, int button) {
        a.findViewById(button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DeliveryConfirmationActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("type", -1);
    }

    @Test
    public void roomStateOffersReceiptAndInspectionAndRefreshesOnSuccess() throws Exception {
        String unqualified = "{\"id\":\"h1\",\"state\":1,\"checkState\":2}";
        // The first two replies are state 1 with checkState 2; the third is state 2 with
        // checkState 0 and then repeats.
        answer("deliverDetail\\?houseId=h1", unqualified, unqualified, "{\"id\":\"h1\",\"state\":2,\"checkState\":0}");
        // requests in turn on the calling thread, so their answers reach the screen in order
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Bundle extras = new Bundle();
        extras.putParcelable("SpaceDto", space("h1"));
        HomeInspectionActivity1 a = launch(HomeInspectionActivity1.class, extras);
        TextView confirm = a.findViewById(R.id.tvConfirmRoom);
        TextView inspect = a.findViewById(R.id.tvHomeInspection);
        // created and resumed: two requests, answered alike, before the event asks again
        until(() -> "重新验房".equals(inspect.getText().toString()));
        assertEquals("确认收房", confirm.getText().toString());
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // With state 1 and checkState 2, confirming receipt opens type 1 and reinspection opens
        // type 3.
        assertEquals(1, openedType(a, R.id.tvConfirmRoom));
        assertEquals(3, openedType(a, R.id.tvHomeInspection));

        // The event triggers the third deliverDetail request.
        ModelEventBus.post(new EventModel(EventModel.Event.HomeInspectionSuccess));
        until(() -> "正式验房".equals(inspect.getText().toString()));
        // With state 2 the confirm button becomes INVISIBLE, so it still takes up its space, and
        // inspection opens type 2.
        assertEquals(View.INVISIBLE, confirm.getVisibility());
        assertEquals(2, openedType(a, R.id.tvHomeInspection));
    }
}
