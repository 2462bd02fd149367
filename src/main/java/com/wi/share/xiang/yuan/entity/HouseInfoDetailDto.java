package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The type House info detail dto.
 */
public class HouseInfoDetailDto implements Parcelable {
    /**
     * 验房批次房屋id
     */
    private String batchHouseId;
    /**
     * 截止当前阅读，电表读数
     */
    private int electricity;
    /**
     * 截止当前阅读，电表读数
     */
    private String electricityNum;
    /**
     * 截止当前阅读，燃气表读数
     */
    private int gas;
    /**
     * 截止当前阅读，燃气表读数
     */
    private String gasNum;
    /**
     * 绿化满意度
     */
    private Integer greenSatisfy;
    /**
     * 房屋名称
     */
    private String houseName;
    /**
     * 验房人id
     */
    private String id;
    /**
     * 验房人签名
     */
    private String inspectUserSign;
    /**
     * 验房人签名文件
     */
    private InspectUserSignFileDto inspectUserSignFile;
    /**
     * 订单编号
     */
    private String orderNumber;
    /**
     * 订单中的验房时间
     */
    private String gmtCreate;
    /**
     * 业主签名
     */
    private String ownerSign;
    /**
     * 业主签名文件
     */
    private OwnerSignFileDto ownerSignFile;
    /**
     * 产品质量
     */
    private Integer qualitySatisfy;
    /**
     * 问答列表
     */
    private List<HouseInfoDetailQuestionsDto> questions;
    /**
     * 记录服务满意度
     */
    private Integer serviceSatisfy;
    /**
     * 截止当前阅读，水表读数
     */
    private int water;
    /**
     * 截止当前阅读，水表读数
     */
    private String waterNum;

    /**
     * Gets batch house id.
     *
     * @return the batch house id
     */
    public String getBatchHouseId() {
        return batchHouseId;
    }

    /**
     * Sets batch house id.
     *
     * @param batchHouseId the batch house id
     */
    public void setBatchHouseId(String batchHouseId) {
        this.batchHouseId = batchHouseId;
    }

    /**
     * Gets electricity.
     *
     * @return the electricity
     */
    public int getElectricity() {
        return electricity;
    }

    /**
     * Sets electricity.
     *
     * @param electricity the electricity
     */
    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }

    /**
     * Gets electricity num.
     *
     * @return the electricity num
     */
    public String getElectricityNum() {
        return electricityNum;
    }

    /**
     * Sets electricity num.
     *
     * @param electricityNum the electricity num
     */
    public void setElectricityNum(String electricityNum) {
        this.electricityNum = electricityNum;
    }

    /**
     * Gets gas.
     *
     * @return the gas
     */
    public Integer getGas() {
        // The field is a primitive int, so this never returns null and gives 0 until set.
        return gas;
    }

    /**
     * Sets gas.
     *
     * @param gas the gas
     */
    public void setGas(Integer gas) {
        // The argument is unboxed into an int field, so passing null throws NullPointerException.
        this.gas = gas;
    }

    /**
     * Gets gas num.
     *
     * @return the gas num
     */
    public String getGasNum() {
        return gasNum;
    }

    /**
     * Sets gas num.
     *
     * @param gasNum the gas num
     */
    public void setGasNum(String gasNum) {
        this.gasNum = gasNum;
    }

    /**
     * Gets green satisfy.
     *
     * @return the green satisfy
     */
    public Integer getGreenSatisfy() {
        return greenSatisfy;
    }

    /**
     * Sets green satisfy.
     *
     * @param greenSatisfy the green satisfy
     */
    public void setGreenSatisfy(Integer greenSatisfy) {
        this.greenSatisfy = greenSatisfy;
    }

    /**
     * Gets house name.
     *
     * @return the house name
     */
    public String getHouseName() {
        return houseName;
    }

    /**
     * Sets house name.
     *
     * @param houseName the house name
     */
    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gets inspect user sign.
     *
     * @return the inspect user sign
     */
    public String getInspectUserSign() {
        return inspectUserSign;
    }

    /**
     * Sets inspect user sign.
     *
     * @param inspectUserSign the inspect user sign
     */
    public void setInspectUserSign(String inspectUserSign) {
        this.inspectUserSign = inspectUserSign;
    }

    /**
     * Gets inspect user sign file.
     *
     * @return the inspect user sign file
     */
    public InspectUserSignFileDto getInspectUserSignFile() {
        return inspectUserSignFile;
    }

    /**
     * Sets inspect user sign file.
     *
     * @param inspectUserSignFile the inspect user sign file
     */
    public void setInspectUserSignFile(InspectUserSignFileDto inspectUserSignFile) {
        this.inspectUserSignFile = inspectUserSignFile;
    }

    /**
     * Gets order number.
     *
     * @return the order number
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Sets order number.
     *
     * @param orderNumber the order number
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Gets gmt create.
     *
     * @return the gmt create
     */
    public String getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Sets gmt create.
     *
     * @param gmtCreate the gmt create
     */
    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Gets owner sign.
     *
     * @return the owner sign
     */
    public String getOwnerSign() {
        return ownerSign;
    }

    /**
     * Sets owner sign.
     *
     * @param ownerSign the owner sign
     */
    public void setOwnerSign(String ownerSign) {
        this.ownerSign = ownerSign;
    }

    /**
     * Gets owner sign file.
     *
     * @return the owner sign file
     */
    public OwnerSignFileDto getOwnerSignFile() {
        return ownerSignFile;
    }

    /**
     * Sets owner sign file.
     *
     * @param ownerSignFile the owner sign file
     */
    public void setOwnerSignFile(OwnerSignFileDto ownerSignFile) {
        this.ownerSignFile = ownerSignFile;
    }

    /**
     * Gets quality satisfy.
     *
     * @return the quality satisfy
     */
    public Integer getQualitySatisfy() {
        return qualitySatisfy;
    }

    /**
     * Sets quality satisfy.
     *
     * @param qualitySatisfy the quality satisfy
     */
    public void setQualitySatisfy(Integer qualitySatisfy) {
        this.qualitySatisfy = qualitySatisfy;
    }

    /**
     * Gets questions.
     *
     * @return the questions
     */
    public List<HouseInfoDetailQuestionsDto> getQuestions() {
        return questions;
    }

    /**
     * Sets questions.
     *
     * @param questions the questions
     */
    public void setQuestions(List<HouseInfoDetailQuestionsDto> questions) {
        this.questions = questions;
    }

    /**
     * Gets service satisfy.
     *
     * @return the service satisfy
     */
    public Integer getServiceSatisfy() {
        return serviceSatisfy;
    }

    /**
     * Sets service satisfy.
     *
     * @param serviceSatisfy the service satisfy
     */
    public void setServiceSatisfy(Integer serviceSatisfy) {
        this.serviceSatisfy = serviceSatisfy;
    }

    /**
     * Gets water.
     *
     * @return the water
     */
    public Integer getWater() {
        // The field is a primitive int, so this never returns null and gives 0 until set.
        return water;
    }

    /**
     * Sets water.
     *
     * @param water the water
     */
    public void setWater(Integer water) {
        // The argument is unboxed into an int field, so passing null throws NullPointerException.
        this.water = water;
    }

    /**
     * Gets water num.
     *
     * @return the water num
     */
    public String getWaterNum() {
        return waterNum;
    }

    /**
     * Sets water num.
     *
     * @param waterNum the water num
     */
    public void setWaterNum(String waterNum) {
        this.waterNum = waterNum;
    }


    /**
     * Fields go out in a fixed order with no names attached, and readFromParcel and the Parcel
     * constructor read them back purely by position. Any field added, removed or moved must change
     * in all three places. HouseInfoDetailQuestionsDto is nested through questions, so its own
     * read and write must also match, or every field after questions here is read wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.batchHouseId);
        // electricity is written with writeInt, while gas and water, also int fields, are written
        // with writeValue. Each reader must use the matching call, because readInt on a writeValue
        // entry would take the type tag as the number.
        dest.writeInt(this.electricity);
        dest.writeString(this.electricityNum);
        // gas is autoboxed here, so the value written is never null and readValue always returns
        // an Integer for it.
        dest.writeValue(this.gas);
        dest.writeString(this.gasNum);
        dest.writeValue(this.greenSatisfy);
        dest.writeString(this.houseName);
        dest.writeString(this.id);
        dest.writeString(this.inspectUserSign);
        // writeParcelable writes the class name and then the object, or a null marker. flags are
        // passed on to the nested object.
        dest.writeParcelable(this.inspectUserSignFile, flags);
        dest.writeString(this.orderNumber);
        dest.writeString(this.gmtCreate);
        dest.writeString(this.ownerSign);
        dest.writeParcelable(this.ownerSignFile, flags);
        dest.writeValue(this.qualitySatisfy);
        // writeTypedList writes no class names, only each element's fields. The reader must
        // therefore use HouseInfoDetailQuestionsDto.CREATOR, and every element comes back as
        // exactly that class. A null list comes back as null.
        dest.writeTypedList(this.questions);
        dest.writeValue(this.serviceSatisfy);
        // water is autoboxed like gas; the matching read is readValue, not readInt.
        dest.writeValue(this.water);
        dest.writeString(this.waterNum);
    }

    /**
     * Refills an existing instance in place. It must read in exactly the order writeToParcel
     * writes, the same as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.batchHouseId = source.readString();
        this.electricity = source.readInt();
        this.electricityNum = source.readString();
        // The Integer is unboxed into an int. A null at this position, which writeToParcel never
        // produces, would throw NullPointerException.
        this.gas = (Integer) source.readValue(Integer.class.getClassLoader());
        this.gasNum = source.readString();
        this.greenSatisfy = (Integer) source.readValue(Integer.class.getClassLoader());
        this.houseName = source.readString();
        this.id = source.readString();
        this.inspectUserSign = source.readString();
        // The nested class's own loader lets readParcelable resolve the class name written before
        // the object and find its CREATOR.
        this.inspectUserSignFile = source.readParcelable(InspectUserSignFileDto.class.getClassLoader());
        this.orderNumber = source.readString();
        this.gmtCreate = source.readString();
        this.ownerSign = source.readString();
        this.ownerSignFile = source.readParcelable(OwnerSignFileDto.class.getClassLoader());
        this.qualitySatisfy = (Integer) source.readValue(Integer.class.getClassLoader());
        this.questions = source.createTypedArrayList(HouseInfoDetailQuestionsDto.CREATOR);
        this.serviceSatisfy = (Integer) source.readValue(Integer.class.getClassLoader());
        this.water = (Integer) source.readValue(Integer.class.getClassLoader());
        this.waterNum = source.readString();
    }

    /**
     * Reference fields start as null; electricity, gas and water start at 0.
     */
    public HouseInfoDetailDto() {
    }

    /**
     * Used by CREATOR. Its reads duplicate readFromParcel and must stay in step with it and with
     * writeToParcel.
     */
    protected HouseInfoDetailDto(Parcel in) {
        this.batchHouseId = in.readString();
        this.electricity = in.readInt();
        this.electricityNum = in.readString();
        this.gas = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gasNum = in.readString();
        this.greenSatisfy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.houseName = in.readString();
        this.id = in.readString();
        this.inspectUserSign = in.readString();
        this.inspectUserSignFile = in.readParcelable(InspectUserSignFileDto.class.getClassLoader());
        this.orderNumber = in.readString();
        this.gmtCreate = in.readString();
        this.ownerSign = in.readString();
        this.ownerSignFile = in.readParcelable(OwnerSignFileDto.class.getClassLoader());
        this.qualitySatisfy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.questions = in.createTypedArrayList(HouseInfoDetailQuestionsDto.CREATOR);
        this.serviceSatisfy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.water = (Integer) in.readValue(Integer.class.getClassLoader());
        this.waterNum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when unparcelling, so it must keep that name
     * and modifiers.
     */
    public static final Creator<HouseInfoDetailDto> CREATOR = new Creator<HouseInfoDetailDto>() {
        @Override
        public HouseInfoDetailDto createFromParcel(Parcel source) {
            return new HouseInfoDetailDto(source);
        }

        @Override
        public HouseInfoDetailDto[] newArray(int size) {
            return new HouseInfoDetailDto[size];
        }
    };
}
