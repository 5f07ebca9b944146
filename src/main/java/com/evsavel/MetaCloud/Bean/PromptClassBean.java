/*
 * Wraps a reply of code, msg and a list of prompt classes, each an id and a name plus a selection
 * flag that starts false. All three fields have setters, so a screen can add entries of its own
 * and flip the flag.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * Prompt classes.
 */
public class PromptClassBean {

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
        private String name;
        /**
         * 只在本地使用
         */
        private boolean ischecked;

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

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
