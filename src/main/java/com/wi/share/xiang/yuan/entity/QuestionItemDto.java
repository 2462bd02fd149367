/*
 * The leaf of the inspection standard tree: one question with an id, its text and a checked flag.
 * It is parcelled as two strings and a byte, in the order that both writeToParcel and the Parcel
 * constructor follow. HouseStandardItemDto relies on its CREATOR to rebuild question lists.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问题项
 */
public class QuestionItemDto implements Parcelable {

    private String id;
    private String question;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.question);
        // checked travels as a byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public QuestionItemDto() {
    }

    protected QuestionItemDto(Parcel in) {
        this.id = in.readString();
        this.question = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<QuestionItemDto> CREATOR = new Creator<QuestionItemDto>() {
        @Override
        public QuestionItemDto createFromParcel(Parcel source) {
            return new QuestionItemDto(source);
        }

        @Override
        public QuestionItemDto[] newArray(int size) {
            return new QuestionItemDto[size];
        }
    };
}
