/*
 * Holds a display name and a fileKey string and makes the pair Parcelable. It is the base of the
 * two signature-file types, which inherit these fields and this two-string layout and add only
 * their own CREATOR. DeliverBody lists it as the element type of its pictures.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An uploaded file: its name, and the key it is served under at Server.I.getFileHost().
 */
public class UploadImageDto implements Parcelable {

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

    public UploadImageDto() {
    }

    /**
     * Protected so that subclasses can chain to it with super(in); it reads name and then fileKey,
     * as they were written.
     */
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
