/*
 * A Gson entity for ID card advanced (anti-forgery) info, whose SerializedName keys map the
 * capitalised JSON names onto these fields. The string fields start as "", so a missing key leaves
 * them empty rather than null. WarnInfos has no default, so it stays null when absent.
 */
package com.evsavel.MetaCloud.faceRecognition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 身份证照片高级信息（身份证照片鉴伪功能）对应的数据实体
 */
public class IdCardAdvancedInfo {
    /**
     * Gson uses this no-arg constructor, which lets the field initialisers run before the JSON
     * values are applied.
     */
    public IdCardAdvancedInfo() {
    }

    @SerializedName("IdCard")
    private String idCard = "";
    @SerializedName("Portrait")
    private String portrait = "";
    @SerializedName("Quality")
    private String quality = "";
    @SerializedName("BorderCodeValue")
    private String borderCodeValue = "";
    @SerializedName("WarnInfos")
    private List<Integer> warnInfos;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getBorderCodeValue() {
        return borderCodeValue;
    }

    public void setBorderCodeValue(String borderCodeValue) {
        this.borderCodeValue = borderCodeValue;
    }

    public List<Integer> getWarnInfos() {
        return warnInfos;
    }

    public void setWarnInfos(List<Integer> warnInfos) {
        this.warnInfos = warnInfos;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, and a null list prints as "null".
        return "IdCardAdvancedInfo{" +
                "idCard='" + idCard + '\'' +
                ", portrait='" + portrait + '\'' +
                ", quality='" + quality + '\'' +
                ", borderCodeValue='" + borderCodeValue + '\'' +
                ", warnInfos=" + warnInfos +
                '}';
    }
}
