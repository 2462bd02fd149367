/*
 * Inherits name, fileKey and the two-string Parcel layout from UploadImageDto. Its own CREATOR
 * makes unparcelling return this type instead of the base class.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;

/**
 * 业主签名文件: an uploaded file, as UploadImageDto.
 */
public class OwnerSignFileDto extends UploadImageDto {

    public OwnerSignFileDto() {
    }

    protected OwnerSignFileDto(Parcel in) {
        super(in);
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
