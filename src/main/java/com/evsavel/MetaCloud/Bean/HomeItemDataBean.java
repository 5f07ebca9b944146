/*
 * Represents one product and lets it travel between screens through Android's Parcel mechanism.
 * The Parcel constructor and writeToParcel handle the same twelve fields in the same sequence:
 * ints for heat and iscollect, doubles for the prices and the amount, and strings for the rest.
 * Changing the position of a field in only one of them shifts every later value. CREATOR is the
 * hook Android uses to rebuild an instance. Only some fields have setters, so a bean built by hand
 * keeps heat, merchantname, differprice and dayprice at 0 or null.
 */
package com.evsavel.MetaCloud.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product as listed by the market, search and collect replies. It is handed to
 * ShopDetailActivity in an Intent, so it is Parcelable. HoldingFragment also builds one by hand
 * from a holding, through the no-arg constructor and the setters.
 */
public class HomeItemDataBean implements Parcelable {

    /**
     * 商品ID
     */
    private String id;
    private String name;
    private String picture;
    /**
     * 现价
     */
    private double price;
    /**
     * 热度
     */
    private int heat;
    private String merchantname;
    private String merchantid;
    /**
     * 现价与参考价之差
     */
    private double differprice;
    /**
     * 参考价（前一日价格）
     */
    private double dayprice;
    /**
     * 是否自选（0=否 1=是）
     */
    private int iscollect;
    /**
     * 发行量
     */
    private double amount;
    /**
     * 发行价
     */
    private double publishprice;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * needed for building a product by hand; every field starts at null or 0 until a setter runs.
     */
    public HomeItemDataBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must be read and written at
     * the same position in both methods, or each later field receives another field's value.
     */
    protected HomeItemDataBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        picture = in.readString();
        price = in.readDouble();
        // heat is an int, so it must be read with readInt; readDouble would consume eight bytes
        // instead of four and misalign every read after it.
        heat = in.readInt();
        merchantname = in.readString();
        merchantid = in.readString();
        differprice = in.readDouble();
        dayprice = in.readDouble();
        iscollect = in.readInt();
        amount = in.readDouble();
        publishprice = in.readDouble();
    }

    /**
     * Parcelable requires this static field: Android calls createFromParcel when unpacking the
     * Intent extra and newArray when it needs a typed array.
     */
    public static final Creator<HomeItemDataBean> CREATOR = new Creator<HomeItemDataBean>() {
        @Override
        public HomeItemDataBean createFromParcel(Parcel in) {
            return new HomeItemDataBean(in);
        }

        @Override
        public HomeItemDataBean[] newArray(int size) {
            return new HomeItemDataBean[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors, which fits because every field is a
     * string or a number.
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
        dest.writeString(picture);
        dest.writeDouble(price);
        dest.writeInt(heat);
        dest.writeString(merchantname);
        dest.writeString(merchantid);
        dest.writeDouble(differprice);
        dest.writeDouble(dayprice);
        dest.writeInt(iscollect);
        dest.writeDouble(amount);
        dest.writeDouble(publishprice);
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getHeat() {
        return heat;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public double getDifferprice() {
        return differprice;
    }

    public double getDayprice() {
        return dayprice;
    }

    public int getIscollect() {
        return iscollect;
    }

    /**
     * Lets a screen reflect a collect toggle on the object it already holds, without needing a new
     * reply.
     */
    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPublishprice() {
        return publishprice;
    }

    public void setPublishprice(double publishprice) {
        this.publishprice = publishprice;
    }
}
