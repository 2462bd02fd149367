/*
 * Shows one public-car work order and lets the current user act on it. The detail request fills
 * the text fields and decides, from the approve flag and isLast, which bottom buttons appear.
 * Cancel and agree open a comment dialog and send the approval with status 0 or 1. The add-car
 * button opens AddDispatchCarInformationActivity, and the approval record link opens
 * ApproveRecordActivity. This screen finishes whenever an AddDispatchCarEvent arrives, which
 * happens after a dispatch is added or after its own approval succeeds.
 */
package com.wi.share.yi.sheng.huo.bus.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.orhanobut.logger.Logger;
import com.wi.share.common.lang.Strings;
import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.model.base.event.ModelEventBus;
import com.wi.share.xiang.yuan.entity.WorkOrderDetailDto;
import com.wi.share.xiang.yuan.entity.event.AddDispatchCarEvent;
import com.wi.share.xiang.yuan.manager.PublicCarManager;
import com.wi.share.yi.sheng.huo.bus.application.R;
import com.wi.share.yi.sheng.huo.bus.application.dialog.MessageDialog;
import com.wi.share.yi.sheng.huo.bus.application.helper.ApplicationHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的待办详情
 */
public class MyToDoDetailActivity extends BaseActivity {

    @BindView(R.id.tv_work_order_serial_number)
    TextView tvWorkOrderSerialNumber;
    @BindView(R.id.tv_application_time)
    TextView tvApplicationTime;
    @BindView(R.id.tv_applicant_name)
    TextView tvApplicantName;
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.tv_car_business_type)
    TextView tvCarBusinessType;
    @BindView(R.id.tv_start_use_car_time)
    TextView tvStartUseCarTime;
    @BindView(R.id.tv_use_car_end_time)
    TextView tvUseCarEndTime;
    @BindView(R.id.tv_use_car_number_of_users)
    TextView tvUseCarNumberOfUsers;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_use_car_cause)
    ExpandableTextView tvUseCarCause;
    @BindView(R.id.tv_approval_record)
    TextView tvApprovalRecord;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tv_add_car_info)
    TextView tvAddCarInfo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private PublicCarManager publicCarManager;
    private String workOrderId;
    /**
     * The applicant's phone from the detail response; tapping the applicant name dials it.
     */
    private String phone;
    /**
     * Set from the detail response and used as the work order id for the approval record and
     * add-car screens; it is null until the response arrives.
     */
    private String id;
    private int finished;
    private boolean isVisibleBottom;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_to_do_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        workOrderId = extras.getString("workOrderId", "-1");
        // MY_TO_DO gives the to-do title; any other value gives the done title.
        finished = extras.getInt("finished", BusApplicationActivity.MY_TO_DO);
        isVisibleBottom = extras.getBoolean("visibleBottom", true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle(finished == BusApplicationActivity.MY_TO_DO ? "我的待办" : "我的已办");
        Logger.e("finished：" + finished);
        publicCarManager = new PublicCarManager();
        publicCarManager.workOrderDetail(workOrderId)
                .subscribe(new BaseActivity.BaseObserver<WorkOrderDetailDto>() {
                    @Override
                    public void onNext(WorkOrderDetailDto workOrderDetailDto) {
                        super.onNext(workOrderDetailDto);
                        id = workOrderDetailDto.getId();
                        // The phone is stored here for the applicant-name tap; a blank value makes
                        // that tap show a message instead of dialing.
                        phone = workOrderDetailDto.getInuserPhone();
                        setData(workOrderDetailDto);
                    }
                });
    }

    private void setData(WorkOrderDetailDto workOrderDetailDto) {
        tvWorkOrderSerialNumber.setText(getString(R.string.work_order_number, workOrderDetailDto.getWorkOrderNumber()));
        tvApplicationTime.setText(getString(R.string.application_date_time, workOrderDetailDto.getApplicationDatetime()));
        tvApplicantName.setText(getString(R.string.formart_string, workOrderDetailDto.getInuserName()));
        tvRoomNumber.setText(getString(R.string.house_name, workOrderDetailDto.getHouseName()));
        tvCarBusinessType.setText(getString(R.string.formart_string, workOrderDetailDto.getWorkOrderName()));
        tvStartUseCarTime.setText(getString(R.string.formart_string, workOrderDetailDto.getUseStartDatetime()));
        tvUseCarEndTime.setText(getString(R.string.formart_string, workOrderDetailDto.getUseEndDatetime()));
        tvUseCarNumberOfUsers.setText(getString(R.string.use_car_number_of_people, workOrderDetailDto.getPeopleNumber()));
        tvDestination.setText(getString(R.string.formart_string, workOrderDetailDto.getArea()));
        // A blank detail address is shown as the "none" text instead of an empty line.
        tvAddress.setText(getString(R.string.formart_string, Strings.isBlank(workOrderDetailDto.getDetailAddr()) ? "无" : workOrderDetailDto.getDetailAddr()));
        tvUseCarCause.setContent(getString(R.string.formart_string, workOrderDetailDto.getReason()));

        // The approve flag and isLast together decide which bottom actions the current user sees.
        setCompetence(workOrderDetailDto.isApprove(), workOrderDetailDto.getIsLast());
    }

    /**
     * isApprove false hides the whole bottom bar. isApprove true with isLast == 1 shows only the
     * add-car button. isApprove true with any other isLast, for example 0, shows cancel and agree
     * with the space between them.
     */
    private void setCompetence(boolean isApprove, int isLast) {
        if (isApprove) {
            if (isLast == 1) {
                //审批通过
                tvCancel.setVisibility(View.GONE);
                tvAgree.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
                tvAddCarInfo.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
                tvAgree.setVisibility(View.VISIBLE);
                space.setVisibility(View.VISIBLE);
                tvAddCarInfo.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            }
        } else {
            tvCancel.setVisibility(View.GONE);
            tvAgree.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            tvAddCarInfo.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The applicant name field doubles as a call button for the stored phone.
     */
    @OnClick(R.id.tv_applicant_name)
    public void onTvCallPhoneClicked() {
        if (Strings.isBlank(phone)) {
            showMsg("未获取到电话号码");
            return;
        }
        ApplicationHelper.callPhone(mContext, phone);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        // The cancel button sends status 0 and the agree button sends status 1, both after a
        // comment is entered.
        approvalCommentsPop(0);
    }

    @OnClick(R.id.tv_agree)
    public void onTvAgreeClicked() {
        approvalCommentsPop(1);
    }

    @OnClick(R.id.tv_approval_record)
    public void onTvApprovalRecordClicked() {
        //审批记录
        Bundle bundle = new Bundle();
        // Passes the id from the detail response, not the workOrderId extra.
        bundle.putString("workOrderId", id);
        readyGo(ApproveRecordActivity.class, bundle);
    }

    @OnClick(R.id.tv_add_car_info)
    public void onTvAddCarInfoClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("workOrderId", id);
        readyGo(AddDispatchCarInformationActivity.class, bundle);
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDispatchCarEvent(AddDispatchCarEvent event) {
        finish();
    }

    private void approvalCommentsPop(final int status) {
        MessageDialog.showApproveCommentDialog(this, new MessageDialog.OnClickListener() {
            @Override
            public void onConfirmClick(String content) {
                // The approval uses the workOrderId field from the extras, which defaults to "-1"
                // when absent, not the id returned by the detail request.
                approveWorkOrder(content, status, workOrderId);
            }
        });
    }


    private void approveWorkOrder(final String content, final int status, String workOrderId) {
        publicCarManager.approveWorkOrder(content, status, workOrderId)
                .subscribe(new BaseActivity.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        showMsg("成功！");
                        // Posts the same event this screen subscribes to, so every open listener
                        // for it is notified before this screen finishes.
                        ModelEventBus.post(new AddDispatchCarEvent());
                        finish();
                    }
                });

    }


}
