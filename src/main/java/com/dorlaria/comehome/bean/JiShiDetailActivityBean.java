/*
 * Holds one technician answer: a code, a message and a data object joining a link, one info record
 * and a list of package rows. The info record keeps its figures as text and its photos as a list
 * of strings. The package rows take all their fields by extending
 * ShopDetalTwoFragmentBean.DataBeanX.DataBean, and only getters are offered.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of technicianInfo (also read for collect, where only code and msg count).
 */
public class JiShiDetailActivityBean {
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
         * The link is text, and nothing here checks its form.
         */
        private String link_url;
        private TechnicianInfoBean technician_info;
        private List<ProjectListBean> project_list;

        public String getLink_url() {
            return link_url;
        }

        public TechnicianInfoBean getTechnician_info() {
            return technician_info;
        }

        /**
         * Returns the held list itself; each element is a ProjectListBean, which declares no
         * members, so every field read from a row comes from the type it extends, and a change to
         * that type changes these rows too.
         */
        public List<ProjectListBean> getProject_list() {
            return project_list;
        }

        public static class TechnicianInfoBean {
            private String shop_id;
            private String username;
            private String project_name;
            private String sex;
            private String distance;
            /**
             * Distance and the similarity value are text, so ordering or thresholds need parsing
             * and a null check.
             */
            private String face_similarity_comparison;
            private String avatar;
            private String level_id;
            private String collect_count;
            private String order_count;
            private String evaluation_score;
            /**
             * The collect flag is text, so tests compare strings with the literal first, which
             * makes a null flag give false rather than an exception.
             */
            private String is_collect;
            private String personal_profile;
            private String order_need_know;
            /**
             * Photo paths arrive as a list of strings; the getter returns that list, which is null
             * when absent and may be empty.
             */
            private List<String> photo_album;

            public String getShop_id() {
                return shop_id;
            }

            public String getUsername() {
                return username;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getSex() {
                return sex;
            }

            public String getDistance() {
                return distance;
            }

            public String getFace_similarity_comparison() {
                return face_similarity_comparison;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLevel_id() {
                return level_id;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public String getOrder_count() {
                return order_count;
            }

            public String getEvaluation_score() {
                return evaluation_score;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public String getPersonal_profile() {
                return personal_profile;
            }

            public String getOrder_need_know() {
                return order_need_know;
            }

            public List<String> getPhoto_album() {
                return photo_album;
            }
        }

        /**
         * A service package row: the same fields as a shop's package row.
         */
        public static class ProjectListBean extends ShopDetalTwoFragmentBean.DataBeanX.DataBean {
        }
    }
}
