/*
 * Carries one submission as a mutable bean: a house and its owner, three utility entries each held
 * as an int next to a reading string, a list of recorded questions, two signature uploads and
 * three satisfaction scores. Values go in and out only through the plain getters and setters, and
 * nothing is checked, converted or derived here.
 */
package com.wi.share.xiang.yuan.entity.body;

import com.wi.share.xiang.yuan.entity.AddQuestionsDto;
import com.wi.share.xiang.yuan.entity.UploadImageDto;

import java.util.List;

/**
 * 验房提交
 */
public class HomeInspectionUploadBean {

    private String houseId;
    private String ownerId;
    private String ownerName;
    /**
     * Each int field reads 0 until its setter runs, so an unset flag or score looks the same as an
     * explicit 0 to whoever reads the bean.
     */
    private int water;
    /**
     * Readings are kept as strings, so no number format is enforced here, and each stays null
     * until set.
     */
    private String waterNum;
    private int electricity;
    private String electricityNum;
    private int gas;
    private String gasNum;
    /**
     * The list and the two uploads are stored as given and handed back by their getters, so a
     * caller's later change to them shows up in this bean.
     */
    private List<AddQuestionsDto> questions;
    private UploadImageDto ownerSignFile;
    private UploadImageDto inspectUserSignFile;
    /**
     * The three satisfaction ints take any int value; no range is checked here.
     */
    private int qualitySatisfy;
    private int greenSatisfy;
    private int serviceSatisfy;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public List<AddQuestionsDto> getQuestions() {
        return questions;
    }

    public void setQuestions(List<AddQuestionsDto> questions) {
        this.questions = questions;
    }

    public UploadImageDto getOwnerSignFile() {
        return ownerSignFile;
    }

    public void setOwnerSignFile(UploadImageDto ownerSignFile) {
        this.ownerSignFile = ownerSignFile;
    }

    public UploadImageDto getInspectUserSignFile() {
        return inspectUserSignFile;
    }

    public void setInspectUserSignFile(UploadImageDto inspectUserSignFile) {
        this.inspectUserSignFile = inspectUserSignFile;
    }

    public int getQualitySatisfy() {
        return qualitySatisfy;
    }

    public void setQualitySatisfy(int qualitySatisfy) {
        this.qualitySatisfy = qualitySatisfy;
    }

    public int getGreenSatisfy() {
        return greenSatisfy;
    }

    public void setGreenSatisfy(int greenSatisfy) {
        this.greenSatisfy = greenSatisfy;
    }

    public int getServiceSatisfy() {
        return serviceSatisfy;
    }

    public void setServiceSatisfy(int serviceSatisfy) {
        this.serviceSatisfy = serviceSatisfy;
    }
}
