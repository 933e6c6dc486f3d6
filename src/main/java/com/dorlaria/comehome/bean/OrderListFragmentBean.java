/*
 * Holds an order-list answer in two parts: a list of waiting rows, and a paged order list reached
 * as getData().getOrder_list().getData(). The two row types share many field names but are
 * different classes, and each nests its own technician class, so one cannot stand in for the
 * other. Only the paged rows have setters and an extra long field, so a caller can edit them in
 * place; the waiting rows are read-only through this bean.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of orderList: the unpaid orders (all tab, page 1) and one page of orders.
 */
public class OrderListFragmentBean {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when the answer omits it, so check before iterating; the getter returns the same
         * list, not a copy.
         */
        private List<WaitPayOrderBean> wait_pay_order;
        /**
         * A wrapper object, not a list, so its rows sit one level deeper than the waiting rows.
         */
        private OrderListBean order_list;

        public List<WaitPayOrderBean> getWait_pay_order() {
            return wait_pay_order;
        }

        public OrderListBean getOrder_list() {
            return order_list;
        }

        public static class WaitPayOrderBean {
            private String id;
            private String shop_id;
            private String project_service_image;
            private String project_service_count;
            /**
             * Price, count and total are separate text fields, and nothing here checks that the
             * total equals price times count: with price "30" and count "2" the total is whatever
             * was received, not a computed "60".
             */
            private String project_service_price;
            private String total_money;
            private String project_service_name;
            /**
             * Style is text, so any layout choice made from it compares strings.
             */
            private String style;
            private List<TechnicianinfoBean> technicianinfo;

            public String getId() {
                return id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getProject_service_image() {
                return project_service_image;
            }

            public String getProject_service_count() {
                return project_service_count;
            }

            public String getProject_service_price() {
                return project_service_price;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getProject_service_name() {
                return project_service_name;
            }

            public String getStyle() {
                return style;
            }

            public List<TechnicianinfoBean> getTechnicianinfo() {
                return technicianinfo;
            }

            /**
             * The technician entry for waiting rows has the same fields as the paged rows' entry
             * but is its own type, so lists of the two cannot be swapped.
             */
            public static class TechnicianinfoBean {
                private String technician_avatar;
                private String technician_id;
                private String technician_username;

                public String getTechnician_avatar() {
                    return technician_avatar;
                }

                public String getTechnician_id() {
                    return technician_id;
                }

                public String getTechnician_username() {
                    return technician_username;
                }
            }
        }

        public static class OrderListBean {
            /**
             * Null when absent; the getter hands back the held list.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * A paged order row: like the waiting row, but with a status, a project id, refund
             * amounts, a countdown and useTime; every field except project_id has a setter, so a
             * caller can update the row in place.
             */
            public static class DataBean {
                private String id;
                private String shop_id;
                private String order_status;
                private String project_id;
                private String project_service_image;
                private String project_service_count;
                private String project_service_price;
                private String total_money;
                private String project_service_name;
                private String waitorder_refund_money;
                private String waitservice_refund_money;
                private List<TechnicianinfoBean> technicianinfo;
                private String style;
                /**
                 * The countdown is text as received; it is held apart from useTime, and nothing
                 * here converts one into the other.
                 */
                private String countdown_service;
                /**
                 * The only field that is not text: a primitive long that reads 0 until something
                 * sets it, so it can never be null.
                 */
                private long useTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }

                public String getOrder_status() {
                    return order_status;
                }

                /**
                 * Overwrites the status on this row only; the text is stored as given, with no
                 * check against known values.
                 */
                public void setOrder_status(String order_status) {
                    this.order_status = order_status;
                }

                /**
                 * Project id has a getter but no setter, the one field of this row that methods
                 * cannot change.
                 */
                public String getProject_id() {
                    return project_id;
                }

                public String getProject_service_image() {
                    return project_service_image;
                }

                public void setProject_service_image(String project_service_image) {
                    this.project_service_image = project_service_image;
                }

                public String getProject_service_count() {
                    return project_service_count;
                }

                public void setProject_service_count(String project_service_count) {
                    this.project_service_count = project_service_count;
                }

                public String getProject_service_price() {
                    return project_service_price;
                }

                public void setProject_service_price(String project_service_price) {
                    this.project_service_price = project_service_price;
                }

                public String getTotal_money() {
                    return total_money;
                }

                public void setTotal_money(String total_money) {
                    this.total_money = total_money;
                }

                public String getProject_service_name() {
                    return project_service_name;
                }

                public void setProject_service_name(String project_service_name) {
                    this.project_service_name = project_service_name;
                }

                public String getWaitorder_refund_money() {
                    return waitorder_refund_money;
                }

                /**
                 * The two refund amounts are held as text side by side; setting one leaves the
                 * other as it was.
                 */
                public void setWaitorder_refund_money(String waitorder_refund_money) {
                    this.waitorder_refund_money = waitorder_refund_money;
                }

                public String getWaitservice_refund_money() {
                    return waitservice_refund_money;
                }

                public void setWaitservice_refund_money(String waitservice_refund_money) {
                    this.waitservice_refund_money = waitservice_refund_money;
                }

                public List<TechnicianinfoBean> getTechnicianinfo() {
                    return technicianinfo;
                }

                /**
                 * Replaces the whole list reference; passing null makes getTechnicianinfo return
                 * null afterwards.
                 */
                public void setTechnicianinfo(List<TechnicianinfoBean> technicianinfo) {
                    this.technicianinfo = technicianinfo;
                }

                public String getStyle() {
                    return style;
                }

                public void setStyle(String style) {
                    this.style = style;
                }

                public String getCountdown_service() {
                    return countdown_service;
                }

                public void setCountdown_service(String countdown_service) {
                    this.countdown_service = countdown_service;
                }

                public long getUseTime() {
                    return useTime;
                }

                /**
                 * Stores the value as given, and a zero or negative value is not rejected.
                 */
                public void setUseTime(long useTime) {
                    this.useTime = useTime;
                }

                /**
                 * The technician entry for paged rows; unlike the waiting rows' entry it has
                 * setters, so an avatar, id or name can be changed after the row is filled.
                 */
                public static class TechnicianinfoBean {
                    private String technician_avatar;
                    private String technician_id;
                    private String technician_username;

                    public String getTechnician_avatar() {
                        return technician_avatar;
                    }

                    public void setTechnician_avatar(String technician_avatar) {
                        this.technician_avatar = technician_avatar;
                    }

                    public String getTechnician_id() {
                        return technician_id;
                    }

                    public void setTechnician_id(String technician_id) {
                        this.technician_id = technician_id;
                    }

                    public String getTechnician_username() {
                        return technician_username;
                    }

                    public void setTechnician_username(String technician_username) {
                        this.technician_username = technician_username;
                    }
                }
            }
        }
    }
}
