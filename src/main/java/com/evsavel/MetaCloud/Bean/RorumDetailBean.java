/*
 * Holds a status code, a message and a single ReviewsForumData post, the same item type the
 * comment pages use, through getters only.
 */
package com.evsavel.MetaCloud.Bean;

/**
 * One forum post.
 */
public class RorumDetailBean {

    private int code;
    private String msg;
    private ReviewsForumData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ReviewsForumData getData() {
        return data;
    }
}
