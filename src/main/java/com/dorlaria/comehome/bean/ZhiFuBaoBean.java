package com.dorlaria.comehome.bean;

/**
 * Answer of a payment request: what the WeChat mini program or Alipay opens, and the payment's id.
 */
public class ZhiFuBaoBean {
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
        private String pay_data;
        private String pay_order_id;
        private String wx_appid;
        private String xcx_ysid;

        public String getPay_data() {
            return pay_data;
        }

        public String getPay_order_id() {
            return pay_order_id;
        }

        public String getWx_appid() {
            return wx_appid;
        }

        public String getXcx_ysid() {
            return xcx_ysid;
        }
    }
}
