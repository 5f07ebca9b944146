/*
 * Wraps a reply of code, msg and a list of news items. Each DataDTO holds the text (title and
 * brief), the link to open, the source name, a pin flag, a read count, a creation time and a
 * thumbnail path. All of these are read-only.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * One page of news.
 */
public class NewsListBean {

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
        private String title;
        private String brief;
        private String link;
        /**
         * 来源名称
         */
        private String source;
        /**
         * This pin flag is a boolean, unlike the 0/1 int istop in MyAssetsBean, so the two cannot
         * be tested the same way.
         */
        private boolean istop;
        private int readtotal;
        /**
         * 毫秒
         */
        private long createtime;
        /**
         * 缩略图
         */
        private String tbpicture;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getLink() {
            return link;
        }

        public String getSource() {
            return source;
        }

        public boolean isIstop() {
            return istop;
        }

        public int getReadtotal() {
            return readtotal;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getTbpicture() {
            return tbpicture;
        }
    }
}
