/*
 * Models a reply whose data holds a list of banner picture strings, an invite code and a link
 * string, beside the status code and message.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of inviteInfo: the poster pictures, the invite code and the invitation link.
 */
public class ErWeiMaActivityBean {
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
         * getBanner_list returns the list itself, which may be null or empty.
         */
        private List<String> banner_list;
        private String invite_code;
        private String link_url;

        public List<String> getBanner_list() {
            return banner_list;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
