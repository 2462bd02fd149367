/*
 * Shows a home inspection sheet built from four parcelable extras, collects three satisfaction
 * scores and two signatures, and submits the result. getBundleExtras stores the extras, and
 * initViewsAndEvents then binds the views, fills the two lists and the meter summary, and wires
 * the click and rating listeners. Scores can come from the rating bars or from the three rows of
 * star images, and both write the same three degree fields. Signature file paths arrive through
 * SaveSign events. On confirm, the owner signature is uploaded first, then the inspector
 * signature, and only after both succeed does commit post the form, broadcast
 * HomeInspectionSuccess and finish.
 */
package com.example.home.inspection.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.home.inspection.R;
import com.example.home.inspection.adapter.HomeInspectionDetailQuestionAdapter;
import com.example.home.inspection.adapter.HomeInspectionHeaderAdapter;
import com.example.home.inspection.bean.EventModel;
import com.example.home.inspection.dialog.MessageDialog;
import com.example.home.inspection.helper.ImageHelper;
import com.example.home.inspection.upload.ImageUploader;
import com.example.home.inspection.upload.OnUploadListener;
import com.example.home.inspection.widget.itemdecoration.HomeInspectionHeaderListPaddingDecoration;
import com.orhanobut.logger.Logger;
import com.wi.share.common.lang.Strings;
import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.model.base.event.ModelEventBus;
import com.wi.share.widget.ratingbar.BaseRatingBar;
import com.wi.share.xiang.yuan.entity.AddCheckBody;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDto;
import com.wi.share.xiang.yuan.entity.ResultDto;
import com.wi.share.xiang.yuan.entity.SpaceDto;
import com.wi.share.xiang.yuan.entity.UploadImageDto;
import com.wi.share.xiang.yuan.entity.body.HomeInspectionUploadBean;
import com.wi.share.xiang.yuan.manager.HomeInspectionManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import uama.com.image.compress.ImageCompressFactory;

public class HomeInspectionListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Local file path of the inspector's signature image, set from a SaveSign event whose type is
     * not 1. It stays null until then, and the confirm button refuses to submit while it is empty.
     */
    private String homeInspectionPersonalSign; //验房人签名
    /**
     * Server result of uploading the inspector signature, filled only in the second upload
     * callback just before commit runs.
     */
    private UploadImageDto homeInspectionPersonalSignBean;
    /**
     * Local file path of the owner's signature image, set from a SaveSign event with type 1. It is
     * uploaded first in the submit chain.
     */
    private String ownerSign; //业主签名
    /**
     * Server result of uploading the owner signature, filled in the first upload callback and
     * later copied into the submitted bean.
     */
    private UploadImageDto ownerSignBean;

    private LinearLayout layout_pre, layout_resign;
    private TextView tv_pre, tv_sign, tv_resign, tv_confirm;
    private ImageView iv_sign1, iv_sign2;
    private ImageView img_star1, img_star2, img_star3, img_star4, img_star5;
    private ImageView img_star6, img_star7, img_star8, img_star9, img_star10;
    private ImageView img_star11, img_star12, img_star13, img_star14, img_star15;

    /**
     * The three degree fields start at 0 and hold scores from 1 to 5 once the user rates. If a row
     * is never touched, 0 is what commit sends.
     */
    private int houseQualityDegree = 0; //house quality
    private int designGreenDegree = 0; //design and greening
    private int receptionServiceDegree = 0; //Reception service

    private RecyclerView recycler_view_header;
    private RecyclerView recycler_view;

    private TextView tvHouse, tvName, tvCallPhone;
    private TextView tv_power_on, tv_electricity_meter, tv_water_flow, tv_water_meter, tv_ventilation, tv_gas_meter;

    @BindView(R.id.rbQualitySatisfy)
    BaseRatingBar rbQualitySatisfy;
    @BindView(R.id.rbGreenSatisfy)
    BaseRatingBar rbGreenSatisfy;
    @BindView(R.id.rbServiceSatisfy)
    BaseRatingBar rbServiceSatisfy;

    /**
     * Form content collected before this screen: the question lists, the meter flags and readings,
     * and the house and owner ids. Most init steps and commit dereference it without a null check.
     */
    private AddCheckBody addCheckBody;
    private DeliverDetailDto deliverDetailDto;
    private SpaceDto spaceDto;
    private HouseInfoDto houseInfoDto;

    private HomeInspectionManager homeInspectionManager;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // These keys must match the ones the launching screen puts into the Intent. A missing key
        // leaves the field null and leads to a NullPointerException later in setup.
        addCheckBody = extras.getParcelable("AddCheckBody");
        deliverDetailDto = extras.getParcelable("DeliverDetailDto");
        spaceDto = extras.getParcelable("SpaceDto");
        houseInfoDto = extras.getParcelable("HouseInfoDto");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_inspection_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("验房单");
        // Creates the manager here because commit is its only user, and commit runs after the UI
        // has been set up.
        homeInspectionManager = new HomeInspectionManager();

        // initView must run before initData, because setHeaderData writes into the TextViews it
        // looks up. Both list setups read addCheckBody, so the extras must already be stored.
        initView();
        initHeaderRecycler();
        initRvQuestion();
        initRating();

        layout_pre = findViewById(R.id.layout_pre);
        tv_pre = findViewById(R.id.tv_pre);
        tv_sign = findViewById(R.id.tv_sign);
        layout_resign = findViewById(R.id.layout_resign);
        tv_resign = findViewById(R.id.tv_resign);
        tv_confirm = findViewById(R.id.tv_confirm);

        // The screen starts with the back and sign buttons visible and the re-sign and confirm row
        // hidden. The sign dialog swaps the two rows.
        layout_pre.setVisibility(View.VISIBLE);
        layout_resign.setVisibility(View.GONE);

        // The fifteen star images form three rows of five: 1 to 5 for house quality, 6 to 10 for
        // design and greening, and 11 to 15 for reception service. onClick relies on this
        // grouping.
        img_star1 = findViewById(R.id.img_star1);
        img_star2 = findViewById(R.id.img_star2);
        img_star3 = findViewById(R.id.img_star3);
        img_star4 = findViewById(R.id.img_star4);
        img_star5 = findViewById(R.id.img_star5);

        img_star6 = findViewById(R.id.img_star6);
        img_star7 = findViewById(R.id.img_star7);
        img_star8 = findViewById(R.id.img_star8);
        img_star9 = findViewById(R.id.img_star9);
        img_star10 = findViewById(R.id.img_star10);

        img_star11 = findViewById(R.id.img_star11);
        img_star12 = findViewById(R.id.img_star12);
        img_star13 = findViewById(R.id.img_star13);
        img_star14 = findViewById(R.id.img_star14);
        img_star15 = findViewById(R.id.img_star15);

        iv_sign1 = findViewById(R.id.iv_sign1);
        iv_sign2 = findViewById(R.id.iv_sign2);

        // initListener has to come after every findViewById above, because it calls
        // setOnClickListener on each of these fields and would throw on a null.
        initListener();
        initData();
    }

    /**
     * Keeps the degree fields in step with the rating bars. The cast truncates the float, so a
     * rating of 3.5 is stored as 3. A later click on a star image in the same row overwrites the
     * value, and the last input wins.
     */
    private void initRating() {
        rbQualitySatisfy.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                houseQualityDegree = (int) rating;
            }
        });
        rbGreenSatisfy.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                designGreenDegree = (int) rating;
            }
        });
        rbServiceSatisfy.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                receptionServiceDegree = (int) rating;
            }
        });
    }

    private void initView() {
        tvHouse = findViewById(R.id.tvHouse);
        tvName = findViewById(R.id.tvName);
        tvCallPhone = findViewById(R.id.tvCallPhone);
        tv_power_on = findViewById(R.id.tv_power_on);
        tv_electricity_meter = findViewById(R.id.tv_electricity_meter);
        tv_water_flow = findViewById(R.id.tv_water_flow);
        tv_water_meter = findViewById(R.id.tv_water_meter);
        tv_ventilation = findViewById(R.id.tv_ventilation);
        tv_gas_meter = findViewById(R.id.tv_gas_meter);
    }

    /**
     * A two-column grid lists the questions that were recorded without problems. The decoration
     * adds padding with the values 0, 16, 0, 16 to the items.
     */
    private void initHeaderRecycler() {
        recycler_view_header = findViewById(R.id.recycler_view_header);
        recycler_view_header.setLayoutManager(new GridLayoutManager(this, 2));
        HomeInspectionHeaderAdapter adapter = new HomeInspectionHeaderAdapter(this);
        recycler_view_header.setAdapter(adapter);
        adapter.setData(addCheckBody.getQuestionsNoProblem());

        recycler_view_header.addItemDecoration(new HomeInspectionHeaderListPaddingDecoration(this, 0, 16, 0, 16));
    }

    /**
     * Lists every recorded question vertically, using the full question list that commit later
     * submits unchanged.
     */
    private void initRvQuestion() {
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        HomeInspectionDetailQuestionAdapter adapter = new HomeInspectionDetailQuestionAdapter(mContext);
        recycler_view.setAdapter(adapter);
        adapter.setData(addCheckBody.getQuestions());
    }

    private void initData() {
        setHeaderData();
    }

    /**
     * Fills the summary header. The house name comes from deliverDetailDto, which has no null
     * check, while the owner phone and name are skipped when houseInfoDto is null and blank values
     * become empty text.
     */
    private void setHeaderData() {
        tvHouse.setText(deliverDetailDto.getHouseName());
        if (houseInfoDto != null) {
            tvCallPhone.setText(Strings.isBlank(houseInfoDto.getOwnerPhone()) ? "" : houseInfoDto.getOwnerPhone());
            tvName.setText(Strings.isBlank(houseInfoDto.getOwnerName()) ? "" : houseInfoDto.getOwnerName());
        }
        // For electricity, water and gas, a flag of 0 shows one label and any other value shows
        // the other. An empty reading shows a no-data placeholder instead of the number.
        tv_power_on.setText(addCheckBody.getElectricity() == 0 ? "否" : "是");
        tv_electricity_meter.setText(TextUtils.isEmpty(addCheckBody.getElectricityNum()) ? "暂无数据" : String.valueOf(addCheckBody.getElectricityNum()));
        tv_water_flow.setText(addCheckBody.getWater() == 0 ? "否" : "是");
        tv_water_meter.setText(TextUtils.isEmpty(addCheckBody.getWaterNum()) ? "暂无数据" : String.valueOf(addCheckBody.getWaterNum()));
        tv_ventilation.setText(addCheckBody.getGas() == 0 ? "否" : "是");
        tv_gas_meter.setText(TextUtils.isEmpty(addCheckBody.getGasNum()) ? "暂无数据" : String.valueOf(addCheckBody.getGasNum()));
    }

    /**
     * This activity is the single click listener for all nineteen views, and onClick tells them
     * apart by view id.
     */
    private void initListener() {
        tv_pre.setOnClickListener(this);
        tv_sign.setOnClickListener(this);
        tv_resign.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        img_star1.setOnClickListener(this);
        img_star2.setOnClickListener(this);
        img_star3.setOnClickListener(this);
        img_star4.setOnClickListener(this);
        img_star5.setOnClickListener(this);

        img_star6.setOnClickListener(this);
        img_star7.setOnClickListener(this);
        img_star8.setOnClickListener(this);
        img_star9.setOnClickListener(this);
        img_star10.setOnClickListener(this);

        img_star11.setOnClickListener(this);
        img_star12.setOnClickListener(this);
        img_star13.setOnClickListener(this);
        img_star14.setOnClickListener(this);
        img_star15.setOnClickListener(this);
    }

    /**
     * Handles every click. Tapping star N of a row fills stars 1 to N of that row, empties the
     * rest and stores N as that row's degree. For example, img_star8 is the third star of the
     * second row, so stars 6, 7 and 8 turn full, 9 and 10 turn empty, and designGreenDegree
     * becomes 3.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pre) {//返回
            onBackPressed();
        } else if (id == R.id.img_star1) {
            img_star1.setImageResource(R.mipmap.icon_star_full);
            img_star2.setImageResource(R.mipmap.icon_star_empty);
            img_star3.setImageResource(R.mipmap.icon_star_empty);
            img_star4.setImageResource(R.mipmap.icon_star_empty);
            img_star5.setImageResource(R.mipmap.icon_star_empty);
            houseQualityDegree = 1;
        } else if (id == R.id.img_star2) {
            img_star1.setImageResource(R.mipmap.icon_star_full);
            img_star2.setImageResource(R.mipmap.icon_star_full);
            img_star3.setImageResource(R.mipmap.icon_star_empty);
            img_star4.setImageResource(R.mipmap.icon_star_empty);
            img_star5.setImageResource(R.mipmap.icon_star_empty);
            houseQualityDegree = 2;
        } else if (id == R.id.img_star3) {
            img_star1.setImageResource(R.mipmap.icon_star_full);
            img_star2.setImageResource(R.mipmap.icon_star_full);
            img_star3.setImageResource(R.mipmap.icon_star_full);
            img_star4.setImageResource(R.mipmap.icon_star_empty);
            img_star5.setImageResource(R.mipmap.icon_star_empty);
            houseQualityDegree = 3;
        } else if (id == R.id.img_star4) {
            img_star1.setImageResource(R.mipmap.icon_star_full);
            img_star2.setImageResource(R.mipmap.icon_star_full);
            img_star3.setImageResource(R.mipmap.icon_star_full);
            img_star4.setImageResource(R.mipmap.icon_star_full);
            img_star5.setImageResource(R.mipmap.icon_star_empty);
            houseQualityDegree = 4;
        } else if (id == R.id.img_star5) {
            img_star1.setImageResource(R.mipmap.icon_star_full);
            img_star2.setImageResource(R.mipmap.icon_star_full);
            img_star3.setImageResource(R.mipmap.icon_star_full);
            img_star4.setImageResource(R.mipmap.icon_star_full);
            img_star5.setImageResource(R.mipmap.icon_star_full);
            houseQualityDegree = 5;
        } else if (id == R.id.img_star6) {
            img_star6.setImageResource(R.mipmap.icon_star_full);
            img_star7.setImageResource(R.mipmap.icon_star_empty);
            img_star8.setImageResource(R.mipmap.icon_star_empty);
            img_star9.setImageResource(R.mipmap.icon_star_empty);
            img_star10.setImageResource(R.mipmap.icon_star_empty);
            designGreenDegree = 1;
        } else if (id == R.id.img_star7) {
            img_star6.setImageResource(R.mipmap.icon_star_full);
            img_star7.setImageResource(R.mipmap.icon_star_full);
            img_star8.setImageResource(R.mipmap.icon_star_empty);
            img_star9.setImageResource(R.mipmap.icon_star_empty);
            img_star10.setImageResource(R.mipmap.icon_star_empty);
            designGreenDegree = 2;
        } else if (id == R.id.img_star8) {
            img_star6.setImageResource(R.mipmap.icon_star_full);
            img_star7.setImageResource(R.mipmap.icon_star_full);
            img_star8.setImageResource(R.mipmap.icon_star_full);
            img_star9.setImageResource(R.mipmap.icon_star_empty);
            img_star10.setImageResource(R.mipmap.icon_star_empty);
            designGreenDegree = 3;
        } else if (id == R.id.img_star9) {
            img_star6.setImageResource(R.mipmap.icon_star_full);
            img_star7.setImageResource(R.mipmap.icon_star_full);
            img_star8.setImageResource(R.mipmap.icon_star_full);
            img_star9.setImageResource(R.mipmap.icon_star_full);
            img_star10.setImageResource(R.mipmap.icon_star_empty);
            designGreenDegree = 4;
        } else if (id == R.id.img_star10) {
            img_star6.setImageResource(R.mipmap.icon_star_full);
            img_star7.setImageResource(R.mipmap.icon_star_full);
            img_star8.setImageResource(R.mipmap.icon_star_full);
            img_star9.setImageResource(R.mipmap.icon_star_full);
            img_star10.setImageResource(R.mipmap.icon_star_full);
            designGreenDegree = 5;
        } else if (id == R.id.img_star11) {
            img_star11.setImageResource(R.mipmap.icon_star_full);
            img_star12.setImageResource(R.mipmap.icon_star_empty);
            img_star13.setImageResource(R.mipmap.icon_star_empty);
            img_star14.setImageResource(R.mipmap.icon_star_empty);
            img_star15.setImageResource(R.mipmap.icon_star_empty);
            receptionServiceDegree = 1;
        } else if (id == R.id.img_star12) {
            img_star11.setImageResource(R.mipmap.icon_star_full);
            img_star12.setImageResource(R.mipmap.icon_star_full);
            img_star13.setImageResource(R.mipmap.icon_star_empty);
            img_star14.setImageResource(R.mipmap.icon_star_empty);
            img_star15.setImageResource(R.mipmap.icon_star_empty);
            receptionServiceDegree = 2;
        } else if (id == R.id.img_star13) {
            img_star11.setImageResource(R.mipmap.icon_star_full);
            img_star12.setImageResource(R.mipmap.icon_star_full);
            img_star13.setImageResource(R.mipmap.icon_star_full);
            img_star14.setImageResource(R.mipmap.icon_star_empty);
            img_star15.setImageResource(R.mipmap.icon_star_empty);
            receptionServiceDegree = 3;
        } else if (id == R.id.img_star14) {
            img_star11.setImageResource(R.mipmap.icon_star_full);
            img_star12.setImageResource(R.mipmap.icon_star_full);
            img_star13.setImageResource(R.mipmap.icon_star_full);
            img_star14.setImageResource(R.mipmap.icon_star_full);
            img_star15.setImageResource(R.mipmap.icon_star_empty);
            receptionServiceDegree = 4;
        } else if (id == R.id.img_star15) {
            img_star11.setImageResource(R.mipmap.icon_star_full);
            img_star12.setImageResource(R.mipmap.icon_star_full);
            img_star13.setImageResource(R.mipmap.icon_star_full);
            img_star14.setImageResource(R.mipmap.icon_star_full);
            img_star15.setImageResource(R.mipmap.icon_star_full);
            receptionServiceDegree = 5;
        } else if (id == R.id.tv_sign) {//业主验房单签字
            // The dialog asks for the phone to be handed to the owner so the owner signs first.
            // Only on confirm does it swap to the re-sign and confirm row and open the signature
            // screen.
            MessageDialog.showHomeInspectionSignDialog(mContext, "请将手机转交给业主，先由业主签署后您在签署", new MessageDialog.OnDialogConfirm() {
                @Override
                public void confirm() {
                    layout_pre.setVisibility(View.GONE);
                    layout_resign.setVisibility(View.VISIBLE);

                    startActivity(new Intent(HomeInspectionListActivity.this, OnlineFitmentSignatureActivity.class));
                }
            });
        } else if (id == R.id.tv_resign) {//重新签字
            // Opens the signature screen again. The new path arrives by another SaveSign event and
            // replaces the stored one, so the last signature saved is the one that gets submitted.
            startActivity(new Intent(this, OnlineFitmentSignatureActivity.class));
        } else if (id == R.id.tv_confirm) {//确定提交
            // Both checks run before any upload, with the owner checked first, so at most one
            // prompt is shown for each tap.
            if (TextUtils.isEmpty(ownerSign)) {
                showMsg("请业主签名");
                return;
            }

            if (TextUtils.isEmpty(homeInspectionPersonalSign)) {
                showMsg("请验房人签名");
                return;
            }

            // Starts the upload chain with the owner signature. Passing last as false makes the
            // success callback upload the inspector signature next instead of committing.
            uploadImg(mContext, ownerSign, "checkRoom", false);
        }
    }

    /**
     * Receives bus events and acts only on SaveSign, returning early on a null model or event. The
     * payload must be a map with an Integer under type and a String path under file. A missing
     * type would throw when the Integer is unboxed.
     */
    @Subscribe
    public void onEventMainThread(EventModel model) {
        if (model == null || model.getEvent() == null) {
            return;
        }
        switch (model.getEvent()) {
            case SaveSign:
                Map<String, Object> data = (Map<String, Object>) model.getData();
                int type = (Integer) data.get("type");
                String filePath = (String) data.get("file");
                // Type 1 goes to the owner. Any other value, not only 2, is treated as the
                // inspector signature.
                if (type == 1) {//业主签字
                    ownerSign = filePath;
                    loadImage(ownerSign, iv_sign1);
                } else {//验房人签字
                    homeInspectionPersonalSign = filePath;
                    loadImage(homeInspectionPersonalSign, iv_sign2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the saved signature file, rotates it by -90 degrees and stretches it to fill the
     * view with FIT_XY. The rotated bitmap is then handed to Glide for display.
     */
    private void loadImage(String filePath, ImageView imageView) {
        // Uri.fromFile gives a file Uri, which the content resolver can open directly. If decoding
        // fails, the null passes through changeDegree unchanged.
        Bitmap bitmap = decodeUriAsBitmap(mContext, Uri.fromFile(new File(filePath)));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        bitmap = changeDegree(bitmap, -90);
        Glide.with(this).load(bitmap).into(imageView);
    }

    /**
     * Opens the Uri as a stream and decodes it in full with no sampling. try-with-resources closes
     * the stream on both paths. An IOException is printed and turned into a null return, and
     * BitmapFactory also returns null for data it cannot decode.
     */
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * 旋转图片。
     *
     * @param bitmap  原始图片
     * @param degrees 旋转角度
     * @return Bitmap 旋转后的图片
     */
    public static Bitmap changeDegree(Bitmap bitmap, int degrees) {
        if (bitmap == null)
            return null;
        // postRotate turns around the origin, and createBitmap then sizes the result to the
        // rotated bounds. For a -90 degree turn, a 1080 by 1920 bitmap comes back as 1920 by 1080.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        /* createBitmap()方法中定义的参数x+width要小于或等于bitmap.getWidth()，y+height要小于或等于bitmap.getHeight() */
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The result is a new bitmap. The caller's original is not recycled here.
        return bitmap;
    }

    /**
     * Uploads one signature and chains the next step from its callback. The first call, with last
     * false, sends the owner file and then calls itself for the inspector file with last true. The
     * second success stores its result and calls commit. A failure at either step ends the chain,
     * so nothing is submitted until the user taps confirm again, which restarts from the owner
     * signature.
     */
    private void uploadImg(final Context context, String filepath, String uploadType, final boolean last) {
        showLoading(true, "上传中...");
        Logger.e(filepath);
        List<String> list = new ArrayList<>();
        // The file actually uploaded is the one ImageHelper.getNewFile returns for the path, not
        // necessarily the path itself. It is sent as a one-item list.
        File imgFile = ImageHelper.getNewFile(mContext, filepath);
        list.add(imgFile.getAbsolutePath());

        ImageUploader.upload(list, uploadType, new OnUploadListener<UploadImageDto>() {
            @Override
            public void onSuccess(UploadImageDto uploadImageDto) {
                showLoading(false);
                // Compressed cache files are cleared after every outcome, success or error, before
                // the next step starts.
                ImageCompressFactory.clearCacheFiles(context);
                if (!last) {//业主签名已上传，继续上传验房人签名
                    uploadImg(mContext, homeInspectionPersonalSign, "checkRoom", true);
                    // Stored after the second upload has been started. That upload is
                    // asynchronous, so the bean is set before its callback reaches commit.
                    ownerSignBean = uploadImageDto;
                } else {
                    homeInspectionPersonalSignBean = uploadImageDto;
                    commit();
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoading(false);
                ImageCompressFactory.clearCacheFiles(context);
            }
        });
    }

    /**
     * Builds the submission from addCheckBody's meter flags, readings, ids and questions, the two
     * upload results and the three current degree values. Degrees changed while the uploads were
     * running are included, because they are read only here.
     */
    private void commit() {
        HomeInspectionUploadBean homeInspectionUploadBean = new HomeInspectionUploadBean();
        homeInspectionUploadBean.setElectricity(addCheckBody.getElectricity());
        homeInspectionUploadBean.setElectricityNum(addCheckBody.getElectricityNum());
        homeInspectionUploadBean.setGas(addCheckBody.getGas());
        homeInspectionUploadBean.setGasNum(addCheckBody.getGasNum());
        homeInspectionUploadBean.setWater(addCheckBody.getWater());
        homeInspectionUploadBean.setWaterNum(addCheckBody.getWaterNum());

        homeInspectionUploadBean.setOwnerSignFile(ownerSignBean);
        homeInspectionUploadBean.setInspectUserSignFile(homeInspectionPersonalSignBean);
        homeInspectionUploadBean.setHouseId(addCheckBody.getHouseId());
        homeInspectionUploadBean.setQuestions(addCheckBody.getQuestions());
        homeInspectionUploadBean.setOwnerId(addCheckBody.getOwnerId());
        homeInspectionUploadBean.setOwnerName(addCheckBody.getOwnerName());
        homeInspectionUploadBean.setQualitySatisfy(houseQualityDegree);
        homeInspectionUploadBean.setGreenSatisfy(designGreenDegree);
        homeInspectionUploadBean.setServiceSatisfy(receptionServiceDegree);
        showLoading(true);

        // On success it shows a message, posts HomeInspectionSuccess so other subscribers can
        // react, and closes this screen. Errors are left to BaseObserver's own handling.
        homeInspectionManager.addHomeInspectionCheck(homeInspectionUploadBean).subscribe(new BaseObserver<ResultDto>() {
            @Override
            public void onNext(ResultDto resultDto) {
                super.onNext(resultDto);
                showMsg("成功");
                ModelEventBus.post(new EventModel(EventModel.Event.HomeInspectionSuccess));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
