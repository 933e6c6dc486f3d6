/*
 * Unlike the paged beans, data here is the list itself, so rows are read as getData().get(i), one
 * level shallower; each row holds a title, content and a creation time as text.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of platformMessage: the user's system messages, newest first.
 */
public class MessageSystemListActivityBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
