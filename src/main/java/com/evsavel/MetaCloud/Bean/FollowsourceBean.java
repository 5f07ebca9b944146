/*
 * Gson target for follow lists: code and msg report the outcome, and data holds the records. A
 * user is described by UserDto and a merchant by MerchantDtoDTO. The two store the follow state in
 * different types, so code that toggles it must use the matching setter.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * Follow records: each one names either a user or a merchant, the other member being null.
 */
public class FollowsourceBean {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data array.
     */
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

    /**
     * Before reading a record, test which member is non-null. A merchant record returns null from
     * getUserDto().
     */
    public static class DataDTO {

        /**
         * 被关注的用户（或粉丝）
         */
        private UserDto userDto;
        /**
         * 被关注的平台
         */
        private MerchantDtoDTO merchantDto;

        public UserDto getUserDto() {
            return userDto;
        }

        public MerchantDtoDTO getMerchantDto() {
            return merchantDto;
        }

        public static class UserDto {

            private String id;
            private String name;
            private String logo;
            /**
             * 是否已关注此用户
             */
            private boolean iscare;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public boolean isIscare() {
                return iscare;
            }

            public void setIscare(boolean iscare) {
                this.iscare = iscare;
            }
        }

        public static class MerchantDtoDTO {

            private String id;
            private String name;
            private String logo;
            /**
             * 1=已关注 0=未关注
             */
            private int follow;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public int getFollow() {
                return follow;
            }

            /**
             * Lets a list change one row's state in place after a follow request, without parsing
             * the list again.
             */
            public void setFollow(int follow) {
                this.follow = follow;
            }
        }
    }
}
