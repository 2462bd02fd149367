/*
 * Binds each device row with its number, a method label, one line per task, and a start button
 * whose clicks go to a listener by adapter position.
 */
package com.braberel.manager.ui.inspection.adapter;

import android.text.TextUtils;

import com.braberel.manager.R;
import com.braberel.manager.ui.inspection.bean.InspectionDeviceBean;
import com.braberel.manager.ui.inspection.bean.InspectionItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查设备列表：设备编号、巡查方式、它的巡查点和计划完成时间，"开始巡查"按钮。
 */
public class InspectionManagementAdapter extends BaseQuickAdapter<InspectionDeviceBean> {

    public interface Listener {
        void onButtonClick(int position);
    }

    /**
     * Optional; while it is unset, button clicks do nothing.
     */
    private Listener listener;

    public InspectionManagementAdapter() {
        super(R.layout.patrol_item_inspection_device, null);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, InspectionDeviceBean item) {
        // A null task list gives an empty tasks text.
        List<String> tasks = new ArrayList<>();
        if (item.getInspectList() != null) {
            for (InspectionItemBean task : item.getInspectList()) {
                tasks.add(task.getInspectSite() + "  " + task.getPlanEndTime());
            }
        }
        // Method "1" shows the Bluetooth label and "2" the scan label. Any other value, including
        // null, shows a blank.
        helper.setText(R.id.patrol_device_num, item.getInspectNum())
                .setText(R.id.patrol_device_method, "1".equals(item.getInspectMethod()) ? "蓝牙巡查"
                        : "2".equals(item.getInspectMethod()) ? "扫码巡查" : "")
                .setText(R.id.patrol_device_tasks, TextUtils.join("\n", tasks));
        helper.getView(R.id.patrol_device_start).setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than bind time, so it stays correct
                // after items move. It can be NO_POSITION (-1) while a row is being removed.
                listener.onButtonClick(helper.getAdapterPosition());
            }
        });
    }
}
