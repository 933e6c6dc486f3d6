/*
 * Holds the parsed answer for one review: a status code and message at the top, and in data the
 * review text, its type, a list of image addresses and three rating fields. Every rating arrives
 * as text, so callers convert it before any arithmetic or star display.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of evaluationInfo and orderEvaluation: one review.
 */
public class PingJiaCenterActivityBean {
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
        private String content;
        private String type;
        /**
         * Image addresses as a list; null when the answer carries no images key, so check it
         * before iterating.
         */
        private List<String> images;
        private String evaluation_true_description;
        private String evaluation_service_skill;
        private String evaluation_service_attitude;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public List<String> getImages() {
            return images;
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
    }
}
