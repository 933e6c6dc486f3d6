/*
 * Holds a code, a message and a data object with a total score and a list of record rows; the
 * total and each row's score are both text.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of scoreList: my points and one page of points records.
 */
public class JifenDesListActivityBean {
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
        private String score;
        private List<ListBean> list;

        public String getScore() {
            return score;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String memo;
            private String createtime;
            /**
             * This row score is separate from the total above; the bean does not check that the
             * rows add up to it, and both need parsing before any arithmetic.
             */
            private String score;

            public String getMemo() {
                return memo;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
