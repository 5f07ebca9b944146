/*
 * Holds one collected item's alert settings: an id, the product it refers to, a notice switch and
 * two ratios for falls and rises, read and written through plain getters and setters with no
 * checks or derived state.
 */
package com.evsavel.MetaCloud.Bean;

public class HomeItemCollectDto {


    /**
     * 唯一ID
     */
    private String id;
    /**
     * 是否提醒（0=不提醒、1=提醒）
     */
    private int isnotice;
    /**
     * 商品ID
     */
    private String productid;
    /**
     * 跌幅比例
     */
    private double fallproportion;
    /**
     * 涨幅比例
     */
    private double riseproportion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returned as the raw int, so callers must compare it with the documented 0 and 1 themselves;
     * a new instance reports 0.
     */
    public int getIsnotice() {
        return isnotice;
    }

    public void setIsnotice(int isnotice) {
        this.isnotice = isnotice;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public double getFallproportion() {
        return fallproportion;
    }

    public void setFallproportion(double fallproportion) {
        this.fallproportion = fallproportion;
    }

    public double getRiseproportion() {
        return riseproportion;
    }

    public void setRiseproportion(double riseproportion) {
        this.riseproportion = riseproportion;
    }
}
