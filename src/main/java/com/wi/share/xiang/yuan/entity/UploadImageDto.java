package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上传图片的返回：文件名和文件 key，图片地址是 Server.I.getFileHost() + fileKey。
 */
public class UploadImageDto implements Parcelable {

    private String name;

    private String fileKey;

    public String getName() {
        return name;
    }

    public String getFileKey() {
        return fileKey;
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

    public UploadImageDto() {
    }

    protected UploadImageDto(Parcel in) {
        this.name = in.readString();
        this.fileKey = in.readString();
    }

    public static final Creator<UploadImageDto> CREATOR = new Creator<UploadImageDto>() {
        @Override
        public UploadImageDto createFromParcel(Parcel source) {
            return new UploadImageDto(source);
        }

        @Override
        public UploadImageDto[] newArray(int size) {
            return new UploadImageDto[size];
        }
    };
}
