/*
 * Models a reply whose data gives a person's real name and id number, two certificate image
 * strings and a health code, beside the status code and message.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of technicianCertification.
 */
public class AuthenticationInformationLookActivityBean {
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
        private String realname;
        private String id_number;
        /**
         * The image fields are strings, not loaded pictures; getters return them unchanged.
         */
        private String health_certificate_image;
        private String massage_certificate_image;
        /**
         * Held as a string; nothing here parses or checks it.
         */
        private String health_code;

        public String getRealname() {
            return realname;
        }

        public String getId_number() {
            return id_number;
        }

        public String getHealth_certificate_image() {
            return health_certificate_image;
        }

        public String getMassage_certificate_image() {
            return massage_certificate_image;
        }

        public String getHealth_code() {
            return health_code;
        }
    }
}
