package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 验房人签名文件，图片地址是 Server.I.getFileHost() + fileKey。
 */
public class InspectUserSignFileDto implements Parcelable {

    private String fileKey;

    public String getFileKey() {
        return fileKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileKey);
    }

    public InspectUserSignFileDto() {
    }

    protected InspectUserSignFileDto(Parcel in) {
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
