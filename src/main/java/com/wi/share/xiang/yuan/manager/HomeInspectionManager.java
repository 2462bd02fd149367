/*
 * Builds the full endpoint URL for each house-inspection request by joining Server.I.getHost1()
 * with one of the relative paths below, and hands it to the single HomeInspectionSource created in
 * the constructor. Every call composes the source's Observable with ApiDataErrorTrans2, using the
 * same fixed connection-failure message, and then with RxSchedulers.applyObservableAsync().
 * apiHouseStandard also reshapes the returned tree so that every top-level entry has at least one
 * child. The methods keep no state between calls apart from the shared source, and none of them
 * needs another to run first.
 */
package com.wi.share.xiang.yuan.manager;

import com.wi.share.common.util.CollectionVerify;
import com.wi.share.model.base.response.base.trans.ApiDataErrorTrans2;
import com.wi.share.model.base.response.base.trans.RxSchedulers;
import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.AddCheckBody;
import com.wi.share.xiang.yuan.entity.CommunityDto;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDto;
import com.wi.share.xiang.yuan.entity.HouseStandardItemDto;
import com.wi.share.xiang.yuan.entity.HouseStandardQuestionDto;
import com.wi.share.xiang.yuan.entity.ResultDto;
import com.wi.share.xiang.yuan.entity.body.DeliverBody;
import com.wi.share.xiang.yuan.entity.body.HomeInspectionUploadBean;
import com.wi.share.xiang.yuan.source.HomeInspectionSource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeInspectionManager {

    /**
     * Each path is relative and always has Server.I.getHost1() in front of it. apiAddCheck and
     * apiHomeInspection hold the same path, so addCheck and addHomeInspectionCheck reach one
     * endpoint with different body types.
     */
    public static final String apiAddCheck = "api/houseInspect/batchHouse/addCheck";

    public static final String apiCheckList = "api/houseInspect/batchHouse/checkList";      // get

    public static final String apiConfirmQuestion = "api/houseInspect/batchHouse/confirmQuestion";        // post

    public static final String apiDeliverDetail = "api/houseInspect/batchHouse/deliverDetail";      //get

    public static final String apiDeliver = "api/houseInspect/batchHouse/deliver";      //post

    public static final String apiCheckQuestions = "api/houseInspect/batchHouse/checkQuestions";

    public static final String apiHomeInspection = "api/houseInspect/batchHouse/addCheck";         // 入住检查

    public static final String apiNodes = "api/houseInspect/space/getNodes";

    public static final String apiHouseInfo = "api/houseInspect/space/getHouseInfo";

    public static final String apiHouseStandard = "api/houseInspect/houseStandard/select";

    public static final String apiUpload = "api/houseInspect/file/upload";


    /**
     * Created once per manager and used by every request method, so all calls from one manager go
     * through the same source instance.
     */
    private HomeInspectionSource source;

    public HomeInspectionManager() {
        source = new HomeInspectionSource();
    }

    /**
     * Sends the community id as a single value, while the overload below passes a whole parameter
     * map to the same path.
     */
    public Observable<CommunityDto> getNodes(String communityId) {

        String url = Server.I.getHost1() + apiNodes;

        return source.getNodes(url, communityId)
                .compose(new ApiDataErrorTrans2<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    public Observable<List<HouseInfoDetailDto>> checkList(String houseId) {

        String url = Server.I.getHost1() + apiCheckList;

        return source.checkList(url, houseId)
                .compose(new ApiDataErrorTrans2<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<Object> apiConfirmQuestion(String id) {

        String url = Server.I.getHost1() + apiConfirmQuestion;

        return source.apiConfirmQuestion(url, id)
                .compose(new ApiDataErrorTrans2<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * The caller supplies every query parameter, so the keys must already match what the nodes
     * endpoint expects.
     */
    public Observable<CommunityDto> getNodes(Map<String, String> map) {

        String url = Server.I.getHost1() + apiNodes;

        return source.getNodes(url, map)
                .compose(new ApiDataErrorTrans2<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * Wraps the id in a one-entry map under the key "houseId"; for example, "12" becomes
     * {houseId=12} before it reaches the source.
     */
    public Observable<DeliverDetailDto> deliverDetail(String houseId) {

        String url = Server.I.getHost1() + apiDeliverDetail;

        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);


        return source.deliverDetail(url, map)
                .compose(new ApiDataErrorTrans2<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * Uses the key "id", not "houseId", for the same kind of value, so the map key must match the
     * house-info endpoint rather than deliverDetail.
     */
    public Observable<HouseInfoDto> getHouseInfo(String id) {

        String url = Server.I.getHost1() + apiHouseInfo;

        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        return source.getHouseInfo(url, map)
                .compose(new ApiDataErrorTrans2<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    public Observable<ResultDto> apiDeliver(DeliverBody deliverBody) {

        String url = Server.I.getHost1() + apiDeliver;

        return source.apiDeliver(url, deliverBody)
                .compose(new ApiDataErrorTrans2<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }




    public Observable<Object> addCheck(AddCheckBody body) {

        String url = Server.I.getHost1() + apiAddCheck;

        return source.addCheck(url, body)
                .compose(new ApiDataErrorTrans2<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * The flatMap runs after applyObservableAsync, so it sees the list on whatever thread that
     * composer delivers on. It changes the received list in place and emits that same instance
     * again.
     */
    public Observable<List<HouseStandardQuestionDto>> apiHouseStandard() {

        String url = Server.I.getHost1() + apiHouseStandard;

        return source.apiHouseStandard(url)
                .compose(new ApiDataErrorTrans2<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync())
                .flatMap(new Function<List<HouseStandardQuestionDto>, ObservableSource<? extends List<HouseStandardQuestionDto>>>() {
                    @Override
                    public ObservableSource<? extends List<HouseStandardQuestionDto>> apply(List<HouseStandardQuestionDto> houseStandardQuestionDtos) throws Exception {

                        // Checks every top-level entry. Any entry whose children list fails
                        // CollectionVerify.isEffective gets a synthetic single child, so the code
                        // that reads this list can always read a non-empty children list.
                        for (int i = 0; i < houseStandardQuestionDtos.size(); i++) {

                            HouseStandardQuestionDto dto = houseStandardQuestionDtos.get(i);

                            if (!CollectionVerify.isEffective(dto.getChildren())) {

                                // The synthetic child copies id, name, pid and state from its
                                // parent. For example, a parent with id 7 and no children ends up
                                // with exactly one child whose id is also 7.
                                HouseStandardItemDto item = new HouseStandardItemDto();

                                // Starts pre-selected, because it is the only option under its
                                // parent.
                                item.setChecked(true);
                                item.setId(dto.getId());
                                item.setName(dto.getName());
                                item.setPid(dto.getPid());
                                item.setState(dto.getState());
                                // Starts as an empty list rather than null, so readers can iterate
                                // over the questions without a null check.
                                item.setQuestionList(new ArrayList<>());

                                List<HouseStandardItemDto> listItem = new ArrayList<>();
                                listItem.add(item);

                                dto.setChildren(listItem);
                            }
                        }

                        return Observable.just(houseStandardQuestionDtos);
                    }
                });
    }

    /**
     * Same endpoint path as addCheck, but it sends a HomeInspectionUploadBean and expects a
     * ResultDto back.
     */
    public Observable<ResultDto> addHomeInspectionCheck(HomeInspectionUploadBean bean) {

        String url = Server.I.getHost1() + apiHomeInspection;

        return source.addHomeInspectionCheck(url, bean)
                .compose(new ApiDataErrorTrans2<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }
}
