/*
 * Carries a user's profile statistics and relationship flags, and fills itself from a fastjson
 * JSONObject through the ParseResult parse method. Every field is a wrapper type, so an unset
 * value is null rather than zero or false. parse reads only some of the fields, each by its JSON
 * key through JSONUtils, and the rest keep what their setters stored, or null. Getters and setters
 * do no checks or conversion.
 */
package com.evsavel.MetaCloud.Bean;

import com.alibaba.fastjson.JSONObject;
import com.evtalia.mall.models.ParseResult;
import com.evtalia.mall.utils.JSONUtils;

import java.io.Serializable;
import java.util.Date;

public class PersonalInformationBean implements Serializable, ParseResult {

    /**
     * Like every wrapper field here, this stays null until parse or setId assigns it, and unboxing
     * a null into a long throws NullPointerException.
     */
    private Long id;
    private Long focusOnNum;
    private Long fansNum;
    private Long experienceValue;
    private Long socialNum;
    private Long diamondNum;
    private Long charmValue;
    private Long madNum;
    private Long focusOnAnchorNum;
    private Long likedNum;
    private Long commentNum;
    /**
     * parse does not read this field, so it stays null unless setConsumeDiamondLevel is called.
     * The same holds for wallet, earnings, statisticsTime, nextLevel, nextLevelExperience,
     * whetherFocusOn, whetherLiked and whetherLikedEachOther.
     */
    private Long consumeDiamondLevel;
    private Double wallet;
    private Double earnings;
    private Date statisticsTime;
    private Long levelReached;
    private Long nextLevel;
    private Long nextLevelExperience;
    private Boolean whetherFocusOn;
    private Boolean whetherLiked;
    /**
     * 是否互相关注
     */
    private Boolean whetherLikedEachOther;
    /**
     * 是否保密
     */
    private Boolean whetherSecrecy;
    /**
     * 是否官方
     */
    private Boolean whetherOfficial;

    /**
     * Returns the wrapper as stored, which may be null, so callers testing it in an if must guard
     * against unboxing null.
     */
    public Boolean getWhetherLikedEachOther() {
        return whetherLikedEachOther;
    }

    public void setWhetherLikedEachOther(Boolean whetherLikedEachOther) {
        this.whetherLikedEachOther = whetherLikedEachOther;
    }

    public Boolean getWhetherSecrecy() {
        return whetherSecrecy;
    }

    public void setWhetherSecrecy(Boolean whetherSecrecy) {
        this.whetherSecrecy = whetherSecrecy;
    }

    public Boolean getWhetherOfficial() {
        return whetherOfficial;
    }

    public void setWhetherOfficial(Boolean whetherOfficial) {
        this.whetherOfficial = whetherOfficial;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFocusOnNum() {
        return focusOnNum;
    }

    public void setFocusOnNum(Long focusOnNum) {
        this.focusOnNum = focusOnNum;
    }

    public Long getFansNum() {
        return fansNum;
    }

    public void setFansNum(Long fansNum) {
        this.fansNum = fansNum;
    }

    public Long getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(Long experienceValue) {
        this.experienceValue = experienceValue;
    }

    public Long getSocialNum() {
        return socialNum;
    }

    public void setSocialNum(Long socialNum) {
        this.socialNum = socialNum;
    }

    public Long getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(Long diamondNum) {
        this.diamondNum = diamondNum;
    }

    public Long getCharmValue() {
        return charmValue;
    }

    public void setCharmValue(Long charmValue) {
        this.charmValue = charmValue;
    }

    public Long getMadNum() {
        return madNum;
    }

    /**
     * The parameter is spelled MadNum but assigns the madNum field, which parse also sets from the
     * madNum key.
     */
    public void setMadNum(Long MadNum) {
        this.madNum = MadNum;
    }

    public Long getFocusOnAnchorNum() {
        return focusOnAnchorNum;
    }

    public void setFocusOnAnchorNum(Long focusOnAnchorNum) {
        this.focusOnAnchorNum = focusOnAnchorNum;
    }

    public Long getLikedNum() {
        return likedNum;
    }

    public void setLikedNum(Long likedNum) {
        this.likedNum = likedNum;
    }

    public Long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Long commentNum) {
        this.commentNum = commentNum;
    }

    public Double getWallet() {
        return wallet;
    }

    public void setWallet(Double wallet) {
        this.wallet = wallet;
    }

    public Double getEarnings() {
        return earnings;
    }

    public void setEarnings(Double earnings) {
        this.earnings = earnings;
    }

    public Long getConsumeDiamondLevel() {
        return consumeDiamondLevel;
    }

    public void setConsumeDiamondLevel(Long consumeDiamondLevel) {
        this.consumeDiamondLevel = consumeDiamondLevel;
    }

    /**
     * Returns the stored Date reference itself, so changing it through the result also changes
     * this bean.
     */
    public Date getStatisticsTime() {
        return statisticsTime;
    }

    public void setStatisticsTime(Date statisticsTime) {
        this.statisticsTime = statisticsTime;
    }

    public Long getLevelReached() {
        return levelReached;
    }

    public void setLevelReached(Long levelReached) {
        this.levelReached = levelReached;
    }

    public Long getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(Long nextLevel) {
        this.nextLevel = nextLevel;
    }

    public Long getNextLevelExperience() {
        return nextLevelExperience;
    }

    public void setNextLevelExperience(Long nextLevelExperience) {
        this.nextLevelExperience = nextLevelExperience;
    }

    public Boolean getWhetherFocusOn() {
        return whetherFocusOn;
    }

    public void setWhetherFocusOn(Boolean whetherFocusOn) {
        this.whetherFocusOn = whetherFocusOn;
    }

    public Boolean getWhetherLiked() {
        return whetherLiked;
    }

    public void setWhetherLiked(Boolean whetherLiked) {
        this.whetherLiked = whetherLiked;
    }

    /**
     * Copies values from the given object key by key, and each key matches its field name. It
     * overwrites anything set before and leaves the fields it does not list unchanged. A second
     * call on the same bean overwrites those fields again.
     */
    @Override
    public void parse(JSONObject object) {
        // Each read goes through JSONUtils, so that helper, not this method, decides how a missing
        // or non-numeric key is treated.
        id = JSONUtils.getLong("id", object);
        focusOnNum = JSONUtils.getLong("focusOnNum", object);
        fansNum = JSONUtils.getLong("fansNum", object);
        experienceValue = JSONUtils.getLong("experienceValue", object);
        socialNum = JSONUtils.getLong("socialNum", object);
        diamondNum = JSONUtils.getLong("diamondNum", object);
        charmValue = JSONUtils.getLong("charmValue", object);
        madNum = JSONUtils.getLong("madNum", object);
        focusOnAnchorNum = JSONUtils.getLong("focusOnAnchorNum", object);
        likedNum = JSONUtils.getLong("likedNum", object);
        commentNum = JSONUtils.getLong("commentNum", object);
        levelReached = JSONUtils.getLong("levelReached", object);
        // Unlike whetherSecrecy below, this flag gets no default here and takes whatever JSONUtils
        // returns for the key.
        whetherOfficial = JSONUtils.getBoolean("whetherOfficial", object);
        // Checks for the key first, so an absent whetherSecrecy gives false instead of depending
        // on JSONUtils. For example, an object with no whetherSecrecy key leaves
        // getWhetherSecrecy() returning Boolean.FALSE.
        if (object.containsKey("whetherSecrecy")) {
            whetherSecrecy = JSONUtils.getBoolean("whetherSecrecy", object);
        } else {
            whetherSecrecy = false;
        }
    }
}
