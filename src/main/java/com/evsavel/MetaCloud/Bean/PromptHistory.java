package com.evsavel.MetaCloud.Bean;

/**
 * 咒语搜索历史: one search term, stored by greenDAO (PromptHistoryDao). The id is given by the database on
 * insert.
 */
public class PromptHistory {

    /**
     * 自增ID
     */
    private Long id;
    /**
     * 搜索词
     */
    private String name;

    public PromptHistory() {
    }

    public PromptHistory(Long id, String name) {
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
