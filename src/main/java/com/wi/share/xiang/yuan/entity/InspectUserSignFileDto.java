/*
 * Reuses UploadImageDto's name and fileKey fields and its Parcel layout unchanged. It adds only
 * its own CREATOR, so unparcelling yields this subtype; the inherited CREATOR would build a plain
 * UploadImageDto.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;

/**
 * 验房人签名文件: an uploaded file, as UploadImageDto.
 */
public class InspectUserSignFileDto extends UploadImageDto {

    public InspectUserSignFileDto() {
    }

    protected InspectUserSignFileDto(Parcel in) {
        super(in);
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
