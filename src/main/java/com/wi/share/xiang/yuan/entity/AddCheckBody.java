/*
 * Carries the values of a check request and lets them pass between Android components as a
 * Parcelable. These are ints and strings, two UploadImageDto values and two lists of
 * AddQuestionsDto. writeToParcel writes all sixteen values in one fixed order, and the protected
 * Parcel constructor (reached through CREATOR) and readFromParcel must read them back in that same
 * order. The nested AddCheckBodyBuilder collects the same sixteen values and copies them through
 * the setters into a fresh instance in build. Nothing is validated along the way: unset ints stay
 * 0 and unset references stay null.
 */
package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** 创建验房 请求实体 */
public class AddCheckBody implements Parcelable {

    /**
     * Plain int, so it is parcelled with writeInt, and a value never set on this object or on the
     * builder arrives as 0, not null; the same holds for gas, water and the three satisfy fields.
     */
    private int electricity;

    /**
     * Kept apart from the int above and parcelled with writeString, so a null value survives a
     * round trip as null.
     */
    private String electricityNum;

    private int gas;

    private String gasNum;

    private int water;

    private String waterNum;

    private int greenSatisfy;

    private String houseId;

    /**
     * Nested Parcelable written with writeParcelable and read back with the UploadImageDto class
     * loader; a null value is written as a null marker and read back as null.
     */
    private UploadImageDto inspectUserSignFile;

    private String ownerId;

    private String ownerName;

    private UploadImageDto ownerSignFile;

    private int qualitySatisfy;

    private int serviceSatisfy;

    /**
     * Parcelled with writeTypedList and rebuilt through AddQuestionsDto.CREATOR, so after a round
     * trip it is an ArrayList whatever List implementation was set.
     */
    private List<AddQuestionsDto> questions;

    /**
     * Parcelled right after questions with the same typed-list calls; both lists have one element
     * type, so swapping their order in only the writer or only a reader would still compile but
     * exchange their contents.
     */
    private List<AddQuestionsDto> questionsNoProblem;

    public int getElectricity() {
        return electricity;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }

    public String getElectricityNum() {
        return electricityNum;
    }

    public void setElectricityNum(String electricityNum) {
        this.electricityNum = electricityNum;
    }

    public int getGas() {
        return gas;
    }

    public void setGas(int gas) {
        this.gas = gas;
    }

    public String getGasNum() {
        return gasNum;
    }

    public void setGasNum(String gasNum) {
        this.gasNum = gasNum;
    }

    public int getWater() {
        return water;
    }

    public void setWater(int water) {
        this.water = water;
    }

    public String getWaterNum() {
        return waterNum;
    }

    public void setWaterNum(String waterNum) {
        this.waterNum = waterNum;
    }

    public int getGreenSatisfy() {
        return greenSatisfy;
    }

    public void setGreenSatisfy(int greenSatisfy) {
        this.greenSatisfy = greenSatisfy;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public UploadImageDto getInspectUserSignFile() {
        return inspectUserSignFile;
    }

    public void setInspectUserSignFile(UploadImageDto inspectUserSignFile) {
        this.inspectUserSignFile = inspectUserSignFile;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public UploadImageDto getOwnerSignFile() {
        return ownerSignFile;
    }

    public void setOwnerSignFile(UploadImageDto ownerSignFile) {
        this.ownerSignFile = ownerSignFile;
    }

    public int getQualitySatisfy() {
        return qualitySatisfy;
    }

    public void setQualitySatisfy(int qualitySatisfy) {
        this.qualitySatisfy = qualitySatisfy;
    }

    public int getServiceSatisfy() {
        return serviceSatisfy;
    }

    public void setServiceSatisfy(int serviceSatisfy) {
        this.serviceSatisfy = serviceSatisfy;
    }

    public List<AddQuestionsDto> getQuestions() {
        return questions;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list are
     * seen by this body and by anything that parcels it afterwards.
     */
    public void setQuestions(List<AddQuestionsDto> questions) {
        this.questions = questions;
    }

    public List<AddQuestionsDto> getQuestionsNoProblem() {
        return questionsNoProblem;
    }

    public void setQuestionsNoProblem(List<AddQuestionsDto> questionsNoProblem) {
        this.questionsNoProblem = questionsNoProblem;
    }

    @Override
    public String toString() {
        return "AddCheckBody{" +
                "electricity=" + electricity +
                ", electricityNum='" + electricityNum + '\'' +
                ", gas=" + gas +
                ", gasNum='" + gasNum + '\'' +
                ", water=" + water +
                ", waterNum='" + waterNum + '\'' +
                ", greenSatisfy=" + greenSatisfy +
                ", houseId='" + houseId + '\'' +
                ", inspectUserSignFile=" + inspectUserSignFile +
                ", ownerId='" + ownerId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", ownerSignFile=" + ownerSignFile +
                ", qualitySatisfy=" + qualitySatisfy +
                ", serviceSatisfy=" + serviceSatisfy +
                ", questions=" + questions +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only special content Parcelable
        // lets this method report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: each read in readFromParcel and in the Parcel
        // constructor must take the same type at the same position, so a field added or moved here
        // has to be added or moved identically in both readers.
        dest.writeInt(this.electricity);
        dest.writeString(this.electricityNum);
        dest.writeInt(this.gas);
        dest.writeString(this.gasNum);
        dest.writeInt(this.water);
        dest.writeString(this.waterNum);
        dest.writeInt(this.greenSatisfy);
        dest.writeString(this.houseId);
        // flags is passed through so the nested UploadImageDto is written with the same flags as
        // this object.
        dest.writeParcelable(this.inspectUserSignFile, flags);
        dest.writeString(this.ownerId);
        dest.writeString(this.ownerName);
        dest.writeParcelable(this.ownerSignFile, flags);
        dest.writeInt(this.qualitySatisfy);
        dest.writeInt(this.serviceSatisfy);
        // For questions = null and questionsNoProblem = an empty list, writeTypedList writes -1
        // and then 0, and createTypedArrayList turns these back into null and an empty ArrayList,
        // so null and empty stay distinct.
        dest.writeTypedList(this.questions);
        dest.writeTypedList(this.questionsNoProblem);
    }

    /**
     * Refills an existing instance from a Parcel in the same sequence as the constructor below;
     * every field is overwritten, including with null or 0, rather than merged with what was
     * there.
     */
    public void readFromParcel(Parcel source) {
        this.electricity = source.readInt();
        this.electricityNum = source.readString();
        this.gas = source.readInt();
        this.gasNum = source.readString();
        this.water = source.readInt();
        this.waterNum = source.readString();
        this.greenSatisfy = source.readInt();
        this.houseId = source.readString();
        this.inspectUserSignFile = source.readParcelable(UploadImageDto.class.getClassLoader());
        this.ownerId = source.readString();
        this.ownerName = source.readString();
        this.ownerSignFile = source.readParcelable(UploadImageDto.class.getClassLoader());
        this.qualitySatisfy = source.readInt();
        this.serviceSatisfy = source.readInt();
        this.questions = source.createTypedArrayList(AddQuestionsDto.CREATOR);
        this.questionsNoProblem = source.createTypedArrayList(AddQuestionsDto.CREATOR);
    }

    /**
     * No-argument constructor used by the builder and by callers that fill the object through
     * setters.
     */
    public AddCheckBody() {
    }

    /**
     * Called from CREATOR.createFromParcel; the Parcel must be positioned at the first value
     * writeToParcel produced.
     */
    protected AddCheckBody(Parcel in) {
        this.electricity = in.readInt();
        this.electricityNum = in.readString();
        this.gas = in.readInt();
        this.gasNum = in.readString();
        this.water = in.readInt();
        this.waterNum = in.readString();
        this.greenSatisfy = in.readInt();
        this.houseId = in.readString();
        this.inspectUserSignFile = in.readParcelable(UploadImageDto.class.getClassLoader());
        this.ownerId = in.readString();
        this.ownerName = in.readString();
        this.ownerSignFile = in.readParcelable(UploadImageDto.class.getClassLoader());
        this.qualitySatisfy = in.readInt();
        this.serviceSatisfy = in.readInt();
        this.questions = in.createTypedArrayList(AddQuestionsDto.CREATOR);
        this.questionsNoProblem = in.createTypedArrayList(AddQuestionsDto.CREATOR);
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel; createFromParcel
     * delegates to the protected constructor, and newArray only allocates a null-filled array of
     * the requested size.
     */
    public static final Creator<AddCheckBody> CREATOR = new Creator<AddCheckBody>() {
        @Override
        public AddCheckBody createFromParcel(Parcel source) {
            return new AddCheckBody(source);
        }

        @Override
        public AddCheckBody[] newArray(int size) {
            return new AddCheckBody[size];
        }
    };

    /**
     * Fluent builder holding its own copy of every field, with the same defaults as the body: 0
     * for ints and null for references. Each with method returns the same builder, so calls chain
     * and a later call for a field overwrites an earlier one.
     */
    public static final class AddCheckBodyBuilder {
        private int electricity;
        private String electricityNum;
        private int gas;
        private String gasNum;
        private int water;
        private String waterNum;
        private int greenSatisfy;
        private String houseId;
        private UploadImageDto inspectUserSignFile;
        private String ownerId;
        private String ownerName;
        private UploadImageDto ownerSignFile;
        private int qualitySatisfy;
        private int serviceSatisfy;
        private List<AddQuestionsDto> questions;
        private List<AddQuestionsDto> questionsNoProblem;

        /**
         * Private, so builders are obtained only through anAddCheckBody.
         */
        private AddCheckBodyBuilder() {
        }

        /**
         * Each call returns a new, empty builder; nothing is shared between builders.
         */
        public static AddCheckBodyBuilder anAddCheckBody() {
            return new AddCheckBodyBuilder();
        }

        public AddCheckBodyBuilder withElectricity(int electricity) {
            this.electricity = electricity;
            return this;
        }

        public AddCheckBodyBuilder withElectricityNum(String electricityNum) {
            this.electricityNum = electricityNum;
            return this;
        }

        public AddCheckBodyBuilder withGas(int gas) {
            this.gas = gas;
            return this;
        }

        public AddCheckBodyBuilder withGasNum(String gasNum) {
            this.gasNum = gasNum;
            return this;
        }

        public AddCheckBodyBuilder withWater(int water) {
            this.water = water;
            return this;
        }

        public AddCheckBodyBuilder withWaterNum(String waterNum) {
            this.waterNum = waterNum;
            return this;
        }

        public AddCheckBodyBuilder withGreenSatisfy(int greenSatisfy) {
            this.greenSatisfy = greenSatisfy;
            return this;
        }

        public AddCheckBodyBuilder withHouseId(String houseId) {
            this.houseId = houseId;
            return this;
        }

        public AddCheckBodyBuilder withInspectUserSignFile(UploadImageDto inspectUserSignFile) {
            this.inspectUserSignFile = inspectUserSignFile;
            return this;
        }

        public AddCheckBodyBuilder withOwnerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public AddCheckBodyBuilder withOwnerName(String ownerName) {
            this.ownerName = ownerName;
            return this;
        }

        public AddCheckBodyBuilder withOwnerSignFile(UploadImageDto ownerSignFile) {
            this.ownerSignFile = ownerSignFile;
            return this;
        }

        public AddCheckBodyBuilder withQualitySatisfy(int qualitySatisfy) {
            this.qualitySatisfy = qualitySatisfy;
            return this;
        }

        public AddCheckBodyBuilder withServiceSatisfy(int serviceSatisfy) {
            this.serviceSatisfy = serviceSatisfy;
            return this;
        }

        /**
         * The list reference is kept and passed unchanged to the body in build, so a list given
         * here is shared by the builder and every body it builds.
         */
        public AddCheckBodyBuilder withQuestions(List<AddQuestionsDto> questions) {
            this.questions = questions;
            return this;
        }

        public AddCheckBodyBuilder withQuestionsNoProblem(List<AddQuestionsDto> questionsNoProblem) {
            this.questionsNoProblem = questionsNoProblem;
            return this;
        }

        /**
         * Creates a new AddCheckBody on each call and copies all sixteen values through the
         * setters. The builder keeps its state, so calling build twice yields two separate bodies
         * that still point at the same lists and UploadImageDto objects.
         */
        public AddCheckBody build() {
            AddCheckBody addCheckBody = new AddCheckBody();
            addCheckBody.setElectricity(electricity);
            addCheckBody.setElectricityNum(electricityNum);
            addCheckBody.setGas(gas);
            addCheckBody.setGasNum(gasNum);
            addCheckBody.setWater(water);
            addCheckBody.setWaterNum(waterNum);
            addCheckBody.setGreenSatisfy(greenSatisfy);
            addCheckBody.setHouseId(houseId);
            addCheckBody.setInspectUserSignFile(inspectUserSignFile);
            addCheckBody.setOwnerId(ownerId);
            addCheckBody.setOwnerName(ownerName);
            addCheckBody.setOwnerSignFile(ownerSignFile);
            addCheckBody.setQualitySatisfy(qualitySatisfy);
            addCheckBody.setServiceSatisfy(serviceSatisfy);
            addCheckBody.setQuestions(questions);
            addCheckBody.setQuestionsNoProblem(questionsNoProblem);
            return addCheckBody;
        }
    }
}
