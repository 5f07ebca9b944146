/*
 * Wraps a reply of code, msg and a list of DataDTO entries, each pairing a chinese string with an
 * english string; nothing in an entry points back to the class it belongs to.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * Keywords of one class.
 */
public class KeyWordBean {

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

        private String chinese;
        private String english;

        public String getChinese() {
            return chinese;
        }

        public String getEnglish() {
            return english;
        }
    }
}
