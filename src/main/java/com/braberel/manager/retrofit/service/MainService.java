/*
 * Retrofit interface whose single call takes an absolute URL and returns the raw response body
 * without buffering it.
 */
package com.braberel.manager.retrofit.service;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MainService {

    /** 下载文件：完整地址，边下边读 */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
