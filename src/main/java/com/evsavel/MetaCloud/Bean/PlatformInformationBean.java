/*
 * Wraps a reply whose data is a single merchant DataDTO. That DataDTO is Parcelable so it can be
 * stored in a Bundle. Its Parcel constructor and writeToParcel cover the same thirteen fields in
 * the same sequence: three strings, then four ints, then six strings. Only followtotal and follow
 * have setters, so a screen can change the follow state and the count locally while every other
 * field keeps what the reply gave.
 */
package com.evsavel.MetaCloud.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One merchant's home page data. DataDTO goes into PlatformInformationFragment's arguments, so it
 * is Parcelable.
 */
public class PlatformInformationBean {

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

    public static class DataDTO implements Parcelable {

        private String id;
        private String name;
        private String logo;
        /**
         * 关注人数
         */
        private int followtotal;
        /**
         * 藏品数
         */
        private int arttotal;
        /**
         * 公告数
         */
        private int noticetotal;
        /**
         * 是否已关注（0=未关注）
         */
        private int follow;
        /**
         * 公司名称
         */
        private String company;
        /**
         * 公司简介
         */
        private String companybrief;
        private String location;
        /**
         * 注册日期
         */
        private String registerdate;
        /**
         * 平台 App 的包名，为空时打开 link
         */
        private String androidscheme;
        private String link;

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
         * keeps plain construction possible.
         */
        public DataDTO() {
        }

        /**
         * Reads strings, then the four counts and flags as ints, then strings, matching
         * writeToParcel. A field added to one method must go in at the same spot in the other, or
         * all later values shift.
         */
        protected DataDTO(Parcel in) {
            id = in.readString();
            name = in.readString();
            logo = in.readString();
            followtotal = in.readInt();
            arttotal = in.readInt();
            noticetotal = in.readInt();
            follow = in.readInt();
            company = in.readString();
            companybrief = in.readString();
            location = in.readString();
            registerdate = in.readString();
            androidscheme = in.readString();
            link = in.readString();
        }

        /**
         * Android looks up this static field when it unpacks the fragment arguments; without it,
         * reading the Parcelable fails at runtime.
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
         * No file descriptors are written, so the bitmask is zero.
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
            dest.writeString(name);
            dest.writeString(logo);
            dest.writeInt(followtotal);
            dest.writeInt(arttotal);
            dest.writeInt(noticetotal);
            dest.writeInt(follow);
            dest.writeString(company);
            dest.writeString(companybrief);
            dest.writeString(location);
            dest.writeString(registerdate);
            dest.writeString(androidscheme);
            dest.writeString(link);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public int getFollowtotal() {
            return followtotal;
        }

        /**
         * Lets the shown count follow a follow toggle, for example 120 becoming 121, without
         * fetching the merchant again.
         */
        public void setFollowtotal(int followtotal) {
            this.followtotal = followtotal;
        }

        public int getArttotal() {
            return arttotal;
        }

        public int getNoticetotal() {
            return noticetotal;
        }

        public int getFollow() {
            return follow;
        }

        /**
         * Pair this with setFollowtotal; updating one without the other leaves the flag and the
         * count out of step.
         */
        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getCompany() {
            return company;
        }

        public String getCompanybrief() {
            return companybrief;
        }

        public String getLocation() {
            return location;
        }

        public String getRegisterdate() {
            return registerdate;
        }

        public String getAndroidscheme() {
            return androidscheme;
        }

        public String getLink() {
            return link;
        }
    }
}
