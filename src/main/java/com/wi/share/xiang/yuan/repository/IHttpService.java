/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava 2 Observable, and a
 * nested Factory that builds the client behind them. Relative paths resolve against
 * Server.I.getApiAddress() as passed through RetrofitHttpUtil.safeUrl. Methods with an @Url
 * parameter take their address from the caller instead, and HomeInspectionManager uses that to
 * target getHost1(). Most endpoints wrap their payload in ApiDataResult or ApiPageListResult,
 * while the @Url house-inspection calls return their DTOs directly and leave the handling of the
 * response envelope to the caller's chain.
 */
package com.wi.share.xiang.yuan.repository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wi.share.model.base.http.CommonHeadersInterceptor;
import com.wi.share.model.base.http.EmptyGsonConverterFactory;
import com.wi.share.model.base.http.NetworkErrorInterceptor;
import com.wi.share.model.base.http.ResponseErrorInterceptor;
import com.wi.share.model.base.http.TokenExpiredInterceptor;
import com.wi.share.model.base.response.base.ApiDataResult;
import com.wi.share.model.base.response.base.ApiPageListResult;
import com.wi.share.model.base.utils.RetrofitHttpUtil;
import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.body.ScanCodeBody;
import com.wi.share.xiang.yuan.entity.AddCheckBody;
import com.wi.share.xiang.yuan.entity.AllApplicationDto;
import com.wi.share.xiang.yuan.entity.ApproveRecordItemDto;
import com.wi.share.xiang.yuan.entity.CarListDto;
import com.wi.share.xiang.yuan.entity.CommunityDto;
import com.wi.share.xiang.yuan.entity.CommunityListDto;
import com.wi.share.xiang.yuan.entity.CouponDto;
import com.wi.share.xiang.yuan.entity.CouponInfoDto;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;
import com.wi.share.xiang.yuan.entity.EarnestRecordInfoDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDto;
import com.wi.share.xiang.yuan.entity.HouseStandardQuestionDto;
import com.wi.share.xiang.yuan.entity.ItemOutDetail;
import com.wi.share.xiang.yuan.entity.ItemOutDto;
import com.wi.share.xiang.yuan.entity.ParameterBean;
import com.wi.share.xiang.yuan.entity.PermissionDto;
import com.wi.share.xiang.yuan.entity.PrivilegeCouponBean;
import com.wi.share.xiang.yuan.entity.PrivilegeDetailBean;
import com.wi.share.xiang.yuan.entity.ProductDiscountBean;
import com.wi.share.xiang.yuan.entity.QuestionsDto;
import com.wi.share.xiang.yuan.entity.ResultDto;
import com.wi.share.xiang.yuan.entity.ScanCodeMinusPointsDto;
import com.wi.share.xiang.yuan.entity.TenantCommunityInfoListDto;
import com.wi.share.xiang.yuan.entity.UserCouponDto;
import com.wi.share.xiang.yuan.entity.UserIntegralDetailDto;
import com.wi.share.xiang.yuan.entity.WorkOrderAppItemDto;
import com.wi.share.xiang.yuan.entity.WorkOrderDetailDto;
import com.wi.share.xiang.yuan.entity.body.ApproveWorkOrderBody;
import com.wi.share.xiang.yuan.entity.body.CheckGoodsOutBody;
import com.wi.share.xiang.yuan.entity.body.DeliverBody;
import com.wi.share.xiang.yuan.entity.body.DispatchCarBody;
import com.wi.share.xiang.yuan.entity.body.HomeInspectionUploadBean;
import com.wi.share.xiang.yuan.entity.body.QuestionsBody;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IHttpService {

    /**
     * Holds both ways of building HTTP plumbing: a fully configured service, and a bare OkHttp
     * builder for callers that assemble their own client.
     */
    class Factory {

        /**
         * Every call builds a new Gson, OkHttpClient and Retrofit, and nothing is cached here.
         * Callers that need one shared connection pool must keep the returned service themselves.
         */
        public static IHttpService create() {
            // Lenient parsing lets Gson accept JSON that strict mode would reject, such as
            // unquoted names. The Gson converter is then wrapped by EmptyGsonConverterFactory.
            Gson gson = new GsonBuilder().setLenient().create();
            EmptyGsonConverterFactory factory = new EmptyGsonConverterFactory(GsonConverterFactory.create(gson));

            HttpLoggingInterceptor log = new HttpLoggingInterceptor();
            NetworkErrorInterceptor networkErrorInterceptor = new NetworkErrorInterceptor();
            ResponseErrorInterceptor responseErrorInterceptor = new ResponseErrorInterceptor();

            log.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            /**
             * 1. 没网时直接走断网
             * 2. 统一添加header参数
             * 3. 记录请求参数
             * 4. 断网界面
             * 5. result不合法/token不合法/等其它
             */
            httpClient.addInterceptor(new CommonHeadersInterceptor(Server.I));
            // OkHttp runs application interceptors in the order they were added on the way out,
            // and in reverse order on the way back. Adding the headers first means the logger at
            // BODY level prints requests that already carry those headers.
            httpClient.addInterceptor(new TokenExpiredInterceptor());
            httpClient.addInterceptor(log);
            httpClient.addInterceptor(networkErrorInterceptor);
            // Added last, so this interceptor is the first to see each response on its way back,
            // before the network-error, logging and token interceptors.
            httpClient.addInterceptor(responseErrorInterceptor);

            // Connect, read and write each wait up to 30 seconds before the call fails with a
            // timeout.
            httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
            httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
            httpClient.writeTimeout(30000, TimeUnit.MILLISECONDS);

            // Retrofit throws during build if the base URL is not a valid HTTP URL, or if it has
            // path segments and does not end with '/'.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(RetrofitHttpUtil.safeUrl(Server.I.getApiAddress()))//API服务器地址
                    .addConverterFactory(factory)//Gson
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava2.0
                    .client(httpClient.build())
                    .build();

            return retrofit.create(IHttpService.class);
        }

        /**
         * Returns the builder rather than a built client, so callers can add interceptors or
         * settings before build(). It has no header, token or response-error interceptors, and
         * only the connect timeout is set, so read and write keep OkHttp's defaults.
         */
        public static OkHttpClient.Builder createHttpClient() {

            HttpLoggingInterceptor log = new HttpLoggingInterceptor();
            NetworkErrorInterceptor networkErrorInterceptor = new NetworkErrorInterceptor();


            log.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(log);
            httpClient.addInterceptor(networkErrorInterceptor);
            httpClient.addInterceptor(networkErrorInterceptor);

            httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);

            return httpClient;
        }
    }

    @FormUrlEncoded
    @PUT("my/application")
    Observable<ApiDataResult<Object>> setMyApps(@Field("menuCodes") String menuCodes);

    @GET("home/application")
    Observable<ApiDataResult<AllApplicationDto>> getAllAppsAndMyAppsList();

    @FormUrlEncoded
    @POST("userRICard/productsDiscount")
    Observable<ApiDataResult<List<ProductDiscountBean>>> productsDiscount(
            @Field("aform") String aform
    );

    @GET("maillist/getTenantCommunityInfoList")
    Observable<ApiDataResult<List<TenantCommunityInfoListDto>>> tenantCommunityInfoList();

    /**
     * Same path as tenantCommunityInfoList, but the response is parsed into CommunityListDto
     * instead.
     */
    @GET("maillist/getTenantCommunityInfoList")
    Observable<ApiDataResult<List<CommunityListDto>>> tenantCommunityInfoList1();

    @POST("qa/qaAppList")
    Observable<ApiPageListResult<QuestionsDto>> questions(
            @Body QuestionsBody body
    );

    @GET("userRICard/detail")
    Observable<ApiDataResult<PrivilegeDetailBean>> userCardDetail(
            @Query("cardId") String cardId
    );

    @GET("userRICard/myCard")
    Observable<ApiDataResult<List<PrivilegeCouponBean>>> userCardList(
            @Query("userId") String userId
    );

    @GET("integral/getUserfixedIntegral")
    Observable<ApiDataResult<UserIntegralDetailDto>> getUserFixedIntegral(
            @Query("regionId") String regionId,
            @Query("userId") String userId
    );

    /**
     * Each map entry becomes its own query parameter, so optional filters can be left out simply
     * by not adding their keys.
     */
    @GET("publicCar/workOrder/appList")
    Observable<ApiPageListResult<WorkOrderAppItemDto>> workOrderAppList(
            @QueryMap Map<String, String> map
    );

    /**
     * Retrofit puts the argument into the {workOrderId} segment and URL-encodes it.
     */
    @GET("publicCar/workOrder/{workOrderId}")
    Observable<ApiDataResult<WorkOrderDetailDto>> workOrderDetail(
            @Path("workOrderId") String workOrderId
    );

    @POST("publicCar/workOrder/approveWorkOrder")
    Observable<ApiDataResult<Object>> approveWorkOrder(
            @Body ApproveWorkOrderBody approveWorkOrderBody
    );

    @POST("publicCar/workOrder/dispatchCar")
    Observable<ApiDataResult<Object>> dispatchCar(
            @Body DispatchCarBody dispatchCarBody
    );

    @GET("publicCar/carList/{workOrderId}")
    Observable<ApiDataResult<List<CarListDto>>> carList(
            @Path("workOrderId") String workOrderId
    );

    @GET("publicCar/workOrder/approveRecord/{workOrderId}")
    Observable<ApiDataResult<List<ApproveRecordItemDto>>> approveRecord(
            @Path("workOrderId") String workOrderId
    );

    @GET("coupon/getCouponInfoById")
    Observable<ApiDataResult<CouponInfoDto>> getCouponInfoById(
            @Query("id") String id
    );


    @GET("coupon/countCoupon")
    Observable<ApiDataResult<CouponInfoDto>> countCoupon(
            @Query("id") String id
    );

    @GET("couponUser/countUserCoupon")
    Observable<ApiDataResult<Integer>> countUserCoupon(
            @QueryMap Map<String, String> map
            );

    @GET("couponUser/listUserCoupon")
    Observable<ApiDataResult<List<UserCouponDto>>> listUserCoupon(
            @QueryMap Map<String, String> map
    );

    @GET("coupon/listCoupon")
    Observable<ApiPageListResult<CouponDto>> listCoupon(
            @Query("curPage") int curPage,
            @Query("pageSize") int pageSize,
            @Query("status") int status
    );

    @GET("goodsOut/listGoodsOut")
    Observable<ApiPageListResult<ItemOutDto>> itemOutIndex(
            @Query("curPage") int curPage,
            @Query("pageSize") int pageSize,
            @Query("outStatus") int status
    );

    @GET("goodsOut/getGoodsInfo")
    Observable<ApiDataResult<ItemOutDetail>> getGoodsInfo(
            @Query("goodsOutId") String goodsOutId
    );

    /**
     * Sends the check as a JSON body, while the overload below posts form fields to the same path.
     */
    @POST("goodsOut/checkGoodsOut")
    Observable<ApiDataResult<Object>> checkGoodsOut(
            @Body CheckGoodsOutBody body
    );

    @FormUrlEncoded
    @POST("goodsOut/checkGoodsOut")
    Observable<ApiDataResult<Object>> checkGoodsOut(
            @FieldMap HashMap<String, String> map
    );

    @FormUrlEncoded
    @POST("goodsOut/passGoodsOut")
    Observable<ApiDataResult<Object>> passGoodsOut(
            @FieldMap HashMap<String, String> map
    );

    @FormUrlEncoded
    @POST("goodsOut/addGoodsOut")
    Observable<ApiDataResult<Object>> addGoodsOut(
            @FieldMap HashMap<String, String> map
    );

    @POST("integral/scanCodeMinusPoints")
    Observable<ApiDataResult<ScanCodeMinusPointsDto>> scanCodeMinusPoints(
            @Body ScanCodeBody body
    );

    @GET("maillist/getMaillistByType")
    Observable<ApiDataResult<Object>> contactPerson(
            @QueryMap Map<String, String> map
    );

    @GET("decoration/earnestRecordInfo")
    Observable<ApiDataResult<EarnestRecordInfoDto>> earnestRecordInfo(
            @Query("decorationId") String decorationId
    );

    @GET("workorder/permission/region/list")
    Observable<ApiDataResult<List<PermissionDto>>> getListPermission();

    @GET
    Observable<ApiDataResult<List<PermissionDto>>> getListPermission(@Url String url);

    /**
     * Both getNodes overloads return a bare CommunityDto. This one adds a single communityId
     * query, while the one further down accepts an arbitrary map.
     */
    @GET
    Observable<CommunityDto> getNodes(
            @Url String url,
            @Query("communityId") String id
    );

    @GET
    Observable<List<HouseInfoDetailDto>> checkList(
            @Url String url,
            @Query("houseId") String houseId
    );


    /**
     * Posts a single form field named "id" to a caller-supplied address.
     */
    @FormUrlEncoded
    @POST
    Observable<Object> apiConfirmQuestion(
            @Url String url,
            @Field("id") String id
    );

    @GET("houseInspect/batchHouse/deliverDetail")
    Observable<ApiDataResult<Object>> deliverDetail(
            @Query("houseId") String houseId
    );


    @GET
    Observable<DeliverDetailDto> deliverDetail(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    @GET
    Observable<HouseInfoDto> getHouseInfo(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    @GET
    Observable<CommunityDto> getNodes(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    /**
     * Retrofit turns each map value into a query string using toString(), so numbers and strings
     * can be mixed in one map.
     */
    @GET("deviceBase/listDeviceInfo")
    Observable<ApiPageListResult<ParameterBean>> deviceList(
            @QueryMap Map<String, Object> map
    );


    /**
     * The address always comes from the caller. HomeInspectionManager builds it from getHost1()
     * and the deliver path.
     */
    @POST
    Observable<ResultDto> apiDeliver(
            @Url String url,
            @Body DeliverBody body
    );

    @POST
    Observable<Object> addCheck(
            @Url String url,
            @Body AddCheckBody body
    );

    /**
     * Takes no parameters other than the address, and returns the raw list that
     * HomeInspectionManager then fills out with synthetic children.
     */
    @GET
    Observable<List<HouseStandardQuestionDto>> apiHouseStandard(@Url String url);



    /**
     * Goes to whatever address the caller passes. HomeInspectionManager passes the same address it
     * uses for addCheck, so the two methods differ only in body and response type.
     */
    @POST
    Observable<ResultDto> addHomeInspectionCheck(
            @Url String url,
            @Body HomeInspectionUploadBean body
    );
}
