package com.evsavel.MetaCloud.Bean;

/**
 * One merchant in the notice tab picker; same shape as SortBean. The pinned ones are stored by
 * greenDAO (NoticeSortBeanDao), keyed by the merchant id.
 */
public class NoticeSortBean {

    /**
     * 商家ID
     */
    private String id;
    /**
     * 商家名称
     */
    private String name;
    /**
     * 分组字母
     */
    private String word;
    /**
     * 是否置顶
     */
    private boolean top;

    public NoticeSortBean() {
    }

    public NoticeSortBean(String id, String name, String word, boolean top) {
        this.id = id;
        this.name = name;
        this.word = word;
        this.top = top;
    }

    public NoticeSortBean(MerchantsBean.DataDTO merchant) {
        this(merchant.getId(), merchant.getName(), SortBean.wordOf(merchant.getName()), false);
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

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
