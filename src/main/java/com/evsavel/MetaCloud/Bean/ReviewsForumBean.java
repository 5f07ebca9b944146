/*
 * Holds a status code, a message and a list of ReviewsForumData comments through getters only; the
 * list is null unless something sets it.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * One page of comments.
 */
public class ReviewsForumBean {

    private int code;
    private String msg;
    private List<ReviewsForumData> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ReviewsForumData> getData() {
        return data;
    }
}
