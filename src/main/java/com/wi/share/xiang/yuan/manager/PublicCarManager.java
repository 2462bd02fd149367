package com.wi.share.xiang.yuan.manager;

import com.wi.share.model.base.response.base.ApiDataResult;
import com.wi.share.model.base.response.base.ApiPageListResult;
import com.wi.share.model.base.response.base.trans.ApiDataErrorTrans2;
import com.wi.share.model.base.response.base.trans.RxSchedulers;
import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.ApproveRecordItemDto;
import com.wi.share.xiang.yuan.entity.CarListDto;
import com.wi.share.xiang.yuan.entity.WorkOrderAppItemDto;
import com.wi.share.xiang.yuan.entity.WorkOrderDetailDto;
import com.wi.share.xiang.yuan.entity.body.ApproveWorkOrderBody;
import com.wi.share.xiang.yuan.entity.body.DispatchCarBody;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公车申请. Every call goes to Server.I.getApiAddress() through Server.I.getHttpService() and
 * unwraps the {status, msg, data} envelope: a non-success status becomes an error carrying msg.
 * Then comes the same error transform and async scheduling as in the other managers.
 */
public class PublicCarManager {

    /**
     * finished 0 lists the to-do work orders, 1 the done ones; curPage starts at 1.
     */
    public Observable<List<WorkOrderAppItemDto>> workOrderAppList(int finished, int curPage, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("finished", String.valueOf(finished));
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));
        return async(Server.I.getHttpService().workOrderAppList(map)
                .map(new Function<ApiPageListResult<WorkOrderAppItemDto>, List<WorkOrderAppItemDto>>() {
                    @Override
                    public List<WorkOrderAppItemDto> apply(ApiPageListResult<WorkOrderAppItemDto> result) throws Exception {
                        ApiPageListResult.PageData<WorkOrderAppItemDto> page = unwrap(result);
                        // A page without a list is an empty page.
                        return page == null || page.getResultList() == null ? new ArrayList<WorkOrderAppItemDto>() : page.getResultList();
                    }
                }));
    }

    public Observable<WorkOrderDetailDto> workOrderDetail(String workOrderId) {
        return async(Server.I.getHttpService().workOrderDetail(workOrderId).map(PublicCarManager.<WorkOrderDetailDto>data()));
    }

    /**
     * status 1 approves, 0 rejects; content is the approver's comment.
     */
    public Observable<Boolean> approveWorkOrder(String content, int status, String workOrderId) {
        return async(Server.I.getHttpService().approveWorkOrder(new ApproveWorkOrderBody(workOrderId, status, content)).map(done()));
    }

    public Observable<Boolean> dispatchCar(String name, String phone, String carId, String workOrderId, String remarks) {
        return async(Server.I.getHttpService().dispatchCar(new DispatchCarBody(workOrderId, carId, name, phone, remarks)).map(done()));
    }

    public Observable<List<CarListDto>> carList(String workOrderId) {
        return async(Server.I.getHttpService().carList(workOrderId).map(PublicCarManager.<List<CarListDto>>data()));
    }

    public Observable<List<ApproveRecordItemDto>> approveRecord(String workOrderId) {
        return async(Server.I.getHttpService().approveRecord(workOrderId).map(PublicCarManager.<List<ApproveRecordItemDto>>data()));
    }

    private static <T> Observable<T> async(Observable<T> observable) {
        return observable
                .compose(new ApiDataErrorTrans2<T>("网络连接失败"))
                .compose(RxSchedulers.<T>applyObservableAsync());
    }

    private static <T> T unwrap(ApiDataResult<T> result) throws Exception {
        if (!result.isSuccess()) {
            throw new Exception(result.getMsg());
        }
        return result.getData();
    }

    /**
     * Unwraps data; a success without data is an error too, as Rx cannot emit null.
     */
    private static <T> Function<ApiDataResult<T>, T> data() {
        return new Function<ApiDataResult<T>, T>() {
            @Override
            public T apply(ApiDataResult<T> result) throws Exception {
                return unwrap(result);
            }
        };
    }

    /**
     * For calls whose data carries nothing: a success gives true.
     */
    private static Function<ApiDataResult<Object>, Boolean> done() {
        return new Function<ApiDataResult<Object>, Boolean>() {
            @Override
            public Boolean apply(ApiDataResult<Object> result) throws Exception {
                unwrap(result);
                return true;
            }
        };
    }
}
