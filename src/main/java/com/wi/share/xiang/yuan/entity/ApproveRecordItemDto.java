/*
 * Holds one approval step read-only: a name, a status code, a comment and a timestamp string.
 * Without setters, fields stay null or 0 unless written directly.
 */
package com.wi.share.xiang.yuan.entity;

/**
 * 审批记录项: status 1 同意, 0 驳回
 */
public class ApproveRecordItemDto {

    private String userName;
    private int status;
    private String content;
    private String createDatetime;

    public String getUserName() {
        return userName;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }
}
