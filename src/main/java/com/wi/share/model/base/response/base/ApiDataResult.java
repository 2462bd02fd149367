package com.wi.share.model.base.response.base;

/**
 * The envelope of the API at Server.I.getApiAddress(): {"status": ..., "msg": ..., "data": ...}.
 */
public class ApiDataResult<T> {

    /**
     * The status of a request that succeeded.
     */
    public static final String SUCCESS = "100";

    private String status;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return SUCCESS.equals(status);
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
