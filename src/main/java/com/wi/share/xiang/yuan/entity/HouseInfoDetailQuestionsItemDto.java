package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 验房记录里一个问题下的问题项（页面只显示 questionNames，不读这里的内容）。
 */
public class HouseInfoDetailQuestionsItemDto implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public HouseInfoDetailQuestionsItemDto() {
    }

    protected HouseInfoDetailQuestionsItemDto(Parcel in) {
    }

    public static final Creator<HouseInfoDetailQuestionsItemDto> CREATOR = new Creator<HouseInfoDetailQuestionsItemDto>() {
        @Override
        public HouseInfoDetailQuestionsItemDto createFromParcel(Parcel source) {
            return new HouseInfoDetailQuestionsItemDto(source);
        }

        @Override
        public HouseInfoDetailQuestionsItemDto[] newArray(int size) {
            return new HouseInfoDetailQuestionsItemDto[size];
        }
    };
}
