/*
 * Pairs a currentTopFlag string with a list of SpaceDto and parcels them in that order, string
 * first and list second, through writeToParcel, readFromParcel and the protected constructor
 * reached via CREATOR.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * currentTopFlag	当前最上级标识	string
 *
 * spaceList	空间列表	array
 */
public class CommunityDto implements Parcelable {

    private String currentTopFlag;

    private List<SpaceDto> spaceList;

    public String getCurrentTopFlag() {
        return currentTopFlag;
    }

    public void setCurrentTopFlag(String currentTopFlag) {
        this.currentTopFlag = currentTopFlag;
    }

    public List<SpaceDto> getSpaceList() {
        return spaceList;
    }

    public void setSpaceList(List<SpaceDto> spaceList) {
        this.spaceList = spaceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currentTopFlag);
        // A null list is written as -1 and comes back from createTypedArrayList as null, while an
        // empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.spaceList);
    }

    /**
     * Overwrites both fields of an existing instance in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.currentTopFlag = source.readString();
        this.spaceList = source.createTypedArrayList(SpaceDto.CREATOR);
    }

    public CommunityDto() {
    }

    protected CommunityDto(Parcel in) {
        this.currentTopFlag = in.readString();
        this.spaceList = in.createTypedArrayList(SpaceDto.CREATOR);
    }

    public static final Creator<CommunityDto> CREATOR = new Creator<CommunityDto>() {
        @Override
        public CommunityDto createFromParcel(Parcel source) {
            return new CommunityDto(source);
        }

        @Override
        public CommunityDto[] newArray(int size) {
            return new CommunityDto[size];
        }
    };
}
