/*
 * Holds a record id, a user id and two flags. An instance is built empty and filled by setters, or
 * filled all at once by the four-argument constructor.
 */
package com.evsavel.MetaCloud.Bean;

public class SaveIdBean {

    /**
     * 自增ID
     */
    private Long id;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 是否同意手机号码
     */
    private boolean isAgree;
    /**
     * 用于区分是否从支付金额进来
     */
    private boolean isInMoney;

    public SaveIdBean() {
    }

    /**
     * Stores the arguments in order with no checks, so a null id or userId is kept as given.
     */
    public SaveIdBean(Long id, String userId, boolean isAgree, boolean isInMoney){
        this.id = id;
        this.userId = userId;
        this.isAgree = isAgree;
        this.isInMoney = isInMoney;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Named getIsAgree rather than isAgree, so under JavaBeans rules it exposes a property called
     * isAgree.
     */
    public boolean getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(boolean isAgree) {
        this.isAgree = isAgree;
    }

    public boolean getIsInMoney() {
        return isInMoney;
    }

    public void setIsInMoney(boolean isInMoney) {
        this.isInMoney = isInMoney;
    }
}
