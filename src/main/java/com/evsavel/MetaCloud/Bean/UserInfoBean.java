/*
 * Models a response envelope: an int code, a msg string, a count, and a nested DataDTO with the
 * user's profile, counters and withdrawal limits. Both classes are plain holders. data stays null
 * until setData is called, so getData().getX() chains need a null check first. Getters and setters
 * store and return values without conversion.
 */
package com.evsavel.MetaCloud.Bean;

public class UserInfoBean {

    private int code;
    private String msg;
    private DataDTO data;
    private int count;


    /**
     * Returned as stored, so a new instance reports 0 for code and count, which cannot be told
     * apart from an explicit 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the nested DataDTO reference itself, so changes made through it are seen by this
     * envelope.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Declared static, so a DataDTO can be created without an enclosing UserInfoBean, for example
     * new UserInfoBean.DataDTO(), and then attached with setData.
     */
    public static class DataDTO {

        private String id;
        private String account;
        private String brief;
        /**
         * Starts at 0 when never set, and this class does not fix its unit.
         */
        private long createtime;
        private String token;
        /**
         * An int flag with no allowed values enforced here.
         */
        private int haspassword;
        /**
         * mertotal, caretotal and fanstotal are Strings, not numbers, so sums or comparisons need
         * parsing first. The caller must handle null or non-numeric text.
         */
        private String mertotal;
        private String caretotal;
        private String name;
        private String logo;
        private String fanstotal;
        /**
         * 碳排放总量
         */
        private String carbon;
        /**
         * 点赞数量
         */
        private String likedtotal;
        /**
         * 是否被点赞
         */
        private boolean islikeduser;
        /**
         * 是否关注此用户
         */
        private boolean iscare;
        /**
         * 真实姓名
         */
        private String realname;
        /**
         * 已赚金额
         */
        private double inmoney;
        /**
         * 剩余碳量
         */
        private String enablenum;
        /**
         * 钱包
         */
        private String wallet;
        /**
         * 是否弹窗
         */
        private boolean limitprompt;
        /**
         * 可提现金额
         */
        private double limitamount;
        /**
         * 允许提现次数
         */
        private int limitnum;
        /**
         * 是否允许提现
         */
        private boolean limitforum;
        /**
         * 扫码跳转的小程序账号
         */
        private String qq;

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        /**
         * Under JavaBeans naming, isLimitforum exposes a boolean property limitforum. limitprompt,
         * islikeduser and iscare work the same way through their is-prefixed getters.
         */
        public boolean isLimitforum() {
            return limitforum;
        }

        public void setLimitforum(boolean limitforum) {
            this.limitforum = limitforum;
        }

        public boolean isLimitprompt() {
            return limitprompt;
        }

        public void setLimitprompt(boolean limitprompt) {
            this.limitprompt = limitprompt;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        /**
         * This amount is a double, while wallet and enablenum are Strings, so comparing them needs
         * a conversion. Doubles can also show binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        public double getLimitamount() {
            return limitamount;
        }

        public void setLimitamount(double limitamount) {
            this.limitamount = limitamount;
        }

        /**
         * A plain int with no lower bound checked here, so decrementing it below 0 gives negative
         * values.
         */
        public int getLimitnum() {
            return limitnum;
        }

        public void setLimitnum(int limitnum) {
            this.limitnum = limitnum;
        }

        /**
         * Held as a String like carbon, so a remaining amount and a total cannot be subtracted
         * without parsing both.
         */
        public String getEnablenum() {
            return enablenum;
        }

        public void setEnablenum(String enablenum) {
            this.enablenum = enablenum;
        }

        /**
         * Defaults to 0.0 on a new DataDTO, so an unset value reads as zero rather than null.
         */
        public double getInmoney() {
            return inmoney;
        }

        public void setInmoney(double inmoney) {
            this.inmoney = inmoney;
        }

        public String getWallet() {
            return wallet;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        public String getCarbon() {
            return carbon;
        }

        public void setCarbon(String carbon) {
            this.carbon = carbon;
        }

        public String getLikedtotal() {
            return likedtotal;
        }

        public void setLikedtotal(String likedtotal) {
            this.likedtotal = likedtotal;
        }

        public boolean isIslikeduser() {
            return islikeduser;
        }

        public void setIslikeduser(boolean islikeduser) {
            this.islikeduser = islikeduser;
        }

        public boolean isIscare() {
            return iscare;
        }

        public void setIscare(boolean iscare) {
            this.iscare = iscare;
        }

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        /**
         * Stored and returned as given, and nothing here checks or refreshes it.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getHaspassword() {
            return haspassword;
        }

        public void setHaspassword(int haspassword) {
            this.haspassword = haspassword;
        }

        public String getMertotal() {
            return mertotal;
        }

        public void setMertotal(String mertotal) {
            this.mertotal = mertotal;
        }

        public String getCaretotal() {
            return caretotal;
        }

        public void setCaretotal(String caretotal) {
            this.caretotal = caretotal;
        }

        public String getFanstotal() {
            return fanstotal;
        }

        public void setFanstotal(String fanstotal) {
            this.fanstotal = fanstotal;
        }
    }
}
