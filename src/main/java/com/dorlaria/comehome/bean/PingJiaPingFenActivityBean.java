/*
 * Wraps the answer for a score with its reviews. The outer data holds the overall score and a
 * nested list, where each entry carries the reviewer name, review text, creation time and type.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of technicianEvaluaiton and evaluationList: the score and the reviews.
 */
public class PingJiaPingFenActivityBean {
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
         * Kept as text exactly as sent; parse it before any arithmetic or star display.
         */
        private String score;
        /**
         * The inner list uses the same key name as the outer data, which is why the two levels
         * need the separate DataBeanX and DataBean types.
         */
        private List<DataBean> data;

        public String getScore() {
            return score;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String username;
            private String content;
            private String createtime;
            private String type;

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getType() {
                return type;
            }
        }
    }
}
