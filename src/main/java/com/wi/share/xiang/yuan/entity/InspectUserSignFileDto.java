package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 验房人签名文件
 */
public class InspectUserSignFileDto implements Parcelable {

    private String name;
    private String fileKey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.fileKey);
    }

    public InspectUserSignFileDto() {
    }

    protected InspectUserSignFileDto(Parcel in) {
        this.name = in.readString();
        this.fileKey = in.readString();
    }

    public static final Creator<InspectUserSignFileDto> CREATOR = new Creator<InspectUserSignFileDto>() {
        @Override
        public InspectUserSignFileDto createFromParcel(Parcel source) {
            return new InspectUserSignFileDto(source);
        }

        @Override
        public InspectUserSignFileDto[] newArray(int size) {
            return new InspectUserSignFileDto[size];
        }
    };
}
