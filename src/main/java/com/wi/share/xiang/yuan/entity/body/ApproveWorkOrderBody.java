package com.wi.share.xiang.yuan.entity.body;

/**
 * 审批工单: status 1 同意, 0 驳回; content is the approver's comment.
 */
public class ApproveWorkOrderBody {

    private String workOrderId;
    private int status;
    private String content;

    public ApproveWorkOrderBody(String workOrderId, int status, String content) {
        this.workOrderId = workOrderId;
        this.status = status;
        this.content = content;
    }
}
