/*
 * Models a technician list reply: the top data wraps a list, also named data, of entries with id,
 * coordinates, avatar, name, project, ratings, counts, shop and labels. markerId, useTime and
 * timeFlag are the only fields with setters, so they carry values set after the list is read,
 * alongside the received ones.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Technician lists: typeTechnicianList, typeMapTechnicianList, technicianList and searchTechnicians.
 */
public class ClassifyListActivityBean {
    private int code;
    private String msg;
    /**
     * Reaching an entry takes getData().getData(), and both steps can be null.
     */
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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            /**
             * lat and lng are primitive doubles, so an entry without them reads 0.0 for both,
             * which is a real point; a missing position cannot be told apart from it.
             */
            private double lat;
            private double lng;
            private String avatar;
            private String username;
            private String project_name;
            private String sex;
            private String level_id;
            /**
             * distance arrives as a string and is not worked out from lat and lng here.
             */
            private String distance;
            private String is_can_appointment;
            private String evaluation_score;
            private String order_count;
            private String shop_name;
            /**
             * getMy_labels returns the list itself, which may be null or empty.
             */
            private List<String> my_labels;
            /**
             * countdown_service is a string; useTime and timeFlag are separate fields that this
             * class never fills from it.
             */
            private String countdown_service;
            private String is_own_shop;
            /**
             * Starts null and changes only through setMarkerId, as useTime starts at 0 and
             * timeFlag at false until their setters run.
             */
            private String markerId;
            private long useTime;
            private boolean timeFlag;

            public String getId() {
                return id;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getSex() {
                return sex;
            }

            public String getLevel_id() {
                return level_id;
            }

            public String getDistance() {
                return distance;
            }

            public String getIs_can_appointment() {
                return is_can_appointment;
            }

            public String getEvaluation_score() {
                return evaluation_score;
            }

            public String getOrder_count() {
                return order_count;
            }

            public String getShop_name() {
                return shop_name;
            }

            public List<String> getMy_labels() {
                return my_labels;
            }

            public String getCountdown_service() {
                return countdown_service;
            }

            public String getIs_own_shop() {
                return is_own_shop;
            }

            public String getMarkerId() {
                return markerId;
            }

            public void setMarkerId(String markerId) {
                this.markerId = markerId;
            }

            public long getUseTime() {
                return useTime;
            }

            public void setUseTime(long useTime) {
                this.useTime = useTime;
            }

            public boolean isTimeFlag() {
                return timeFlag;
            }

            public void setTimeFlag(boolean timeFlag) {
                this.timeFlag = timeFlag;
            }
        }
    }
}
