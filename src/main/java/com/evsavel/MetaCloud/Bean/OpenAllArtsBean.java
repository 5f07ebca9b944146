package com.evsavel.MetaCloud.Bean;

import com.alibaba.fastjson.JSONObject;
import com.evtalia.mall.models.ParseResult;

/**
 * One importable item found by art/getopenallarts. It is filled by parse, and the selected ones
 * are written back with fastjson for art/addallarts, so every getter here becomes a key there:
 * productid, name, image, cost, sku, time and selected.
 */
public class OpenAllArtsBean implements ParseResult {

    /**
     * 商品ID
     */
    private String productid;
    private String name;
    /**
     * 图片地址
     */
    private String image;
    /**
     * 成本价，可在列表里修改
     */
    private double cost;
    /**
     * 编号
     */
    private String sku;
    /**
     * 购入时间（毫秒）
     */
    private long time;
    /**
     * 是否选中导入，只在本地设置
     */
    private boolean selected;

    /**
     * A missing number reads as 0 and a missing string as null. selected is not read.
     */
    @Override
    public void parse(JSONObject object) {
        productid = object.getString("productid");
        name = object.getString("name");
        image = object.getString("image");
        cost = object.getDoubleValue("cost");
        sku = object.getString("sku");
        time = object.getLongValue("time");
    }

    public String getProductid() {
        return productid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getSku() {
        return sku;
    }

    public long getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
