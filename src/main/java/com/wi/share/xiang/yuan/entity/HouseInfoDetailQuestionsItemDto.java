/*
 * Carries one question of an inspection record, an id and its text, and makes it Parcelable so it
 * can pass through Bundles and Intents. writeToParcel and the Parcel constructor must keep one
 * field order, id then question. CREATOR is what Android uses to rebuild single instances and
 * arrays.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 验房记录中的问题项
 */
public class HouseInfoDetailQuestionsItemDto implements Parcelable {

    private String id;
    private String question;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.question);
    }

    public HouseInfoDetailQuestionsItemDto() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping the two reads would silently
     * exchange id and question.
     */
    protected HouseInfoDetailQuestionsItemDto(Parcel in) {
        this.id = in.readString();
        this.question = in.readString();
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
