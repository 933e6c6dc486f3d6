/*
 * Holds a code, a message and a data object with two lists, banner entries and found entries, each
 * with its own row type; all values are text and reached by getters only.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of indexindex: the home banner and the three recommended posts.
 */
public class OneFragmentBean {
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
         * Either list is null when its key is absent, so callers must check before iterating.
         */
        private List<BannerListBean> banner;
        private List<FoundBean> found;

        public List<BannerListBean> getBanner() {
            return banner;
        }

        public List<FoundBean> getFound() {
            return found;
        }

        public static class BannerListBean {
            private String id;
            private String image;
            /**
             * A banner carries both a form id and a link as text; the bean does not say which one
             * applies to a given entry.
             */
            private String custom_form_id;
            private String link_url;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getCustom_form_id() {
                return custom_form_id;
            }

            public String getLink_url() {
                return link_url;
            }
        }

        public static class FoundBean {
            private String id;
            private String image;
            private String title;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
