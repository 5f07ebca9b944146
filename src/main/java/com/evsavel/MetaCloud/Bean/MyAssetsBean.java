/*
 * Wraps a reply of code, msg and a list of holdings. Each DataDTO is one held item with its own
 * id, merchant, name, picture, cost, sku, purchase time and pin flag. It also nests a
 * ProductDtoDTO for the product it belongs to. The holding and its product each carry an id and a
 * name of their own, so DataDTO.getId() identifies the holding and ProductDtoDTO.getId()
 * identifies the product; mixing them up targets the wrong record. Every field is read-only here.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * One page of the user's holdings, each with its product.
 */
public class MyAssetsBean {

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

        /**
         * 持仓ID
         */
        private String id;
        private String merchantid;
        private String merchantname;
        private String name;
        private String picture;
        /**
         * 成本价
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
         * 1=置顶
         */
        private int istop;
        /**
         * 对应商品
         */
        private ProductDtoDTO productDto;

        public String getId() {
            return id;
        }

        public String getMerchantid() {
            return merchantid;
        }

        public String getMerchantname() {
            return merchantname;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public double getCost() {
            return cost;
        }

        public String getSku() {
            return sku;
        }

        public long getTime() {
            return time;
        }

        public int getIstop() {
            return istop;
        }

        /**
         * Stays null if the reply leaves the product out, so a caller reading its price or ishide
         * must check it first.
         */
        public ProductDtoDTO getProductDto() {
            return productDto;
        }

        /**
         * Carries the product's live values next to the holding's own cost, so both the current
         * price and the issue price sit beside what was paid.
         */
        public static class ProductDtoDTO {

            private String id;
            private String name;
            /**
             * This is the product's current price, which is separate from both the holding's cost
             * and publishprice.
             */
            private double price;
            private double publishprice;
            private double amount;
            /**
             * 1=已下架
             */
            private int ishide;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public double getPublishprice() {
                return publishprice;
            }

            public double getAmount() {
                return amount;
            }

            public int getIshide() {
                return ishide;
            }
        }
    }
}
