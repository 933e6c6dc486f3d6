/*
 * Models a reply listing recharge entries of id, money and give_money. check is the only field
 * with a setter, so it alone can change after the list is read.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of userRecharge: the recharge packages; check marks the chosen one.
 */
public class ChongzhiZhekouActivityBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String money;
        private String give_money;
        /**
         * Starts false on every entry; nothing here keeps a single entry checked, so setting one
         * means clearing the others.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getGive_money() {
            return give_money;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
