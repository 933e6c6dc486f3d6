/*
 * Answer of the update check: code and message, plus download address, change notes and two int
 * flags, enforce and is_update. Setters on every field allow building one by hand as well as
 * parsing it.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of checkUpdate.
 */
public class UpdateVersion {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String downloadurl;
        private String content;
        /**
         * Both flags default to 0 when the answer omits them, so a missing key reads the same as a
         * sent 0.
         */
        private int enforce;
        private int is_update;

        /**
         * Download address of the new package; null when absent.
         */
        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getEnforce() {
            return enforce;
        }

        public void setEnforce(int enforce) {
            this.enforce = enforce;
        }

        public int getIs_update() {
            return is_update;
        }

        public void setIs_update(int is_update) {
            this.is_update = is_update;
        }
    }
}
