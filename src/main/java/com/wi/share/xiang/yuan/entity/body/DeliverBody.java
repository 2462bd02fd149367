/*
 * A bean for the deliver request: a house id, a remark, a list of uploaded pictures and an int
 * state. The nested builder collects the same four values step by step, and build() copies them
 * into a new DeliverBody through its setters. The usual chain is aDeliverBody(), then the
 * with-methods, then build().
 */
package com.wi.share.xiang.yuan.entity.body;

import com.wi.share.xiang.yuan.entity.UploadImageDto;

import java.util.List;

/**
 * 交付: the house, the remark, the uploaded certificates and the new state.
 */
public class DeliverBody {

    private String houseId;
    private String deliverRemark;
    private List<UploadImageDto> picUrls;
    private int state;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getDeliverRemark() {
        return deliverRemark;
    }

    public void setDeliverRemark(String deliverRemark) {
        this.deliverRemark = deliverRemark;
    }

    public List<UploadImageDto> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<UploadImageDto> picUrls) {
        this.picUrls = picUrls;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static final class DeliverBodyBuilder {
        private String houseId;
        private String deliverRemark;
        private List<UploadImageDto> picUrls;
        private int state;

        /**
         * With the constructor private, aDeliverBody() is the only way to get a builder.
         */
        private DeliverBodyBuilder() {
        }

        public static DeliverBodyBuilder aDeliverBody() {
            return new DeliverBodyBuilder();
        }

        public DeliverBodyBuilder withHouseId(String houseId) {
            this.houseId = houseId;
            // Each with-method returns the same builder so calls can chain; calling one twice
            // keeps the last value.
            return this;
        }

        public DeliverBodyBuilder withDeliverRemark(String deliverRemark) {
            this.deliverRemark = deliverRemark;
            return this;
        }

        public DeliverBodyBuilder withPicUrls(List<UploadImageDto> picUrls) {
            this.picUrls = picUrls;
            return this;
        }

        public DeliverBodyBuilder withState(int state) {
            this.state = state;
            return this;
        }

        /**
         * Values left unset stay null, or 0 for state. The picUrls list is passed by reference, so
         * later changes to that list show up in the built body.
         */
        public DeliverBody build() {
            DeliverBody deliverBody = new DeliverBody();
            deliverBody.setHouseId(houseId);
            deliverBody.setDeliverRemark(deliverRemark);
            deliverBody.setPicUrls(picUrls);
            deliverBody.setState(state);
            return deliverBody;
        }
    }
}
