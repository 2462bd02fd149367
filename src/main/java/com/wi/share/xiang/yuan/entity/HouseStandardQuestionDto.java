/*
 * The top level of the inspection standard tree: a room with an id, a name, a parent id, a state
 * code, a checked flag and its child places as HouseStandardItemDto. Parcelling writes the room's
 * fields first and then the children list, and each child writes its own questions. So one
 * writeToParcel call serializes the whole room, with its places and their questions.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 验房标准: a room, with its places
 */
public class HouseStandardQuestionDto implements Parcelable {

    private String id;
    private String name;
    private String pid;
    private int state;
    private boolean checked;
    private List<HouseStandardItemDto> children;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<HouseStandardItemDto> getChildren() {
        return children;
    }

    public void setChildren(List<HouseStandardItemDto> children) {
        this.children = children;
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
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        // Each child is written by its own writeToParcel, so this stream holds the full nested
        // tree; a null children list comes back null.
        dest.writeTypedList(this.children);
    }

    public HouseStandardQuestionDto() {
    }

    protected HouseStandardQuestionDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.pid = in.readString();
        this.state = in.readInt();
        this.checked = in.readByte() != 0;
        // Read last because it was written last. Reading it before state or checked would misalign
        // every later read.
        this.children = in.createTypedArrayList(HouseStandardItemDto.CREATOR);
    }

    public static final Creator<HouseStandardQuestionDto> CREATOR = new Creator<HouseStandardQuestionDto>() {
        @Override
        public HouseStandardQuestionDto createFromParcel(Parcel source) {
            return new HouseStandardQuestionDto(source);
        }

        @Override
        public HouseStandardQuestionDto[] newArray(int size) {
            return new HouseStandardQuestionDto[size];
        }
    };
}
