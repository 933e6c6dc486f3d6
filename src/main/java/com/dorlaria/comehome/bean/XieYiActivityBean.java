/*
 * Holds the texts of the agreement and process calls: service agreement, privacy policy and
 * operation process, each an HTML string in data. One call may fill only some fields, and the
 * others stay null.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of agreement and oprationProcess: the texts as HTML.
 */
public class XieYiActivityBean {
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
        /**
         * HTML markup, so plain setText would show the tags literally; it needs an HTML-aware view
         * or parser to render.
         */
        private String service_agreement;
        private String privacy_policy;
        /**
         * Filled by oprationProcess; the field name is the key read from the answer, so renaming
         * the field would stop it being filled.
         */
        private String opration_process;

        public String getService_agreement() {
            return service_agreement;
        }

        public void setService_agreement(String service_agreement) {
            this.service_agreement = service_agreement;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public void setPrivacy_policy(String privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        public String getOpration_process() {
            return opration_process;
        }

        public void setOpration_process(String opration_process) {
            this.opration_process = opration_process;
        }
    }
}
