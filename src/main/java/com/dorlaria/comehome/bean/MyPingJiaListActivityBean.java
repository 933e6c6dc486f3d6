/*
 * Holds a code, a message and a two-level payload, so a row is read as getData().getData().get(i);
 * each row carries an id, a technician name, content, a creation time and a type, all text and
 * read-only through getters.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of mycenter evaluationList: one page of the reviews I wrote.
 */
public class MyPingJiaListActivityBean {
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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String technician_username;
            private String content;
            private String createtime;
            /**
             * Type is text, so any branching on it compares strings, not ints.
             */
            private String type;

            public String getId() {
                return id;
            }

            public String getTechnician_username() {
                return technician_username;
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
