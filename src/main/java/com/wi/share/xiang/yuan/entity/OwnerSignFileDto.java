package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 业主签名文件
 */
public class OwnerSignFileDto implements Parcelable {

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

    public OwnerSignFileDto() {
    }

    protected OwnerSignFileDto(Parcel in) {
        this.name = in.readString();
        this.fileKey = in.readString();
    }

    public static final Creator<OwnerSignFileDto> CREATOR = new Creator<OwnerSignFileDto>() {
        @Override
        public OwnerSignFileDto createFromParcel(Parcel source) {
            return new OwnerSignFileDto(source);
        }

        @Override
        public OwnerSignFileDto[] newArray(int size) {
            return new OwnerSignFileDto[size];
        }
    };
}
