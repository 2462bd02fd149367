// Stand-in for the envelope of cn.com.uama.retrofitmanager (uama's retrofit manager):
// {"status": ..., "msg": ..., "data": ...}; status "100" is success.
package cn.com.uama.retrofitmanager.bean;

public class SimpleResp<T> {
    public static final String STATUS_SUCCESS = "100";

    private String status;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return STATUS_SUCCESS.equals(status);
    }
}
