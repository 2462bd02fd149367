/*
 * Holds fifteen string, numeric, list and nested values and passes them between Android components
 * as a Parcelable; it is also the element type of both lists in AddCheckBody. writeToParcel emits
 * the values in a fixed order, and the protected Parcel constructor (via CREATOR) and
 * readFromParcel must read them back in exactly that order. Lists of UploadImageDto and
 * QuestionItemDto and a single HouseStandardQuestionDto are nested and parcelled through their own
 * Parcelable code. AddQuestionsDtoBuilder gathers the same fields and copies them into a new
 * instance through the setters.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** 创建验房 请求实体 */
public class AddQuestionsDto implements Parcelable {

    private String name;

    /**
     * A single String rather than a list; nothing here parses or splits it, so any structure
     * inside it is up to the code that fills or reads it.
     */
    private String questionIds;

    private String standardId;

    private String checkRemark;

    /**
     * Boxed Integer so it can be null; it is parcelled with writeValue and readValue, which keep
     * null apart from 0, unlike the int orderStatus below.
     */
    private Integer state;

    /**
     * Parcelled as a typed list and rebuilt through UploadImageDto.CREATOR, so after a round trip
     * it is either an ArrayList or null.
     */
    private List<UploadImageDto> picUrls;

    /**
     * Same field name as the list in AddCheckBody but with a different element type,
     * QuestionItemDto.
     */
    private List<QuestionItemDto> questions;

    private HouseStandardQuestionDto houseStandardQuestionDto;

    private String areaName;

    private String checkId;

    private String id;

    private String orderId;

    /**
     * Plain int, so an unset status is parcelled and read back as 0.
     */
    private int orderStatus;

    /**
     * Parcelled with writeStringList and createStringArrayList; a null list stays null and null
     * elements inside the list are kept.
     */
    private List<String> questionNames;

    private String roomName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public List<UploadImageDto> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<UploadImageDto> picUrls) {
        this.picUrls = picUrls;
    }

    public List<QuestionItemDto> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionItemDto> questions) {
        this.questions = questions;
    }

    public HouseStandardQuestionDto getHouseStandardQuestionDto() {
        return houseStandardQuestionDto;
    }

    public void setHouseStandardQuestionDto(HouseStandardQuestionDto houseStandardQuestionDto) {
        this.houseStandardQuestionDto = houseStandardQuestionDto;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<String> getQuestionNames() {
        return questionNames;
    }

    public void setQuestionNames(List<String> questionNames) {
        this.questionNames = questionNames;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen writes whose order and types the two readers mirror one for one; inserting a
        // field here without the same insertion in both readers shifts every later read onto the
        // wrong value.
        dest.writeString(this.name);
        dest.writeString(this.questionIds);
        dest.writeString(this.standardId);
        dest.writeString(this.checkRemark);
        // writeValue puts a type tag in front of the number, so state = 3 is read back as Integer
        // 3 and state = null as null; the cast in both readers relies on only an Integer or null
        // being written here.
        dest.writeValue(this.state);
        dest.writeTypedList(this.picUrls);
        dest.writeTypedList(this.questions);
        // Writes the nested object's class name before its data, or a null marker; readParcelable
        // then resolves that name with the HouseStandardQuestionDto class loader.
        dest.writeParcelable(this.houseStandardQuestionDto, flags);
        dest.writeString(this.areaName);
        dest.writeString(this.checkId);
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeInt(this.orderStatus);
        dest.writeStringList(this.questionNames);
        dest.writeString(this.roomName);
    }

    /**
     * Overwrites every field of an existing instance in writeToParcel's order, so it must be kept
     * in step with both writeToParcel and the constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.questionIds = source.readString();
        this.standardId = source.readString();
        this.checkRemark = source.readString();
        this.state = (Integer) source.readValue(Integer.class.getClassLoader());
        this.picUrls = source.createTypedArrayList(UploadImageDto.CREATOR);
        this.questions = source.createTypedArrayList(QuestionItemDto.CREATOR);
        this.houseStandardQuestionDto = source.readParcelable(HouseStandardQuestionDto.class.getClassLoader());
        this.areaName = source.readString();
        this.checkId = source.readString();
        this.id = source.readString();
        this.orderId = source.readString();
        this.orderStatus = source.readInt();
        this.questionNames = source.createStringArrayList();
        this.roomName = source.readString();
    }

    /**
     * Used by the builder; every field starts as null, except orderStatus, which starts at 0.
     */
    public AddQuestionsDto() {
    }

    /**
     * Reached through CREATOR; the Parcel must be positioned at the value writeToParcel wrote
     * first.
     */
    protected AddQuestionsDto(Parcel in) {
        this.name = in.readString();
        this.questionIds = in.readString();
        this.standardId = in.readString();
        this.checkRemark = in.readString();
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
        this.picUrls = in.createTypedArrayList(UploadImageDto.CREATOR);
        this.questions = in.createTypedArrayList(QuestionItemDto.CREATOR);
        this.houseStandardQuestionDto = in.readParcelable(HouseStandardQuestionDto.class.getClassLoader());
        this.areaName = in.readString();
        this.checkId = in.readString();
        this.id = in.readString();
        this.orderId = in.readString();
        this.orderStatus = in.readInt();
        this.questionNames = in.createStringArrayList();
        this.roomName = in.readString();
    }

    /**
     * Used both by the framework and by AddCheckBody, whose createTypedArrayList calls pass each
     * list element to createFromParcel.
     */
    public static final Creator<AddQuestionsDto> CREATOR = new Creator<AddQuestionsDto>() {
        @Override
        public AddQuestionsDto createFromParcel(Parcel source) {
            return new AddQuestionsDto(source);
        }

        @Override
        public AddQuestionsDto[] newArray(int size) {
            return new AddQuestionsDto[size];
        }
    };

    /**
     * Mutable builder with one field per entity field; each with method stores its argument and
     * returns this, so a repeated call for one field keeps the last value.
     */
    public static final class AddQuestionsDtoBuilder {
        private String name;
        private String questionIds;
        private String standardId;
        private String checkRemark;
        private Integer state;
        private List<UploadImageDto> picUrls;
        private List<QuestionItemDto> questions;
        private HouseStandardQuestionDto houseStandardQuestionDto;
        private String areaName;
        private String checkId;
        private String id;
        private String orderId;
        private int orderStatus;
        private List<String> questionNames;
        private String roomName;

        private AddQuestionsDtoBuilder() {
        }

        /**
         * Returns a fresh, empty builder on every call.
         */
        public static AddQuestionsDtoBuilder anAddQuestionsDto() {
            return new AddQuestionsDtoBuilder();
        }

        public AddQuestionsDtoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public AddQuestionsDtoBuilder withQuestionIds(String questionIds) {
            this.questionIds = questionIds;
            return this;
        }

        public AddQuestionsDtoBuilder withStandardId(String standardId) {
            this.standardId = standardId;
            return this;
        }

        public AddQuestionsDtoBuilder withCheckRemark(String checkRemark) {
            this.checkRemark = checkRemark;
            return this;
        }

        public AddQuestionsDtoBuilder withState(Integer state) {
            this.state = state;
            return this;
        }

        /**
         * List references are stored as given and later handed to the built object without being
         * copied.
         */
        public AddQuestionsDtoBuilder withPicUrls(List<UploadImageDto> picUrls) {
            this.picUrls = picUrls;
            return this;
        }

        public AddQuestionsDtoBuilder withQuestions(List<QuestionItemDto> questions) {
            this.questions = questions;
            return this;
        }

        public AddQuestionsDtoBuilder withHouseStandardQuestionDto(HouseStandardQuestionDto houseStandardQuestionDto) {
            this.houseStandardQuestionDto = houseStandardQuestionDto;
            return this;
        }

        public AddQuestionsDtoBuilder withAreaName(String areaName) {
            this.areaName = areaName;
            return this;
        }

        public AddQuestionsDtoBuilder withCheckId(String checkId) {
            this.checkId = checkId;
            return this;
        }

        public AddQuestionsDtoBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public AddQuestionsDtoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public AddQuestionsDtoBuilder withOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        public AddQuestionsDtoBuilder withQuestionNames(List<String> questionNames) {
            this.questionNames = questionNames;
            return this;
        }

        public AddQuestionsDtoBuilder withRoomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        /**
         * Makes a new AddQuestionsDto per call and copies all fifteen values through the setters.
         * Unset fields come out as null, or 0 for orderStatus, and lists and nested objects are
         * shared with the builder and with earlier builds.
         */
        public AddQuestionsDto build() {
            AddQuestionsDto addQuestionsDto = new AddQuestionsDto();
            addQuestionsDto.setName(name);
            addQuestionsDto.setQuestionIds(questionIds);
            addQuestionsDto.setStandardId(standardId);
            addQuestionsDto.setCheckRemark(checkRemark);
            addQuestionsDto.setState(state);
            addQuestionsDto.setPicUrls(picUrls);
            addQuestionsDto.setQuestions(questions);
            addQuestionsDto.setHouseStandardQuestionDto(houseStandardQuestionDto);
            addQuestionsDto.setAreaName(areaName);
            addQuestionsDto.setCheckId(checkId);
            addQuestionsDto.setId(id);
            addQuestionsDto.setOrderId(orderId);
            addQuestionsDto.setOrderStatus(orderStatus);
            addQuestionsDto.setQuestionNames(questionNames);
            addQuestionsDto.setRoomName(roomName);
            return addQuestionsDto;
        }
    }
}
