/*
 * Models a reply whose data mixes two people: images, the writer's avatar, name, time and content
 * come first, then three evaluation strings, then the technician's id, avatar, name, sex, level,
 * score, order count and distance. Only getters are exposed.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of foundinfo: one discover post, the review behind it and its technician.
 */
public class FaXianDesActivityBean {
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
         * getImages returns the list itself, so a caller's changes reach the bean; it may be null
         * or empty.
         */
        private List<String> images;
        /**
         * user_avatar and username belong to the writer, while technician_avatar and
         * technician_name further down belong to the technician; the two pairs must not be
         * swapped.
         */
        private String user_avatar;
        private String username;
        /**
         * createtime is a string and is not parsed here.
         */
        private String createtime;
        private String content;
        private String technician_id;
        private String type;
        /**
         * The three evaluation values are strings; no number is parsed or range-checked here.
         */
        private String evaluation_true_description;
        private String evaluation_service_skill;
        private String evaluation_service_attitude;
        private String technician_avatar;
        private String technician_name;
        private String sex;
        private String level_id;
        private String evaluation_score;
        private String order_count;
        /**
         * distance is a string and is not computed in this class.
         */
        private String distance;

        public List<String> getImages() {
            return images;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public String getTechnician_id() {
            return technician_id;
        }

        public String getType() {
            return type;
        }

        public String getEvaluation_true_description() {
            return evaluation_true_description;
        }

        public String getEvaluation_service_skill() {
            return evaluation_service_skill;
        }

        public String getEvaluation_service_attitude() {
            return evaluation_service_attitude;
        }

        public String getTechnician_avatar() {
            return technician_avatar;
        }

        public String getTechnician_name() {
            return technician_name;
        }

        public String getSex() {
            return sex;
        }

        public String getLevel_id() {
            return level_id;
        }

        public String getEvaluation_score() {
            return evaluation_score;
        }

        public String getOrder_count() {
            return order_count;
        }

        public String getDistance() {
            return distance;
        }
    }
}
