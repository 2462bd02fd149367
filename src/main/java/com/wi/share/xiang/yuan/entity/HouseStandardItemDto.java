/*
 * A node of the inspection standard tree below a room. It holds an id, a name, a parent id in pid,
 * a state code, the standard text, a checked flag and the questions under it. Being Parcelable
 * lets the whole subtree travel at once: questionList is written as a typed list of
 * QuestionItemDto and rebuilt with that class's CREATOR.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 验房标准: a place of a room, with its questions
 */
public class HouseStandardItemDto implements Parcelable {

    private String id;
    private String name;
    private String pid;
    private int state;
    private String standardContent;
    /**
     * This UI selection state is parcelled too, so a selection survives when the object is passed
     * along.
     */
    private boolean checked;
    private List<QuestionItemDto> questionList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStandardContent() {
        return standardContent;
    }

    public void setStandardContent(String standardContent) {
        this.standardContent = standardContent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<QuestionItemDto> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionItemDto> questionList) {
        this.questionList = questionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pid);
        dest.writeInt(this.state);
        dest.writeString(this.standardContent);
        // The boolean goes as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        // writeTypedList writes a length before the elements and a marker for a null list, so
        // createTypedArrayList gives back null rather than an empty list.
        dest.writeTypedList(this.questionList);
    }

    public HouseStandardItemDto() {
    }

    protected HouseStandardItemDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.pid = in.readString();
        this.state = in.readInt();
        this.standardContent = in.readString();
        this.checked = in.readByte() != 0;
        // Uses QuestionItemDto.CREATOR to build each element. The result is an ArrayList, whatever
        // List type was set before parcelling.
        this.questionList = in.createTypedArrayList(QuestionItemDto.CREATOR);
    }

    public static final Creator<HouseStandardItemDto> CREATOR = new Creator<HouseStandardItemDto>() {
        @Override
        public HouseStandardItemDto createFromParcel(Parcel source) {
            return new HouseStandardItemDto(source);
        }

        @Override
        public HouseStandardItemDto[] newArray(int size) {
            return new HouseStandardItemDto[size];
        }
    };
}
