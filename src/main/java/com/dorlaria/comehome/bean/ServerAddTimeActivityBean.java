/*
 * One type serves both steps of adding time: list holds the choices with id, name and price, while
 * out_trade_no and total_money describe a created add-time to pay. Whichever part an answer lacks
 * stays null.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of addClock: the add-time choices, or the created add-time to pay.
 */
public class ServerAddTimeActivityBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Order number and amount for the payment step; both are text, so the money needs parsing
         * before any arithmetic.
         */
        private String out_trade_no;
        private String total_money;

        public List<ListBean> getList() {
            return list;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_money() {
            return total_money;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
