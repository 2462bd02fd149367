/*
 * Groups the remote calls used by the home inspection and delivery screens: node trees, house
 * info, check lists, standard questions, delivery submissions and inspection uploads. Each method
 * fetches the HTTP service from Server.I at call time, so it holds no state and the calls can
 * happen in any order. Callers pass the endpoint url as the first argument of most methods, and
 * the query map or body as the second.
 */
package com.wi.share.xiang.yuan.source;

import com.wi.share.model.base.response.base.ApiDataResult;
import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.AddCheckBody;
import com.wi.share.xiang.yuan.entity.CommunityDto;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDto;
import com.wi.share.xiang.yuan.entity.HouseStandardQuestionDto;
import com.wi.share.xiang.yuan.entity.ResultDto;
import com.wi.share.xiang.yuan.entity.body.DeliverBody;
import com.wi.share.xiang.yuan.entity.body.HomeInspectionUploadBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Thin pass-through to Server.I.getHttpService(). Each method forwards its arguments
 * unchanged and returns the Observable as is. Nothing here sets schedulers or handles errors, so
 * the subscriber owns both.
 */
public class HomeInspectionSource {

    /**
     * Overload that takes only a house id and yields the raw ApiDataResult; the url-and-map
     * overload below yields a DeliverDetailDto instead.
     */
    public Observable<ApiDataResult<Object>> deliverDetail(String houseId) {
        return Server.I.getHttpService()
                .deliverDetail(houseId);

    }

    /**
     * The query map is forwarded whole; the overload further down sends a single id with the url
     * instead of a map.
     */
    public Observable<CommunityDto> getNodes(String url, Map<String, String> map) {
        return Server.I.getHttpService()
                .getNodes(url, map);
    }

    public Observable<DeliverDetailDto> deliverDetail(String url, Map<String, String> map) {
        return Server.I.getHttpService()
                .deliverDetail(url, map);
    }

    public Observable<HouseInfoDto> getHouseInfo(String url, Map<String, String> map) {
        return Server.I.getHttpService()
                .getHouseInfo(url, map);
    }

    public Observable<ResultDto> apiDeliver(String url, DeliverBody body) {
        return Server.I.getHttpService()
                .apiDeliver(url, body);
    }

    /**
     * The url is the only input, and the result is a whole list of standard questions rather than
     * a single DTO.
     */
    public Observable<List<HouseStandardQuestionDto>> apiHouseStandard(String url) {
        return Server.I.getHttpService()
                .apiHouseStandard(url);
    }

    public Observable<Object> addCheck(String url, AddCheckBody body) {
        return Server.I.getHttpService()
                .addCheck(url, body);
    }

    public Observable<ResultDto> addHomeInspectionCheck(String url, HomeInspectionUploadBean body) {
        return Server.I.getHttpService()
                .addHomeInspectionCheck(url, body);
    }

    /**
     * Same node lookup as the map overload above, keyed by one id string.
     */
    public Observable<CommunityDto> getNodes(String url, String id) {
        return Server.I.getHttpService()
                .getNodes(url, id);
    }

    public Observable<List<HouseInfoDetailDto>> checkList(String url, String id) {
        return Server.I.getHttpService()
                .checkList(url, id);
    }

    /**
     * Yields an untyped Object, so callers must cast or ignore the payload.
     */
    public Observable<Object> apiConfirmQuestion(String url, String houseInfoId) {
        return Server.I.getHttpService()
                .apiConfirmQuestion(url, houseInfoId);
    }
}
