package com.wi.share.xiang.yuan.entity.event;

/**
 * Posted after a work order is approved or a car is dispatched; the open detail screen closes on
 * it.
 */
public class AddDispatchCarEvent {
}
