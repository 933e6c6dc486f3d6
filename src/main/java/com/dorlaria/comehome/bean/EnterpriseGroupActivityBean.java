package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of getEnterpriseFormField / getBannerFormField: a form and its fields; formSubmit's
 * answer is read with it too (code and msg only).
 */
public class EnterpriseGroupActivityBean {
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
        private String custom_form_id;
        private String form_title;
        private List<FormFieldBean> form_field;

        public String getCustom_form_id() {
            return custom_form_id;
        }

        public String getForm_title() {
            return form_title;
        }

        public List<FormFieldBean> getForm_field() {
            return form_field;
        }

        /**
         * type: text, textarea, image, radio or checkbox. value: the answer, or for radio and
         * checkbox the options joined by "，". value2 is local: the radio's picked text or the
         * checkbox's picked indexes as "[0, 2]".
         */
        public static class FormFieldBean {
            private String name;
            private String type;
            private String is_required;
            private String value;
            private String value2;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getIs_required() {
                return is_required;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValue2() {
                return value2;
            }

            public void setValue2(String value2) {
                this.value2 = value2;
            }
        }
    }
}
