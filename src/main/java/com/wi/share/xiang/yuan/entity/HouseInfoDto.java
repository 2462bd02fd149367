/*
 * Holds house and owner details: owner id, name and phone, community, standard space name,
 * building area and address, all kept as strings. It implements Parcelable so one screen can hand
 * it to another. The seven writeString calls and the seven readString calls in the Parcel
 * constructor follow one shared order, and CREATOR rebuilds objects from that stream.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房屋信息
 */
public class HouseInfoDto implements Parcelable {

    private String ownerId;
    private String ownerName;
    private String ownerPhone;
    private String communityName;
    private String standardSpaceName;
    /**
     * The area is kept as text, so nothing here parses it as a number; any formatting is left to
     * whoever reads it.
     */
    private String buildArea;
    private String address;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getStandardSpaceName() {
        return standardSpaceName;
    }

    public void setStandardSpaceName(String standardSpaceName) {
        this.standardSpaceName = standardSpaceName;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel layout. A new field must be written and read at the same
        // position, or every later value shifts.
        dest.writeString(this.ownerId);
        dest.writeString(this.ownerName);
        dest.writeString(this.ownerPhone);
        dest.writeString(this.communityName);
        dest.writeString(this.standardSpaceName);
        dest.writeString(this.buildArea);
        dest.writeString(this.address);
    }

    public HouseInfoDto() {
    }

    /**
     * Mirrors writeToParcel one for one. Null strings survive the trip, since Parcel's writeString
     * and readString both accept null.
     */
    protected HouseInfoDto(Parcel in) {
        this.ownerId = in.readString();
        this.ownerName = in.readString();
        this.ownerPhone = in.readString();
        this.communityName = in.readString();
        this.standardSpaceName = in.readString();
        this.buildArea = in.readString();
        this.address = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling. newArray returns an array
     * filled with nulls.
     */
    public static final Creator<HouseInfoDto> CREATOR = new Creator<HouseInfoDto>() {
        @Override
        public HouseInfoDto createFromParcel(Parcel source) {
            return new HouseInfoDto(source);
        }

        @Override
        public HouseInfoDto[] newArray(int size) {
            return new HouseInfoDto[size];
        }
    };
}
