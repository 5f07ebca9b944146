/*
 * Wraps a reply whose data is one DataDTO. It holds the prompt's id, title, picture, prompt text
 * and detail, its price and carbon values, and its author's id, name and avatar. It also holds
 * counts of likes, collects and reads, and the viewer's three flags. The like and collect flags
 * each have a setter matched by a setter for their count, so a screen can flip a flag and adjust
 * the count in place. The follow flag has no count beside it, and readtotal and createtime stay as
 * received.
 */
package com.evsavel.MetaCloud.Bean;

/**
 * One prompt with its author and the viewer's like, collect and follow flags.
 */
public class PromptDetailBean {

    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        /**
         * 作者ID
         */
        private String userid;
        /**
         * 作者名称
         */
        private String name;
        private String avatar;
        private String title;
        private String picture;
        private String prompt;
        private String detail;
        private double price;
        private double carbon;
        private int likedtotal;
        private int collecttotal;
        /**
         * 1=已点赞
         */
        private int isliked;
        /**
         * 1=已收藏
         */
        private int iscollect;
        /**
         * 1=已关注作者
         */
        private int isfocus;
        private int readtotal;
        /**
         * 毫秒
         */
        private long createtime;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getDetail() {
            return detail;
        }

        public double getPrice() {
            return price;
        }

        public double getCarbon() {
            return carbon;
        }

        public int getLikedtotal() {
            return likedtotal;
        }

        /**
         * Change this together with setIsliked. For example, a like takes isliked from 0 to 1 and
         * likedtotal from 8 to 9; updating only one leaves a flag and a count that disagree.
         */
        public void setLikedtotal(int likedtotal) {
            this.likedtotal = likedtotal;
        }

        public int getCollecttotal() {
            return collecttotal;
        }

        /**
         * Pair this with setIscollect in the same way as the like flag and count.
         */
        public void setCollecttotal(int collecttotal) {
            this.collecttotal = collecttotal;
        }

        public int getIsliked() {
            return isliked;
        }

        public void setIsliked(int isliked) {
            this.isliked = isliked;
        }

        public int getIscollect() {
            return iscollect;
        }

        public void setIscollect(int iscollect) {
            this.iscollect = iscollect;
        }

        public int getIsfocus() {
            return isfocus;
        }

        /**
         * No follower count is kept here, so following the author changes only this flag.
         */
        public void setIsfocus(int isfocus) {
            this.isfocus = isfocus;
        }

        public int getReadtotal() {
            return readtotal;
        }

        /**
         * Stored as a long because millisecond times exceed the int range.
         */
        public long getCreatetime() {
            return createtime;
        }
    }
}
