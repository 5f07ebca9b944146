/*
 * Wraps a reply of code, msg and a list of notices. Each DataDTO joins a notice (title, link,
 * picture and time) with the merchant that posted it (id, name and logo). It also holds the
 * viewer's follow state for that merchant. Because of this, one merchant's follow flag is repeated
 * on each of its notices.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * One page of merchant notices.
 */
public class NoticeBean {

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
        private String link;
        private String picture;
        /**
         * 毫秒
         */
        private long createtime;
        private String merchantid;
        private String merchantname;
        private String merchantlogo;
        /**
         * 0=未关注该平台
         */
        private int isfocus;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getPicture() {
            return picture;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getMerchantid() {
            return merchantid;
        }

        public String getMerchantname() {
            return merchantname;
        }

        public String getMerchantlogo() {
            return merchantlogo;
        }

        public int getIsfocus() {
            return isfocus;
        }

        /**
         * This is the only setter, so the follow flag is the one value a screen can change after
         * loading. Since the flag repeats on every notice from that merchant, each such row needs
         * the same update.
         */
        public void setIsfocus(int isfocus) {
            this.isfocus = isfocus;
        }
    }
}
