/*
 * Carries one space-tree node between screens: an id, a name, the community it belongs to, the
 * typeNameFlag string, an int state and a checked flag. Fields go into the Parcel in declaration
 * order: four strings, one int, then one byte. The Parcel constructor reads them back in that same
 * order, and CREATOR is the entry point Android uses to rebuild the object.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A node of the space tree (block, building, unit, house). typeNameFlag names its level; a house's state
 * is its delivery state.
 */
public class SpaceDto implements Parcelable {

    private String id;
    private String name;
    private String communityId;
    private String typeNameFlag;
    /**
     * A plain int with no mapping in this class; callers give the codes their meaning, and an
     * unset value is 0.
     */
    private int state;
    private boolean checked;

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

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getTypeNameFlag() {
        return typeNameFlag;
    }

    public void setTypeNameFlag(String typeNameFlag) {
        this.typeNameFlag = typeNameFlag;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.communityId);
        dest.writeString(this.typeNameFlag);
        dest.writeInt(this.state);
        // Written as 1 or 0; the Parcel constructor turns any non-zero byte back into true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public SpaceDto() {
    }

    /**
     * Mirrors writeToParcel. A new field must be written and read at the same position, or all
     * later values shift.
     */
    protected SpaceDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.communityId = in.readString();
        this.typeNameFlag = in.readString();
        this.state = in.readInt();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<SpaceDto> CREATOR = new Creator<SpaceDto>() {
        @Override
        public SpaceDto createFromParcel(Parcel source) {
            return new SpaceDto(source);
        }

        @Override
        public SpaceDto[] newArray(int size) {
            return new SpaceDto[size];
        }
    };
}
