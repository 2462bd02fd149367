/*
 * Retrofit endpoints for the paged device lists. Each takes its query parameters as a string map
 * and returns an RxJava Observable of a paged response.
 */
package com.braberel.manager.ui.inspection.api;

import com.braberel.manager.ui.inspection.bean.InspectionDeviceBean;

import java.util.Map;

import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface InspectionService {

    /** 待巡查设备(含巡查任务)，分页：communityId, curPage, pageSize */
    @GET("inspection/getToInspectList")
    Observable<SimplePagedListResp<InspectionDeviceBean>> getToInspectList(@QueryMap Map<String, String> params);

    /** 已巡查设备，分页：curPage, pageSize */
    @GET("inspection/getInspectedList")
    Observable<SimplePagedListResp<InspectionDeviceBean>> getInspectedList(@QueryMap Map<String, String> params);
}
