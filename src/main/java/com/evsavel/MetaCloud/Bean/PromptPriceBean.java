/*
 * Plain mutable holder for a display name, an int code for the sort order and a checked flag, each
 * with a getter and setter and no validation.
 */
package com.evsavel.MetaCloud.Bean;

/**
 * One sort option of the prompt search.
 */
public class PromptPriceBean {

    private String name;
    /**
     * 排序方式
     */
    private int type;
    /**
     * Whether this option is the chosen one; nothing in this class keeps the other options
     * unchecked.
     */
    private boolean ischecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
