package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The type Deliver detail dto.
 */
public class DeliverDetailDto implements Parcelable {
    /**
     * 房屋地址
     */
    private String address;
    /**
     * 建筑面积
     */
    private String buildingArea;
    /**
     * 验房状态
     */
    private Integer checkState;
    /**
     * 交付小区名称
     */
    private String communityName;
    /**
     * 交付说明
     */
    private String deliverRemark;
    /**
     * 交付开始时间
     */
    private String deliverStartTime;
    /**
     * 户型名称
     */
    private String houseName;
    /**
     * 房屋id
     */
    private String id;
    /**
     * 图片地址数组
     */
    private List<String> picUrl;
    /**
     * 房屋状态
     */
    private Integer state;
    /**
     * 业主姓名
     */
    private String userName;


    /**
     * Gets address.
     *
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets address.
     *
     * @param address the address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Gets building area.
     *
     * @return the building area
     */
    public String getBuildingArea() {
        return buildingArea;
    }

    /**
     * Sets building area.
     *
     * @param buildingArea the building area
     */
    public void setBuildingArea(String buildingArea) {
        this.buildingArea = buildingArea;
    }

    /**
     * Gets check state.
     *
     * @return the check state
     */
    public Integer getCheckState() {
        return checkState;
    }

    /**
     * Sets check state.
     *
     * @param checkState the check state
     */
    public void setCheckState(Integer checkState) {
        this.checkState = checkState;
    }

    /**
     * Gets community name.
     *
     * @return the community name
     */
    public String getCommunityName() {
        return communityName;
    }

    /**
     * Sets community name.
     *
     * @param communityName the community name
     */
    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    /**
     * Gets deliver remark.
     *
     * @return the deliver remark
     */
    public String getDeliverRemark() {
        return deliverRemark;
    }

    /**
     * Sets deliver remark.
     *
     * @param deliverRemark the deliver remark
     */
    public void setDeliverRemark(String deliverRemark) {
        this.deliverRemark = deliverRemark;
    }

    /**
     * Gets deliver start time.
     *
     * @return the deliver start time
     */
    public String getDeliverStartTime() {
        return deliverStartTime;
    }

    /**
     * Sets deliver start time.
     *
     * @param deliverStartTime the deliver start time
     */
    public void setDeliverStartTime(String deliverStartTime) {
        this.deliverStartTime = deliverStartTime;
    }

    /**
     * Gets house name.
     *
     * @return the house name
     */
    public String getHouseName() {
        return houseName;
    }

    /**
     * Sets house name.
     *
     * @param houseName the house name
     */
    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gets pic url.
     *
     * @return the pic url
     */
    public List<String> getPicUrl() {
        return picUrl;
    }

    /**
     * Sets pic url.
     *
     * @param picUrl the pic url
     */
    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public Integer getState() {
        return state;
    }

    /**
     * Sets state.
     *
     * @param state the state
     */
    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Gets user name.
     *
     * @return the user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets user name.
     *
     * @param userName the user name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Fields go out in a fixed order with no names attached. readFromParcel and the Parcel
     * constructor read them back purely by position, so any field added, removed or moved must
     * change in all three places. Most neighbouring fields are plain strings, so a misordering
     * would not throw; it would silently put values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.buildingArea);
        // writeValue writes a type tag before the number, so a null checkState comes back as null.
        // It must be read with readValue, not readInt, or every later field shifts.
        dest.writeValue(this.checkState);
        dest.writeString(this.communityName);
        dest.writeString(this.deliverRemark);
        dest.writeString(this.deliverStartTime);
        dest.writeString(this.houseName);
        dest.writeString(this.id);
        // A null list is written as a length of -1 and comes back as null. An empty list comes
        // back as an empty ArrayList.
        dest.writeStringList(this.picUrl);
        // Same tagged form as checkState; the reader must use readValue here too.
        dest.writeValue(this.state);
        dest.writeString(this.userName);
    }

    /**
     * Refills an existing instance in place. It must read in exactly the order writeToParcel
     * writes, the same as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.address = source.readString();
        this.buildingArea = source.readString();
        // The cast is the only type check; a parcel written in another order fails here with
        // ClassCastException or gives wrong values.
        this.checkState = (Integer) source.readValue(Integer.class.getClassLoader());
        this.communityName = source.readString();
        this.deliverRemark = source.readString();
        this.deliverStartTime = source.readString();
        this.houseName = source.readString();
        this.id = source.readString();
        this.picUrl = source.createStringArrayList();
        this.state = (Integer) source.readValue(Integer.class.getClassLoader());
        this.userName = source.readString();
    }

    /**
     * Every field is a reference type, so all of them start as null until set.
     */
    public DeliverDetailDto() {
    }

    /**
     * Used by CREATOR. Its reads duplicate readFromParcel and must stay in step with it and with
     * writeToParcel.
     */
    protected DeliverDetailDto(Parcel in) {
        this.address = in.readString();
        this.buildingArea = in.readString();
        this.checkState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.communityName = in.readString();
        this.deliverRemark = in.readString();
        this.deliverStartTime = in.readString();
        this.houseName = in.readString();
        this.id = in.readString();
        this.picUrl = in.createStringArrayList();
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userName = in.readString();
    }

    /**
     * Android finds this public static field by name when unparcelling, so it must keep that name
     * and modifiers.
     */
    public static final Parcelable.Creator<DeliverDetailDto> CREATOR = new Parcelable.Creator<DeliverDetailDto>() {
        @Override
        public DeliverDetailDto createFromParcel(Parcel source) {
            return new DeliverDetailDto(source);
        }

        @Override
        public DeliverDetailDto[] newArray(int size) {
            return new DeliverDetailDto[size];
        }
    };

    /**
     * Every field is printed, userName included; null fields print as the word null.
     */
    @Override
    public String toString() {
        return "DeliverDetailDto{" +
                "address='" + address + '\'' +
                ", buildingArea='" + buildingArea + '\'' +
                ", checkState=" + checkState +
                ", communityName='" + communityName + '\'' +
                ", deliverRemark='" + deliverRemark + '\'' +
                ", deliverStartTime='" + deliverStartTime + '\'' +
                ", houseName='" + houseName + '\'' +
                ", id='" + id + '\'' +
                ", picUrl=" + picUrl +
                ", state=" + state +
                ", userName='" + userName + '\'' +
                '}';
    }

    /**
     * 0 means the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
