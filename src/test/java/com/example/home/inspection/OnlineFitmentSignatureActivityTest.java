/*
 * Drives the signature screen through two successive signatures and checks that each one is saved
 * and announced on the default EventBus. The Signs subscriber records the data map of every
 * SaveSign event, and draw feeds the pad one synthetic stroke. The test then checks, in order,
 * that an empty pad is refused, that re-signing clears the pad, that the first confirmation clears
 * the pad for a second signer, and that the second confirmation posts a second save and finishes
 * the activity.
 */
package com.example.home.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.example.home.inspection.activity.OnlineFitmentSignatureActivity;
import com.example.home.inspection.bean.EventModel;
import com.example.home.inspection.widget.LinePathView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OnlineFitmentSignatureActivityTest extends HouseTest {

    /**
     * Keeps the data maps of SaveSign events in arrival order and ignores every other event kind,
     * so index 0 is the first signer.
     */
    public static class Signs {
        final List<Map<?, ?>> saved = new ArrayList<>();

        @Subscribe
        public void on(EventModel event) {
            if (event.getEvent() == EventModel.Event.SaveSign) {
                saved.add((Map<?, ?>) event.getData());
            }
        }
    }

    /**
     * One stroke from (20,20) to (120,80), sent as down, move and up with a shared down time of 0
     * and event times of 0, 10 and 20 ms; it is the input that marks the pad as touched.
     */
    private static void draw(LinePathView pad) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    @Test
    public void ownerThenInspectorSignAndEachSignatureIsSavedAndPosted() throws Exception {
        OnlineFitmentSignatureActivity a = launch(OnlineFitmentSignatureActivity.class, null);
        LinePathView pad = a.findViewById(R.id.linePath);
        View confirm = a.findViewById(R.id.tv_confirm);
        Signs signs = new Signs();
        // The subscriber is registered only after launch and removed in finally, so a failed
        // assertion does not leave it on the shared default bus for later tests.
        EventBus.getDefault().register(signs);
        try {
            confirm.performClick();
            assertEquals("您还没有签名", ShadowToast.getTextOfLatestToast());
            draw(pad);
            a.findViewById(R.id.tv_resign).performClick();
            // Re-signing must reset the touched flag, otherwise the next confirm would accept an
            // empty pad.
            assertFalse(pad.getTouched());

            draw(pad);
            confirm.performClick();
            // The first confirm opens a dialog, and its confirm button saves the first signature
            // and clears the pad for the second signer.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogConfirm).performClick();
            assertFalse(pad.getTouched());
            draw(pad);
            confirm.performClick();
        } finally {
            EventBus.getDefault().unregister(signs);
        }
        // Exactly two saves are expected, with type 1 for the first signer and type 2 for the
        // second, each pointing at a non-empty image file.
        assertEquals(2, signs.saved.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(i + 1, signs.saved.get(i).get("type"));
            assertTrue(new File((String) signs.saved.get(i).get("file")).length() > 0);
        }
        assertTrue(a.isFinishing());
    }
}
