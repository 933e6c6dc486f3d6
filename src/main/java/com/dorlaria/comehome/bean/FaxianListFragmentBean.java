/*
 * Holds one answer as a code, a message and a two-level payload: the outer data wraps a list of
 * rows, so reaching a row's title takes getData().getData().get(i).getTitle(), and any level may
 * be null. Every field is private with only a getter, so whatever fills it must write the fields
 * directly.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of found (one page of discover posts); its code and msg also serve the plain answers of cancel, delete and finish.
 */
public class FaxianListFragmentBean {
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
            private String image;
            private String title;
            private String username;
            /**
             * Views is held as text, so a count that is shown or compared must be parsed, and null
             * or non-numeric text handled first.
             */
            private String views;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getUsername() {
                return username;
            }

            public String getViews() {
                return views;
            }
        }
    }
}
