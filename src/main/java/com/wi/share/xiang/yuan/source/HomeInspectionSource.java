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
 * Thin pass-through to Server.I.getHttpService(). Each method forwards the header and arguments
 * unchanged and returns the Observable as is. Nothing here sets schedulers or handles errors, so
 * the subscriber owns both.
 */
public class HomeInspectionSource {

    /**
     * The one-argument overload yields a raw ApiDataResult<Object>, while the map overload below
     * yields DeliverDetailDto. Pick the overload by the result type you need.
     */
    public Observable<ApiDataResult<Object>> deliverDetail(String header) {
        return Server.I.getHttpService()
                .deliverDetail(header);

    }

    public Observable<CommunityDto> getNodes(String header, Map<String, String> map) {
        return Server.I.getHttpService()
                .getNodes(header, map);
    }

    public Observable<DeliverDetailDto> deliverDetail(String header, Map<String, String> map) {
        return Server.I.getHttpService()
                .deliverDetail(header, map);
    }

    public Observable<HouseInfoDto> getHouseInfo(String header, Map<String, String> map) {
        return Server.I.getHttpService()
                .getHouseInfo(header, map);
    }

    public Observable<ResultDto> apiDeliver(String header, DeliverBody body) {
        return Server.I.getHttpService()
                .apiDeliver(header, body);
    }

    public Observable<List<HouseStandardQuestionDto>> apiHouseStandard(String header) {
        return Server.I.getHttpService()
                .apiHouseStandard(header);
    }

    public Observable<Object> addCheck(String header, AddCheckBody body) {
        return Server.I.getHttpService()
                .addCheck(header, body);
    }

    public Observable<ResultDto> addHomeInspectionCheck(String header, HomeInspectionUploadBean body) {
        return Server.I.getHttpService()
                .addHomeInspectionCheck(header, body);
    }

    /**
     * Same result type as the map-based getNodes, but the node is looked up by a single id.
     */
    public Observable<CommunityDto> getNodes(String header, String id) {
        return Server.I.getHttpService()
                .getNodes(header, id);
    }

    public Observable<List<HouseInfoDetailDto>> checkList(String header, String id) {
        return Server.I.getHttpService()
                .checkList(header, id);
    }

    public Observable<Object> apiConfirmQuestion(String header, String houseInfoId) {
        return Server.I.getHttpService()
                .apiConfirmQuestion(header, houseInfoId);
    }
}
