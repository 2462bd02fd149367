package com.example.home.inspection.bean;

/**
 * 入伙验房页面之间的 EventBus 事件：event 说明发生了什么，data 带上内容（SaveSign 时是
 * {"type": 1 业主 / 2 验房人, "file": 签名图片路径}）。
 */
public class EventModel {

    public enum Event {
        /**
         * 验房单提交成功
         */
        HomeInspectionSuccess,
        /**
         * 签名已保存
         */
        SaveSign
    }

    private final Event event;
    private final Object data;

    public EventModel(Event event) {
        this(event, null);
    }

    public EventModel(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
