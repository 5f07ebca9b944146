/*
 * Gson target for a banner reply: code and msg report the outcome, and data lists the banners.
 * Each DataDTO can also be written to a Parcel and read back, with its six fields in a fixed
 * order.
 */
package com.evsavel.MetaCloud.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Banners of one site. An item is handed to AdvertisingActivity in an Intent, so DataDTO is
 * Parcelable.
 */
public class BannerBean {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data array.
     */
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

    public static class DataDTO implements Parcelable {

        private String id;
        private String title;
        /**
         * 图片地址
         */
        private String imagepath;
        /**
         * 跳转类型（1=链接 2=页面）
         */
        private int jumptype;
        /**
         * 跳转地址
         */
        private String jumppath;
        /**
         * 开屏广告显示秒数
         */
        private int duration;

        /**
         * Declaring the Parcel constructor removes the default one, so this one is written out to
         * keep a no-argument way of building an item.
         */
        public DataDTO() {
        }

        /**
         * Reads in exactly the write order: three strings, an int, a string, an int. Moving one
         * read shifts every later field.
         */
        protected DataDTO(Parcel in) {
            id = in.readString();
            title = in.readString();
            imagepath = in.readString();
            jumptype = in.readInt();
            jumppath = in.readString();
            duration = in.readInt();
        }

        /**
         * Android looks up this field by name when it rebuilds an item from an Intent extra, so it
         * must stay public, static and named CREATOR.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        /**
         * 0 because none of the fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(imagepath);
            dest.writeInt(jumptype);
            dest.writeString(jumppath);
            dest.writeInt(duration);
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImagepath() {
            return imagepath;
        }

        /**
         * 1 means jumppath is a link, and 2 means it names a page in the app.
         */
        public int getJumptype() {
            return jumptype;
        }

        public String getJumppath() {
            return jumppath;
        }

        /**
         * Read by the splash advert as the number of seconds to show the picture.
         */
        public int getDuration() {
            return duration;
        }
    }
}
