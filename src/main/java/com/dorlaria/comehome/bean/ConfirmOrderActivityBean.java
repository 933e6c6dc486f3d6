/*
 * Models an order-confirmation reply: data groups a technician list, an address, a project block
 * and a user discount, plus a door_service string. No total is computed here; prices stay strings
 * and only the discount is numeric.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of userOrder: the technicians with their travel fees, the address, the package and the member discount.
 */
public class ConfirmOrderActivityBean {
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
         * May hold several technicians, each with its own car_price string, so a sum over them
         * needs each one parsed.
         */
        private List<TechniciansListBean> technicians_list;
        /**
         * Any nested object can be null if never filled; the getters create no defaults.
         */
        private AddressinfoBean addressinfo;
        private ProjectInfoBean project_info;
        private UserDiscountBean user_discount;
        /**
         * A string kept apart from the technicians' car prices; this class does not combine them.
         */
        private String door_service;

        public List<TechniciansListBean> getTechnicians_list() {
            return technicians_list;
        }

        public AddressinfoBean getAddressinfo() {
            return addressinfo;
        }

        public ProjectInfoBean getProject_info() {
            return project_info;
        }

        public UserDiscountBean getUser_discount() {
            return user_discount;
        }

        public String getDoor_service() {
            return door_service;
        }

        public static class TechniciansListBean {
            private String id;
            private String username;
            private String avatar;
            /**
             * A string; the class keeps no numeric form of it.
             */
            private String car_price;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCar_price() {
                return car_price;
            }
        }

        public static class AddressinfoBean {
            private String id;
            private String address;
            private String detail_address;
            private String name;
            private String mobile;

            public String getId() {
                return id;
            }

            public String getAddress() {
                return address;
            }

            public String getDetail_address() {
                return detail_address;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class ProjectInfoBean {
            private String service_image;
            private String service_name;
            private String time_name;
            /**
             * The project price is a string too, so arithmetic on it needs parsing first.
             */
            private String price;

            public String getService_image() {
                return service_image;
            }

            public String getService_name() {
                return service_name;
            }

            public String getTime_name() {
                return time_name;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class UserDiscountBean {
            /**
             * grade_id is a string and is not checked against the discount here.
             */
            private String grade_id;
            /**
             * A primitive double, so an unset value reads 0.0, not null, and cannot be told apart
             * from a real 0.0.
             */
            private double discount;

            public String getGrade_id() {
                return grade_id;
            }

            public double getDiscount() {
                return discount;
            }
        }
    }
}
