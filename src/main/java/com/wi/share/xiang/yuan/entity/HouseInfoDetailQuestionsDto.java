package com.wi.share.xiang.yuan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 问答
 */
public class HouseInfoDetailQuestionsDto implements Parcelable {
    /**
     * 区域名称
     */
    private String areaName;
    /**
     * 当前节点id
     */
    private String checkId;
    /**
     * 备注
     */
    private String checkRemark;
    /**
     * 视频文件地址
     */
    private List<UploadImageDto> files;
    /**
     * 绿化满意度
     */
    private Integer greenSatisfy;
    /**
     * 房屋验房单id
     */
    private String id;
    /**
     * 验房人签名文件
     */
    private InspectUserSignFileDto inspectUserSignFile;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 订单状态
     */
    private Integer orderStatus;
    /**
     * 交付时间
     */
    private String gmtCreate;
    /**
     * 业主签名文件
     */
    private OwnerSignFileDto ownerSignFile;
    /**
     * 图片地址数组
     */
    private List<String> pics;
    /**
     * 产品质量
     */
    private Integer qualitySatisfy;
    /**
     * 问题列表
     */
    private List<String> questionNames;
    /**
     * 图片地址
     */
    private List<UploadImageDto> picUrls;
    /**
     * 问题
     */
    private List<HouseInfoDetailQuestionsItemDto> questions;
    /**
     * 房间分区
     */
    private String roomAreaName;
    /**
     * 房间名称
     */
    private String roomName;
    /**
     * 服务满意度
     */
    private Integer serviceSatisfy;
    /**
     * 标准id
     */
    private String standardId;
    /**
     * 房屋验收状态
     */
    private Integer state;


    /**
     * Gets area name.
     *
     * @return the area name
     */
    public String getAreaName() {
        return areaName;
    }

    /**
     * Sets area name.
     *
     * @param areaName the area name
     */
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Gets check id.
     *
     * @return the check id
     */
    public String getCheckId() {
        return checkId;
    }

    /**
     * Sets check id.
     *
     * @param checkId the check id
     */
    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    /**
     * Gets check remark.
     *
     * @return the check remark
     */
    public String getCheckRemark() {
        return checkRemark;
    }

    /**
     * Sets check remark.
     *
     * @param checkRemark the check remark
     */
    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    /**
     * Gets files.
     *
     * @return the files
     */
    public List<UploadImageDto> getFiles() {
        return files;
    }

    /**
     * Sets files.
     *
     * @param files the files
     */
    public void setFiles(List<UploadImageDto> files) {
        this.files = files;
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
     * Gets order id.
     *
     * @return the order id
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Sets order id.
     *
     * @param orderId the order id
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Gets order status.
     *
     * @return the order status
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * Sets order status.
     *
     * @param orderStatus the order status
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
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
     * Gets pics.
     *
     * @return the pics
     */
    public List<String> getPics() {
        return pics;
    }

    /**
     * Sets pics.
     *
     * @param pics the pics
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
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
     * Gets question names.
     *
     * @return the question names
     */
    public List<String> getQuestionNames() {
        return questionNames;
    }

    /**
     * Sets question names.
     *
     * @param questionNames the question names
     */
    public void setQuestionNames(List<String> questionNames) {
        this.questionNames = questionNames;
    }

    /**
     * Gets pic urls.
     *
     * @return the pic urls
     */
    public List<UploadImageDto> getPicUrls() {
        return picUrls;
    }

    /**
     * Sets pic urls.
     *
     * @param picUrls the pic urls
     */
    public void setPicUrls(List<UploadImageDto> picUrls) {
        this.picUrls = picUrls;
    }

    /**
     * Gets questions.
     *
     * @return the questions
     */
    public List<HouseInfoDetailQuestionsItemDto> getQuestions() {
        return questions;
    }

    /**
     * Sets questions.
     *
     * @param questions the questions
     */
    public void setQuestions(List<HouseInfoDetailQuestionsItemDto> questions) {
        this.questions = questions;
    }

    /**
     * Gets room area name.
     *
     * @return the room area name
     */
    public String getRoomAreaName() {
        return roomAreaName;
    }

    /**
     * Sets room area name.
     *
     * @param roomAreaName the room area name
     */
    public void setRoomAreaName(String roomAreaName) {
        this.roomAreaName = roomAreaName;
    }

    /**
     * Gets room name.
     *
     * @return the room name
     */
    public String getRoomName() {
        return roomName;
    }

    /**
     * Sets room name.
     *
     * @param roomName the room name
     */
    public void setRoomName(String roomName) {
        this.roomName = roomName;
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
     * Gets standard id.
     *
     * @return the standard id
     */
    public String getStandardId() {
        return standardId;
    }

    /**
     * Sets standard id.
     *
     * @param standardId the standard id
     */
    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public Integer getState() {
        return state;
    }

    /**
     * Sets state.
     *
     * @param state the state
     */
    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Fields go out in a fixed order with no names attached, and readFromParcel and the Parcel
     * constructor read them back purely by position. pics and questionNames are both string lists,
     * and files and picUrls are both UploadImageDto lists. Swapping either pair would not fail; it
     * would silently exchange their contents. This class is written inside HouseInfoDetailDto, so
     * a mismatch here also misreads every field after questions in the outer object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaName);
        dest.writeString(this.checkId);
        dest.writeString(this.checkRemark);
        // writeTypedList writes no class names, so the reader must use UploadImageDto.CREATOR and
        // each element comes back as exactly that class. A null list comes back as null.
        dest.writeTypedList(this.files);
        dest.writeValue(this.greenSatisfy);
        dest.writeString(this.id);
        dest.writeParcelable(this.inspectUserSignFile, flags);
        dest.writeString(this.orderId);
        // writeValue writes a type tag first, so a null orderStatus comes back as null. The same
        // holds for the other Integer fields written this way.
        dest.writeValue(this.orderStatus);
        dest.writeString(this.gmtCreate);
        dest.writeParcelable(this.ownerSignFile, flags);
        // A null list is written as a length of -1 and comes back as null. An empty list comes
        // back as an empty ArrayList.
        dest.writeStringList(this.pics);
        dest.writeValue(this.qualitySatisfy);
        dest.writeStringList(this.questionNames);
        dest.writeTypedList(this.picUrls);
        // Elements are HouseInfoDetailQuestionsItemDto, not this class, so the reader must use
        // that class's CREATOR.
        dest.writeTypedList(this.questions);
        dest.writeString(this.roomAreaName);
        dest.writeString(this.roomName);
        dest.writeValue(this.serviceSatisfy);
        dest.writeString(this.standardId);
        dest.writeValue(this.state);
    }

    /**
     * Refills an existing instance in place. It must read in exactly the order writeToParcel
     * writes, the same as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.areaName = source.readString();
        this.checkId = source.readString();
        this.checkRemark = source.readString();
        // files and picUrls share this CREATOR and element type, so only their position tells them
        // apart.
        this.files = source.createTypedArrayList(UploadImageDto.CREATOR);
        this.greenSatisfy = (Integer) source.readValue(Integer.class.getClassLoader());
        this.id = source.readString();
        // The nested class's own loader lets readParcelable resolve the class name written before
        // the object and find its CREATOR.
        this.inspectUserSignFile = source.readParcelable(InspectUserSignFileDto.class.getClassLoader());
        this.orderId = source.readString();
        this.orderStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.gmtCreate = source.readString();
        this.ownerSignFile = source.readParcelable(OwnerSignFileDto.class.getClassLoader());
        this.pics = source.createStringArrayList();
        this.qualitySatisfy = (Integer) source.readValue(Integer.class.getClassLoader());
        this.questionNames = source.createStringArrayList();
        this.picUrls = source.createTypedArrayList(UploadImageDto.CREATOR);
        this.questions = source.createTypedArrayList(HouseInfoDetailQuestionsItemDto.CREATOR);
        this.roomAreaName = source.readString();
        this.roomName = source.readString();
        this.serviceSatisfy = (Integer) source.readValue(Integer.class.getClassLoader());
        this.standardId = source.readString();
        this.state = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Every field is a reference type, so all of them start as null until set.
     */
    public HouseInfoDetailQuestionsDto() {
    }

    /**
     * Used by CREATOR and, through createTypedArrayList, when HouseInfoDetailDto reads its
     * questions. Its reads must stay in step with readFromParcel and writeToParcel.
     */
    protected HouseInfoDetailQuestionsDto(Parcel in) {
        this.areaName = in.readString();
        this.checkId = in.readString();
        this.checkRemark = in.readString();
        this.files = in.createTypedArrayList(UploadImageDto.CREATOR);
        this.greenSatisfy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = in.readString();
        this.inspectUserSignFile = in.readParcelable(InspectUserSignFileDto.class.getClassLoader());
        this.orderId = in.readString();
        this.orderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gmtCreate = in.readString();
        this.ownerSignFile = in.readParcelable(OwnerSignFileDto.class.getClassLoader());
        this.pics = in.createStringArrayList();
        this.qualitySatisfy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.questionNames = in.createStringArrayList();
        this.picUrls = in.createTypedArrayList(UploadImageDto.CREATOR);
        this.questions = in.createTypedArrayList(HouseInfoDetailQuestionsItemDto.CREATOR);
        this.roomAreaName = in.readString();
        this.roomName = in.readString();
        this.serviceSatisfy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.standardId = in.readString();
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * 0 means the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Read by name both by Android and by HouseInfoDetailDto, which passes it to
     * createTypedArrayList.
     */
    public static final Creator<HouseInfoDetailQuestionsDto> CREATOR = new Creator<HouseInfoDetailQuestionsDto>() {
        @Override
        public HouseInfoDetailQuestionsDto createFromParcel(Parcel source) {
            return new HouseInfoDetailQuestionsDto(source);
        }

        @Override
        public HouseInfoDetailQuestionsDto[] newArray(int size) {
            return new HouseInfoDetailQuestionsDto[size];
        }
    };
}
