package com.evsavel.MetaCloud.Bean;

/**
 * 资讯搜索历史: one search term, stored by greenDAO (NewHistoryDao). The id is given by the database on
 * insert.
 */
public class NewHistory {

    /**
     * 自增ID
     */
    private Long id;
    /**
     * 搜索词
     */
    private String name;

    public NewHistory() {
    }

    public NewHistory(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
