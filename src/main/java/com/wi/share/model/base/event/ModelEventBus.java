package com.wi.share.model.base.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts on the default EventBus, so its events reach the same subscribers as EventBus.getDefault().post.
 */
public final class ModelEventBus {

    private ModelEventBus() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
