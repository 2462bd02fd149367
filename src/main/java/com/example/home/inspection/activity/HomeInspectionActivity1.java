/*
 * Shows the move-in inspection status of one room and opens DeliveryConfirmationActivity in one of
 * three modes. The room arrives as a SpaceDto extra. apiDeliverDetail fetches that room's delivery
 * detail by its id, stores it in deliverDto, and sets the visibility and label of the two buttons
 * from the delivery state and the inspection state. The click handlers read deliverDto, and the
 * inspection button also reads its own current label, so neither button does anything until a
 * response has arrived. The detail is fetched again on every resume and whenever a
 * HomeInspectionSuccess event is received, so the buttons follow changes made on later screens.
 */
package com.example.home.inspection.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.home.inspection.R;
import com.example.home.inspection.bean.EventModel;
import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;
import com.wi.share.xiang.yuan.entity.SpaceDto;
import com.wi.share.xiang.yuan.manager.HomeInspectionManager;

import org.greenrobot.eventbus.Subscribe;

public class HomeInspectionActivity1 extends BaseActivity {

    private ImageView iv1, iv2, iv3;
    private TextView tv1, tv2, tvConfirmRoom;
    private TextView tvHomeInspection;

    /**
     * Read from the "SpaceDto" extra; apiDeliverDetail dereferences it, so the activity cannot
     * load anything without that extra.
     */
    private SpaceDto spaceDto;//房间信息
    /**
     * Latest delivery detail from apiDeliverDetail; it is null until the first response, which is
     * why both click handlers check it before starting the next screen.
     */
    private DeliverDetailDto deliverDto;
    private HomeInspectionManager homeInspectionManager;


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume so that a state changed on the confirmation screen is shown
        // when the user comes back.
        apiDeliverDetail();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // If this extra is absent, spaceDto stays null and apiDeliverDetail fails on
            // spaceDto.getId().
            spaceDto = extras.getParcelable("SpaceDto");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_inspection1;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("入伙验房");
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tvConfirmRoom = findViewById(R.id.tvConfirmRoom);
        tvHomeInspection = findViewById(R.id.tvHomeInspection);
        /**
         * 入户验房//确认收房
         */
        homeInspectionManager = new HomeInspectionManager();
        // homeInspectionManager, assigned just above, must exist before this call, because the
        // request goes through it.
        apiDeliverDetail();
        tvConfirmRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deliverDto != null) {
                    Bundle bundle = new Bundle();
                    // Type codes sent to the next screen: 1 confirms receipt, 2 is the first
                    // inspection and 3 is a re-inspection; all three pass the same two
                    // parcelables.
                    bundle.putInt("type", 1);//1 是确认收房
                    bundle.putParcelable("DeliverDetailDto", deliverDto);
                    bundle.putParcelable("SpaceDto", spaceDto);
                    readyGo(DeliveryConfirmationActivity.class, bundle);
                }
            }
        });
        /**
         * 入户验房
         * 正式验房 ：第一次入户验房
         * 重新验房：验房不合格，需要重新验房
         */
        tvHomeInspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode comes from the label that apiDeliverDetail last set: "正式验房" sends type
                // 2 and "重新验房" sends type 3. Any other text, such as the text shown before the
                // first response, starts nothing.
                String tv = tvHomeInspection.getText().toString();
                if (tv.equals("正式验房")) {
                    if (deliverDto != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putParcelable("DeliverDetailDto", deliverDto);
                        bundle.putParcelable("SpaceDto", spaceDto);
                        readyGo(DeliveryConfirmationActivity.class, bundle);
                    }
                }
                if (tv.equals("重新验房")) {
                    if (deliverDto != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 3);
                        bundle.putParcelable("DeliverDetailDto", deliverDto);
                        bundle.putParcelable("SpaceDto", spaceDto);
                        readyGo(DeliveryConfirmationActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Shows the loading indicator and requests the delivery detail for spaceDto's id; onNext
     * stores the result and recomputes both buttons from it.
     */
    private void apiDeliverDetail() {
        showLoading(true);
        homeInspectionManager.deliverDetail(spaceDto.getId())
                .subscribe(new BaseObserver<DeliverDetailDto>() {
                    @Override
                    public void onNext(DeliverDetailDto o) {
                        super.onNext(o);
                        deliverDto = o;
                        // getState and getCheckState return Integer, and the == comparisons below
                        // unbox them, so a null in the response throws there.
                        Integer state = o.getState();
                        Integer checkState = o.getCheckState();
                        //只有交房状态为 0 或 1 时可以确认收房
                        if (state == 0 || state == 1) {
                            tvConfirmRoom.setVisibility(View.VISIBLE);
                            tvConfirmRoom.setText("确认收房");
                        } else {
                            tvConfirmRoom.setVisibility(View.INVISIBLE);
                        }
                        if (state == 2) {
                            tvConfirmRoom.setVisibility(View.INVISIBLE);
                        }

                        //验房状态 check_state：0、未验房，1、合格，2、未合格
                        if (checkState == 2) {
                            tvHomeInspection.setVisibility(View.VISIBLE);
                            tvHomeInspection.setText("重新验房");
                        } else {
                            tvHomeInspection.setVisibility(View.VISIBLE);
                            tvHomeInspection.setText("正式验房");//第一次入户验房
                        }
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(EventModel eventModel) {
        //验房成功后刷新页面
        if (eventModel != null && eventModel.getEvent() == EventModel.Event.HomeInspectionSuccess) {
            // Runs the same refresh as onResume when a later screen posts a successful inspection.
            apiDeliverDetail();
        }
    }

}
