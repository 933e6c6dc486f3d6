/*
 * Holds one order answer: a code, a message and a large data object whose scalar fields are all
 * text, plus two lists, one of technician entries and one of add-time entries. The data object
 * offers only getters, while the technician entry alone has a setter, for its change flag. The
 * same flag name appears both on the order and on each technician, and the two are stored
 * separately.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of orderInfo and waitPayOrderInfo: one order with its technicians, add-time, money lines and timeline.
 */
public class OrderDetailsActivityBean {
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
        /**
         * Status is text; compare it with the literal first so an absent status gives false, not
         * an exception.
         */
        private String order_status;
        /**
         * Two refund amounts are kept side by side as text; the bean holds both and chooses
         * neither.
         */
        private String waitorder_refund_money;
        private String waitservice_refund_money;
        private String total_money;
        /**
         * Both countdowns are text, so a timer must parse them first; a value such as "90" stays a
         * string here and is null when absent.
         */
        private String countdown_pay;
        private String countdown_service;
        /**
         * Two identifiers are held, out_trade_no here and order_num further down, and the bean
         * does not relate them.
         */
        private String out_trade_no;
        private String refund_time;
        private String refund_instructions;
        private String is_del_evaluation;
        private String shop_id;
        private String project_id;
        private String address;
        private String address_info;
        private String address_name;
        private String address_mobile;
        private String service_date_time;
        /**
         * A list, so an order may carry several technicians; the getter returns it unchanged, null
         * when absent.
         */
        private List<TechnicianinfoBean> technicianinfo;
        /**
         * This order-level flag is stored apart from each technician's flag of the same name;
         * setting one never updates the other.
         */
        private String is_change_technician;
        /**
         * Each add-time row carries a name, a total and a pay time; their sum is not computed
         * here, and addclock_total_money below is a separate field that the bean never checks
         * against them.
         */
        private List<DataAddclockBean> data_addclock;
        private String project_service_image;
        private String project_service_name;
        private String project_service_time;
        private String project_service_price;
        private String project_service_count;
        /**
         * The order-level car price is held apart from each technician's car price, and the bean
         * does not add them up.
         */
        private String technician_car_price;
        private String coupon_type_id;
        /**
         * Discount settings come as text: a switch, a rate and an amount, beside discount_price
         * and coupon_type_id, and the bean does no arithmetic among them.
         */
        private String is_open_user_discount;
        private String user_discount;
        private String user_discount_price;
        private String discount_price;
        private String remark;
        private String addclock_total_money;
        /**
         * The timeline steps are text times, each null when absent from the answer; their order is
         * not checked here.
         */
        private String shop_takeorder_time;
        private String change_technician_time;
        private String technician_takeorder_time;
        private String technician_start_service;
        private String service_complete;
        private String shop_avatar;
        private String shop_username;
        private String shop_mobile;
        private String order_num;
        /**
         * Pay type is text, so branching on it compares strings.
         */
        private String pay_type;
        private String createtime;
        private String platform_statement;

        public String getOrder_status() {
            return order_status;
        }

        public String getWaitorder_refund_money() {
            return waitorder_refund_money;
        }

        public String getWaitservice_refund_money() {
            return waitservice_refund_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getCountdown_pay() {
            return countdown_pay;
        }

        public String getCountdown_service() {
            return countdown_service;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public String getRefund_instructions() {
            return refund_instructions;
        }

        public String getIs_del_evaluation() {
            return is_del_evaluation;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getProject_id() {
            return project_id;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress_info() {
            return address_info;
        }

        public String getAddress_name() {
            return address_name;
        }

        public String getAddress_mobile() {
            return address_mobile;
        }

        public String getService_date_time() {
            return service_date_time;
        }

        public List<TechnicianinfoBean> getTechnicianinfo() {
            return technicianinfo;
        }

        public String getIs_change_technician() {
            return is_change_technician;
        }

        public List<DataAddclockBean> getData_addclock() {
            return data_addclock;
        }

        public String getProject_service_image() {
            return project_service_image;
        }

        public String getProject_service_name() {
            return project_service_name;
        }

        public String getProject_service_time() {
            return project_service_time;
        }

        public String getProject_service_price() {
            return project_service_price;
        }

        public String getProject_service_count() {
            return project_service_count;
        }

        public String getTechnician_car_price() {
            return technician_car_price;
        }

        public String getCoupon_type_id() {
            return coupon_type_id;
        }

        public String getIs_open_user_discount() {
            return is_open_user_discount;
        }

        public String getUser_discount() {
            return user_discount;
        }

        public String getUser_discount_price() {
            return user_discount_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getRemark() {
            return remark;
        }

        public String getAddclock_total_money() {
            return addclock_total_money;
        }

        public String getShop_takeorder_time() {
            return shop_takeorder_time;
        }

        public String getChange_technician_time() {
            return change_technician_time;
        }

        public String getTechnician_takeorder_time() {
            return technician_takeorder_time;
        }

        public String getTechnician_start_service() {
            return technician_start_service;
        }

        public String getService_complete() {
            return service_complete;
        }

        public String getShop_avatar() {
            return shop_avatar;
        }

        public String getShop_username() {
            return shop_username;
        }

        public String getShop_mobile() {
            return shop_mobile;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPlatform_statement() {
            return platform_statement;
        }

        /**
         * A technician entry: contact, avatar, name, car price and distance as text, plus a change
         * flag that, unlike the rest, can be set.
         */
        public static class TechnicianinfoBean {
            private String technician_mobile;
            private String technician_avatar;
            private String technician_username;
            private String technician_car_price;
            private String technician_distance;
            private String is_change_technician;

            public String getTechnician_mobile() {
                return technician_mobile;
            }

            public String getTechnician_avatar() {
                return technician_avatar;
            }

            public String getTechnician_username() {
                return technician_username;
            }

            public String getTechnician_car_price() {
                return technician_car_price;
            }

            public String getTechnician_distance() {
                return technician_distance;
            }

            public String getIs_change_technician() {
                return is_change_technician;
            }

            /**
             * Overwrites the flag on one entry in place; since the entries sit in the list that
             * the order bean returns directly, the change is seen through that bean too.
             */
            public void setIs_change_technician(String is_change_technician) {
                this.is_change_technician = is_change_technician;
            }
        }

        /**
         * An add-time entry; its total and pay time are text and need parsing before use.
         */
        public static class DataAddclockBean {
            private String name;
            private String total_money;
            private String paytime;

            public String getName() {
                return name;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getPaytime() {
                return paytime;
            }
        }
    }
}
