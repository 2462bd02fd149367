/*
 * Lets the user confirm the handover of a house, or open the inspection screens for it. The int
 * `type` from the extras sets the layout. Mode 1 shows the remark box and a grid of proof photos
 * and submits the delivery. Modes 2 and 3 hide both and open InputFormalHomeInspectionActivity,
 * and mode 3 also shows the list of inspection records. House info and the check list are fetched
 * for spaceDto's id, and fetched again in onResume. Each picked photo is uploaded on its own,
 * successful results collect in selectImage, and apiDeliver sends them with the remark held in
 * deliverBodyBuilder.
 */
package com.example.home.inspection.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnTextChanged;

import com.example.home.inspection.R;
import com.example.home.inspection.adapter.HomeInspectionInformationAdapter;
import com.example.home.inspection.adapter.ImageListAdapter;
import com.example.home.inspection.bean.EventModel;
import com.example.home.inspection.helper.FileProviderAuthority;
import com.example.home.inspection.helper.GlideEngine;
import com.example.home.inspection.helper.ImageHelper;
import com.example.home.inspection.upload.ImageUploader;
import com.example.home.inspection.upload.OnUploadListener;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.orhanobut.logger.Logger;
import com.wi.share.common.lang.Strings;
import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.common.ui.adapter.OnRecyclerItemClickListener;
import com.wi.share.common.ui.utils.Dimension;
import com.wi.share.common.ui.utils.GridDividerItemDecoration;
import com.wi.share.common.util.CollectionVerify;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDto;
import com.wi.share.xiang.yuan.entity.ResultDto;
import com.wi.share.xiang.yuan.entity.SpaceDto;
import com.wi.share.xiang.yuan.entity.UploadImageDto;
import com.wi.share.xiang.yuan.entity.body.DeliverBody;
import com.wi.share.xiang.yuan.manager.HomeInspectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import uama.com.image.compress.ImageCompressFactory;

public class DeliveryConfirmationActivity extends BaseActivity {

    /**
     * Read from the extras, defaulting to -1 when absent; only the values 1, 2 and 3 change the
     * layout in initViewsAndEvents.
     */
    private int type;//1,2,3
    private DeliverDetailDto deliverDetailDto;
    /**
     * Its id is used without a null check by apiHouseInfo, apiCheckList and apiDeliver, so the
     * starting screen must pass it under the "SpaceDto" key.
     */
    private SpaceDto spaceDto;
    /**
     * Set only by the apiHouseInfo response; the bottom button and the record list check it before
     * opening another screen.
     */
    private HouseInfoDto houseInfoDto;


    private TextView tvOwnerName;
    private TextView tvCommunityName;
    private TextView tvStandardSpaceName;
    private TextView tvBuildArea;
    private TextView tvAddress;
    private LinearLayout llDeliveryInstructions;
    private EditText etDeliveryInstructions;
    private LinearLayout llDeliveryCertificate;
    private RecyclerView rvDeliveryCertificate;
    private LinearLayout llHomeInspectionInformation;
    private RecyclerView rvHomeInspectionInformation;
    private TextView tvBottom;


    private HomeInspectionManager homeInspectionManager;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            type = extras.getInt("type", -1);
            deliverDetailDto = extras.getParcelable("DeliverDetailDto");
            spaceDto = extras.getParcelable("SpaceDto");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_delivery_confirmation;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("交付确认");

        // The text-change callback writes the remark into this builder, so it has to exist before
        // any typing reaches onDeliveryInstructionsTextChanged.
        deliverBodyBuilder = DeliverBody.DeliverBodyBuilder.aDeliverBody();


        tvOwnerName = findViewById(R.id.tvOwnerName);
        tvCommunityName = findViewById(R.id.tvCommunityName);
        tvStandardSpaceName = findViewById(R.id.tvStandardSpaceName);
        tvBuildArea = findViewById(R.id.tvBuildArea);
        tvAddress = findViewById(R.id.tvAddress);

        llDeliveryInstructions = findViewById(R.id.llDeliveryInstructions);
        etDeliveryInstructions = findViewById(R.id.etDeliveryInstructions);

        llDeliveryCertificate = findViewById(R.id.llDeliveryCertificate);
        rvDeliveryCertificate = findViewById(R.id.rvDeliveryCertificate);

        llHomeInspectionInformation = findViewById(R.id.llHomeInspectionInformation);
        rvHomeInspectionInformation = findViewById(R.id.rvHomeInspectionInformation);

        tvBottom = findViewById(R.id.tvBottom);

        // Both adapters are built before the first requests, because apiCheckList's response
        // pushes straight into homeInspectionInformationAdapter.
        initHomeInspectionInformationAdapter();
        initDeliveryCertificateImageAdapter();

        homeInspectionManager = new HomeInspectionManager();

        apiHouseInfo();
        apiCheckList();


        // Each mode sets the bottom button's label, and the click handler below chooses its action
        // from that label, so the strings here and there must stay identical.
        if (type == 1) {
            llDeliveryInstructions.setVisibility(View.VISIBLE);
            llDeliveryCertificate.setVisibility(View.VISIBLE);
            tvBottom.setText("确定收房");
        }

        if (type == 2) {
            llDeliveryInstructions.setVisibility(View.GONE);
            llDeliveryCertificate.setVisibility(View.GONE);
            tvBottom.setText("开始验房");
        }
        if (type == 3) {
            llDeliveryInstructions.setVisibility(View.GONE);
            llDeliveryCertificate.setVisibility(View.GONE);
            llHomeInspectionInformation.setVisibility(View.VISIBLE);
            tvBottom.setText("重新验房");
        }


        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action follows the label text, not `type`. With type 1 the label reads 确定收房,
                // so the delivery branch runs.
                String title = tvBottom.getText().toString();
                if (title.equals("确定收房")){//调用交付
                    // This check reads the EditText directly, while the remark that is sent comes
                    // from deliverBodyBuilder, which the text watcher keeps filled.
                    if (Strings.isBlank(etDeliveryInstructions.getText().toString().trim())){
                        showMsg("请输入交付说明");
                        return;
                    }

                    // Photos still uploading would be missing from the delivery.
                    if (uploadingCount > 0){
                        showMsg("上传中...");
                        return;
                    }
                    // This counts completed uploads in selectImage, not picked photos. A photo
                    // whose upload failed does not satisfy it.
                    if (!CollectionVerify.isEffective(selectImage)){
                        showMsg("请上传交付凭证");
                        return;
                    }
                    // Returning here means a delivery does not need houseInfoDto; only the two
                    // navigation labels below need it.
                    apiDeliver();
                    return;
                }

                // The house info comes from apiHouseInfo and may not have arrived yet, since the
                // request runs asynchronously.
                if (houseInfoDto == null){
                    showMsg("未获取到房屋信息");
                    return;
                }

                //跳入正式验房页面
                if (title.equals("开始验房")){
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DeliverDetailDto", deliverDetailDto);
                    bundle.putParcelable("SpaceDto", spaceDto);
                    bundle.putParcelable("HouseInfoDto", houseInfoDto);
                    readyGo(InputFormalHomeInspectionActivity.class, bundle);
                }
                //跳入重新验房
                if (title.equals("重新验房")){
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DeliverDetailDto", deliverDetailDto);
                    bundle.putParcelable("SpaceDto", spaceDto);
                    bundle.putParcelable("HouseInfoDto", houseInfoDto);
                    readyGo(InputFormalHomeInspectionActivity.class, bundle);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again whenever the screen comes back to the front, so records added on the
        // inspection screens show up here.
        apiHouseInfo();
        apiCheckList();
    }

    private HomeInspectionInformationAdapter homeInspectionInformationAdapter;

    /**
     * 验房信息adapter
     */
    private void initHomeInspectionInformationAdapter() {
        rvHomeInspectionInformation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        homeInspectionInformationAdapter = new HomeInspectionInformationAdapter(mContext);
        rvHomeInspectionInformation.setAdapter(homeInspectionInformationAdapter);
        homeInspectionInformationAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                // The item is taken before the guard, but nothing opens without house info. The
                // detail screen gets the record, the house and the space.
                HouseInfoDetailDto houseInfoDetailDto = homeInspectionInformationAdapter.getItem(position);
                if (houseInfoDto == null){
                    showMsg("未获取到房屋信息");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("HouseInfoDetailDto", houseInfoDetailDto);
                bundle.putParcelable("HouseInfoDto", houseInfoDto);
                bundle.putParcelable("SpaceDto", spaceDto);
                readyGo(HomeInspectionDetailActivity.class, bundle);
            }
        });
    }

    private void apiHouseInfo() {
        showLoading(true);
        // A blank space id is sent as "-1" rather than an empty string. The same substitution is
        // made in apiCheckList.
        homeInspectionManager.getHouseInfo(Strings.isBlank(spaceDto.getId()) ? "-1" : spaceDto.getId()).subscribe(new BaseObserver<HouseInfoDto>() {
            @Override
            public void onNext(HouseInfoDto houseInfoDto) {
                super.onNext(houseInfoDto);
                // Stored on the activity so the click guards can later tell that the house info
                // has arrived.
                DeliveryConfirmationActivity.this.houseInfoDto = houseInfoDto;
                // Blank fields are passed to the R.string.strings format as "" so nothing blank is
                // shown.
                tvOwnerName.setText(getString(R.string.strings, Strings.isBlank(houseInfoDto.getOwnerName()) ? "" : houseInfoDto.getOwnerName()));
                tvCommunityName.setText(getString(R.string.strings, Strings.isBlank(houseInfoDto.getCommunityName()) ? "" : houseInfoDto.getCommunityName()));
                tvStandardSpaceName.setText(getString(R.string.strings, Strings.isBlank(houseInfoDto.getStandardSpaceName()) ? "" : houseInfoDto.getStandardSpaceName()));

                // The area goes through strings_build_area, and a blank area is shown as "0". The
                // spans below touch only the last character of the formatted text, which comes
                // from the resource.
                SpannableString spannableString = new SpannableString(getString(R.string.strings_build_area, Strings.isBlank(houseInfoDto.getBuildArea()) ? "0" : houseInfoDto.getBuildArea()));
                // The range [length-1, length) covers just that final character. It is shrunk to
                // half size here, raised as a superscript and given color_1b1d33 below.
                spannableString.setSpan(new RelativeSizeSpan(0.5f), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                spannableString.setSpan(superscriptSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_1b1d33));
                spannableString.setSpan(blackSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvBuildArea.setText(spannableString);

                tvAddress.setText(getString(R.string.strings, Strings.isBlank(houseInfoDto.getAddress()) ? "" : houseInfoDto.getAddress()));
            }
        });
    }

    private void apiCheckList() {
        showLoading(true);
        homeInspectionManager.checkList(Strings.isBlank(spaceDto.getId()) ? "-1" : spaceDto.getId()).subscribe(new BaseObserver<List<HouseInfoDetailDto>>() {
            @Override
            public void onNext(List<HouseInfoDetailDto> list) {
                super.onNext(list);
                // Replaces the list shown in the inspection-records section with the server's
                // list.
                homeInspectionInformationAdapter.setData(list);
            }
        });
    }


    private DeliverBody.DeliverBodyBuilder deliverBodyBuilder;
    @OnTextChanged(R.id.etDeliveryInstructions)
    public void onDeliveryInstructionsTextChanged(CharSequence s) {
        // Each change stores the whole current text, so the builder always holds the latest remark
        // and never a partial edit.
        deliverBodyBuilder.withDeliverRemark(s.toString());
    }


    /**
     * Serves as the maximum number of photos and as the grid's span count, so every proof photo
     * fits on one row of four cells.
     */
    private static final int MAX_IMG_COUNT_ITEM_OUT = 4;


    private ImageListAdapter deliveryCertificateImageAdapter;

    /**
     * 交付凭证
     */
    private void initDeliveryCertificateImageAdapter() {
        deliveryCertificateImageAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT_ITEM_OUT);
        deliveryCertificateImageAdapter.setRecyclerView(rvDeliveryCertificate);
        rvDeliveryCertificate.addItemDecoration(new GridDividerItemDecoration(mContext, (int) Dimension.dp2px(16f),
                (int) Dimension.dp2px(6f),true));


        rvDeliveryCertificate.setLayoutManager(new GridLayoutManager(mContext, MAX_IMG_COUNT_ITEM_OUT));
        rvDeliveryCertificate.setHasFixedSize(true);
        rvDeliveryCertificate.setAdapter(deliveryCertificateImageAdapter);

        deliveryCertificateImageAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                // Positions below the photo count are photos, and their paths are gathered into a
                // local list. Any later position is the add cell and opens the picker.
                if (position < deliveryCertificateImageAdapter.getData().size()) {
                    ArrayList<String> list = new ArrayList<>();
                    for (Photo photo : deliveryCertificateImageAdapter.getData()) {
                        list.add(photo.path);
                    }
                } else {
                    easyPhotosCreatePhoto();
                }

            }
        });

        deliveryCertificateImageAdapter.setOnDelChangeListener(new ImageListAdapter.OnDelChangeListener() {
            @Override
            public void onDelChangeClick() {
                // After a delete, selectImage is rebuilt from the photos still in the grid. An
                // upload result is kept for each photo whose path contains the result's name.
                List<Photo> data = deliveryCertificateImageAdapter.getData();

                Logger.e(new Gson().toJson(data.size()));


                List<UploadImageDto> uploadImageDtoList = new ArrayList<>();

                // The list follows the grid's photo order. A result whose name occurs in two
                // remaining paths is added twice, and a result matching no path is dropped, as for
                // "x.jpg" when no remaining path contains it.
                for (Photo photo : data) {
                    for (UploadImageDto uploadImageDto : selectImage) {
                        String photoName = photo.path;
                        String name = uploadImageDto.getName();
                        if (photoName.contains(name)) {
                            uploadImageDtoList.add(uploadImageDto);
                        }
                    }
                }

                // The old list is emptied and then replaced by the new one, so only the rebuilt
                // list reaches apiDeliver.
                selectImage.clear();
                selectImage = uploadImageDtoList;

            }

        });
    }

    /**
     * Holds upload results in the order they finish, not in pick order; apiDeliver sends this list
     * as the picture list.
     */
    private List<UploadImageDto> selectImage = new ArrayList<>();
    /**
     * The number of uploads started but not yet answered; uploadImg raises it and both callbacks
     * lower it.
     */
    private int uploadingCount;

    private void easyPhotosCreatePhoto() {
        // The picker allows only the free slots: with 1 photo already in the grid, setCount gets 4
        // - 1 = 3.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，[配置Glide为图片加载引擎](记得导入Glide依赖)
                .setCount(MAX_IMG_COUNT_ITEM_OUT - deliveryCertificateImageAdapter.getData().size())//参数说明:最大可选数
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                        // The photos appear in the grid at once, before their uploads finish; a
                        // failed upload removes its photo later.
                        deliveryCertificateImageAdapter.addData(photos);


                        ArrayList<String> list = new ArrayList<>();
                        for (Photo photo : photos) {
                            list.add(photo.path);
                        }

                        // Each photo gets its own upload with a one-element list, so a failure can
                        // be traced back to one photo through paths.get(0).
                        for (String s : list) {
                            ArrayList<String> newList = new ArrayList<>();
                            // What is uploaded is the file returned by ImageHelper.getNewFile for
                            // the picked path, not the picked file itself.
                            File newFile = ImageHelper.getNewFile(mContext, s);
                            newList.add(newFile.getAbsolutePath());
                            uploadImg(mContext, newList, "checkRoom");
                        }
                    }
                });

    }

    /**
     * The `type` parameter here is the upload category passed to ImageUploader, unrelated to the
     * activity's mode field.
     */
    private void uploadImg(Context context, ArrayList<String> paths, String type) {
        // The count is raised before the request starts, so a tap on the bottom button right after
        // picking already sees an upload in progress.
        uploadingCount++;
        showLoading(true, "上传中...");
        Logger.e(paths.toString());
        ImageUploader.upload(paths, type, new OnUploadListener() {
            @Override
            public void onSuccess(UploadImageDto uploadImageDto) {
                // With several uploads in flight, the last result hides the loading indicator.
                if (--uploadingCount == 0) showLoading(false);
                // Only successes are recorded; a failed upload takes its photo off the screen.
                selectImage.add(uploadImageDto);
                // The compression cache is cleared after every result, on both the success and the
                // error path.
                ImageCompressFactory.clearCacheFiles(context);
            }

            @Override
            public void onError(Throwable e) {
                // Lowering the count on errors as well keeps it balanced, so the button guard
                // cannot stay blocked after a failure.
                if (--uploadingCount == 0) showLoading(false);
                showMsg(e.getMessage());
                // ImageHelper.photoOf finds the grid photo for the uploaded path, and that photo
                // is removed so the grid shows no image without an upload result.
                deliveryCertificateImageAdapter.getData().remove(ImageHelper.photoOf(deliveryCertificateImageAdapter.getData(), paths.get(0)));
                deliveryCertificateImageAdapter.notifyDataSetChanged();
                ImageCompressFactory.clearCacheFiles(context);
            }
        });
    }

    private void apiDeliver() {
        // The request is built from spaceDto's id, the successful upload results and a fixed state
        // of 2, plus the remark already in the builder.
        deliverBodyBuilder.withHouseId(spaceDto.getId());
        deliverBodyBuilder.withPicUrls(selectImage);
        deliverBodyBuilder.withState(2);

        showLoading(true);
        homeInspectionManager.apiDeliver(deliverBodyBuilder.build()).subscribe(new BaseObserver<ResultDto>() {
            @Override
            public void onNext(ResultDto resultDto) {
                super.onNext(resultDto);
                showMsg("成功");
                // Closes the screen only when the request succeeds; the activity stays open
                // otherwise.
                finish();
            }
        });
    }


    @Subscribe
    public void onEventMainThread(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        if (eventModel.getEvent() == EventModel.Event.HomeInspectionSuccess){
            finish();
        }
    }
}
