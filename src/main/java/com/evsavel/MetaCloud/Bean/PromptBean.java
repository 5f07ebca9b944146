/*
 * Wraps a reply of code, msg and a list of DataDTO entries that serve two kinds of reply. Full
 * prompts fill title, platename, picture, price, carbon, type, classid and plateid. Platform lists
 * fill only id and name. Any field a reply does not send keeps its Java default, so a platform
 * entry reads a null title and a price of 0. The setters on id, name, type and ischecked let
 * callers build or adjust entries without a reply.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * A list of prompts, or of prompt platforms (only id and name then).
 */
public class PromptBean {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        /**
         * 平台名称（plate/getappplate）
         */
        private String name;
        private String title;
        private String platename;
        /**
         * 逗号分隔的相对路径
         */
        private String picture;
        private double price;
        private double carbon;
        private int type;
        private String classid;
        private String plateid;
        /**
         * 只在本地使用
         */
        private boolean ischecked;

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

        public String getTitle() {
            return title;
        }

        public String getPlatename() {
            return platename;
        }

        public String getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public double getCarbon() {
            return carbon;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getClassid() {
            return classid;
        }

        public String getPlateid() {
            return plateid;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
