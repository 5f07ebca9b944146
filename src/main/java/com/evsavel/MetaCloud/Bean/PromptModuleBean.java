/*
 * Wraps a reply of code, msg and a list of modules. Each DataDTO pairs a title with its own list
 * of ListDTO entries, so reaching one entry takes two steps: getData(), then getList(). Either
 * list is null if the reply leaves it out.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * Prompt modules, each a titled list of prompts.
 */
public class PromptModuleBean {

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

        private String title;
        private List<ListDTO> list;

        public String getTitle() {
            return title;
        }

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * A trimmed prompt with only an id, title, platform name and picture, and none of the
         * price, type or flag fields carried by PromptBean.DataDTO.
         */
        public static class ListDTO {

            private String id;
            private String title;
            private String platename;
            private String picture;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPlatename() {
                return platename;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
