/*
 * Holds one comment from a discussion thread: who wrote it and who it answers, its text and
 * picture, counters for replies, likes, reviews and reads, and flags for root, liked and pinned
 * state. It is a plain mutable holder whose getters and setters store and return values unchanged.
 * Its primitive fields default to 0 or false.
 */
package com.evsavel.MetaCloud.Bean;

public class ReviewsForumData {

    //主评id
    private String id;

    //主评人ID
    private String userid;

    //主评人名称
    private String name;

    //主评人头像
    private String avatar;

    //被评人ID
    private String byuserid;

    //被评人名称
    private String byname;

    //被评人头像
    private String byavatar;

    //新闻来源（0=互动 1=派对 2=新闻）
    private int source;

    //被评id
    private String byid;

    //被评回复id
    private String byreplyid;

    //评论内容
    private String content;

    //图片
    private String picture;

    //图片尺寸
    private String picsize;

    //是否为主楼
    private boolean isroot;

    //楼内回复数
    private int replytotal;

    //点赞数
    private int likestotal;

    //创建时间
    private long createtime;

    //是否点赞
    private boolean isliked;

    //评论数
    private int reviewtotal;

    //阅读数
    private int readtotal;

    //是否置顶
    private boolean istop;

    /**
     * Under JavaBeans naming, isIstop and setIstop describe a boolean property called istop,
     * matching the field. isIsroot and isIsliked follow the same pattern.
     */
    public boolean isIstop() {
        return istop;
    }

    public void setIstop(boolean istop) {
        this.istop = istop;
    }

    public int getReviewtotal() {
        return reviewtotal;
    }

    public void setReviewtotal(int reviewtotal) {
        this.reviewtotal = reviewtotal;
    }

    public int getReadtotal() {
        return readtotal;
    }

    public void setReadtotal(int readtotal) {
        this.readtotal = readtotal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getByuserid() {
        return byuserid;
    }

    public void setByuserid(String byuserid) {
        this.byuserid = byuserid;
    }

    public String getByname() {
        return byname;
    }

    public void setByname(String byname) {
        this.byname = byname;
    }

    public String getByavatar() {
        return byavatar;
    }

    public void setByavatar(String byavatar) {
        this.byavatar = byavatar;
    }

    /**
     * The code is kept as a raw int, so nothing stops values outside the three documented ones,
     * and a new instance reports 0.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getByid() {
        return byid;
    }

    public void setByid(String byid) {
        this.byid = byid;
    }

    /**
     * Null on a new instance, like every String field here, so callers reading it should allow for
     * null.
     */
    public String getByreplyid() {
        return byreplyid;
    }

    public void setByreplyid(String byreplyid) {
        this.byreplyid = byreplyid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Held as a String, so any numeric use of the size needs parsing by the caller.
     */
    public String getPicsize() {
        return picsize;
    }

    public void setPicsize(String picsize) {
        this.picsize = picsize;
    }

    public boolean isIsroot() {
        return isroot;
    }

    public void setIsroot(boolean isroot) {
        this.isroot = isroot;
    }

    /**
     * replytotal, likestotal, reviewtotal and readtotal are separate ints. None is derived from
     * another, and setting one does not change the others.
     */
    public int getReplytotal() {
        return replytotal;
    }

    public void setReplytotal(int replytotal) {
        this.replytotal = replytotal;
    }

    public int getLikestotal() {
        return likestotal;
    }

    public void setLikestotal(int likestotal) {
        this.likestotal = likestotal;
    }

    /**
     * A long whose unit this class does not fix; it is 0 when never set.
     */
    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public boolean isIsliked() {
        return isliked;
    }

    public void setIsliked(boolean isliked) {
        this.isliked = isliked;
    }
}
