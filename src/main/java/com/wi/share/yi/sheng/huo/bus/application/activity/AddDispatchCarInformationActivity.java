/*
 * Lets the user assign a car to a work order by choosing a registered plate and entering driver
 * details. On start it loads the cars for the work order and builds a plate picker from them.
 * Picking a plate sets the selection fields. The confirm button checks those fields and the text
 * inputs, then submits the dispatch. On success it posts AddDispatchCarEvent and closes;
 * MyToDoDetailActivity listens for that event and finishes as well.
 */
package com.wi.share.yi.sheng.huo.bus.application.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.wi.share.common.lang.Strings;
import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.common.util.CollectionVerify;
import com.wi.share.model.base.event.ModelEventBus;
import com.wi.share.xiang.yuan.entity.CarListDto;
import com.wi.share.xiang.yuan.entity.event.AddDispatchCarEvent;
import com.wi.share.xiang.yuan.manager.PublicCarManager;
import com.wi.share.yi.sheng.huo.bus.application.R;
import com.wi.share.yi.sheng.huo.bus.application.helper.ApplicationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加派车信息
 */
public class AddDispatchCarInformationActivity extends BaseActivity {
    @BindView(R.id.et_car_num)
    TextView etCarNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;

    /**
     * Stays null until the car list request delivers; the plate tap handler checks it before
     * opening the picker.
     */
    private List<CarListDto> carList;
    /**
     * The chosen car, taken from carList at the picker index; its id is what gets submitted.
     */
    private CarListDto selectCar;
    private OptionsPickerView carNumberPickerView;
    /**
     * -1 means no plate has been picked yet, and the confirm button refuses to submit until a pick
     * replaces it.
     */
    private int selectPosition = -1;
    private PublicCarManager publicCarManager;
    private String workOrderId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_dspatch_car_information;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Falls back to "-1" when the extra is absent, and that value is then sent to both the car
        // list and the dispatch requests.
        workOrderId = extras.getString("workOrderId", "-1");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("添加派车信息");

        publicCarManager = new PublicCarManager();
        publicCarManager.carList(workOrderId)
                .subscribe(new BaseActivity.BaseObserver<List<CarListDto>>() {
                    @Override
                    public void onNext(List<CarListDto> carListDto) {
                        super.onNext(carListDto);
                        carList = carListDto;
                        List<String> carNumList = new ArrayList<>();
                        // Builds the labels in the same order as the DTO list, so a picker index
                        // such as options1 = 2 selects both carNumList.get(2) and
                        // carListDto.get(2).
                        for (CarListDto dto : carListDto) {
                            carNumList.add(dto.getCarNum());
                        }
                        carNumberPickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Only the first column is used; options2 and options3 are ignored
                                // because the picker gets a single flat list.
                                selectPosition = options1;
                                etCarNum.setText(getString(R.string.formart_string, carNumList.get(options1)));
                                // Switches the field from its placeholder colour to the normal
                                // text colour once a plate is chosen.
                                etCarNum.setTextColor(Color.parseColor("#1B1C33"));

                                selectCar = carListDto.get(options1);
                            }
                        })
                                .setCancelColor(Color.parseColor("#8D8E9A"))
                                .setSubmitColor(Color.parseColor("#FF571A"))
                                .setSubCalSize(16)
                                .setTitleText("选择车牌")
                                .setTitleSize(12)
                                .setTextColorCenter(Color.parseColor("#1B1C33"))
                                .setTitleColor(Color.parseColor("#5E5E66"))
                                .build();
                        carNumberPickerView.setPicker(carNumList);

                    }
                });

    }

    @OnClick(R.id.et_car_num)
    public void onEtCarNumClicked() {
        // Shows a no-plates message instead of the picker when the loaded car list fails the
        // CollectionVerify check.
        if (!CollectionVerify.isEffective(carList)) {
            showMsg("暂无车牌");
            return;
        }
        // The picker exists only after the car list has loaded, so a tap before then does nothing.
        if (carNumberPickerView != null) {
            // Hides the soft keyboard first so it does not cover the picker; peekDecorView can
            // return null, and the window may have no token yet.
            View view = getWindow().peekDecorView();
            if (view != null && view.getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            carNumberPickerView.show();
        }
    }

    @OnClick(R.id.tv_determine)
    public void onTvDetermineClicked() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String remarks = etRemarks.getText().toString().trim();
        // Both fields are set together in the picker callback, so either one being unset means no
        // plate was chosen.
        if (selectCar == null || selectPosition == -1) {
            showMsg("请选择已登记的车牌");
            return;
        }
        if (Strings.isBlank(name)) {
            showMsg("请输入司机姓名");
            return;
        }
        if (Strings.isBlank(phone)) {
            showMsg("请输入司机手机号码");
            return;
        }
        // The format check runs only after the blank check, so an empty field gets the "enter a
        // phone" message rather than the "invalid phone" one.
        if (!ApplicationHelper.isMatchPhone(phone)) {
            showMsg("请输入正确的手机号码");
            return;
        }
        // Sends the selected car's id along with workOrderId from the extras; remarks may be an
        // empty string.
        publicCarManager.dispatchCar(name, phone, selectCar.getId(), workOrderId, remarks)
                .subscribe(new BaseActivity.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        showMsg("成功");
                        ModelEventBus.post(new AddDispatchCarEvent());
                        finish();
                    }
                });
    }
}
