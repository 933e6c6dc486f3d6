package com.dorlaria.comehome.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seeded browse data, filled from seed.json by {@link State#reset()}. Ids and texts are strings;
 * image paths may be relative to the server's base URL (see CatalogEndpoints.url).
 */
public final class Catalog {
    private Catalog() {}

    public static final class ServiceType {
        public String id = "", name = "";
    }

    public static final class Shop {
        /** is_own_shop "1" = the platform's official shop; about is HTML. */
        public String id = "", username = "", avatar = "", city_id = "", is_own_shop = "0", address = "", about = "";
        public String start_business_time = "09:00", end_business_time = "22:00", mobile = "";
        public double lat, lng;
    }

    public static final class Technician {
        /** sex "1" male / "2" female; level_id "0".."3"; is_can_appointment "1" 可预约, "2" 服务中
         *  (countdown_service "HH:mm"), "3" 不可预约; order_need_know "" = the seed text. */
        public String id = "", username = "", sex = "2", avatar = "", city_id = "", shop_id = "", level_id = "0";
        public String project_name = "", evaluation_score = "5.0", order_count = "0", is_can_appointment = "1";
        public String countdown_service = "", personal_profile = "", order_need_know = "", face_similarity_comparison = "98";
        /** "" = 1380311 + the id in 4 digits (OrderStateEndpoints.mobile). */
        public String mobile = "";
        public double lat, lng;
        public List<String> service_type_ids = new ArrayList<>(), my_labels = new ArrayList<>(), photo_album = new ArrayList<>();
        /** realname, id_number, health_certificate_image, massage_certificate_image, health_code
         *  (defaults: ShopEndpoints.technicianCertification). */
        public Map<String, String> certificate = new LinkedHashMap<>();
    }

    /** A shop's service package, offered by the shop's technicians of its service type. */
    public static final class Project {
        public String id = "", shop_id = "", service_type_id = "", service_name = "", service_image = "";
        public String time_name = "60分钟", price = "0.00", sale_out = "0";
    }

    /** city_id "" = every city. */
    public static final class Banner {
        public String id = "", image = "", custom_form_id = "", link_url = "", city_id = "";
    }

    /** Platform, new-people or shop coupon (shop_id set). doorsill "0.00" = none; type "1" cash, "2" discount. */
    public static final class Coupon {
        public String id = "", shop_id = "", price = "0.00", doorsill = "0.00", coupon_type_id = "1", discount = "";
        public String use_begin_time = "", use_end_time = "";
    }

    public static final class Message {
        public String id = "", title = "", content = "", createtime = "";
    }

    /** A review of a technician (type "1" 好评, "2" 中评, "3" 差评); ones with images are "found" posts. */
    public static final class Review {
        public String id = "", technician_id = "", user_id = "", order_id = "", username = "", avatar = "";
        public String title = "", content = "", createtime = "", type = "1", evaluation_score = "5.0";
        public String evaluation_true_description = "5", evaluation_service_skill = "5", evaluation_service_attitude = "5";
        public List<String> images = new ArrayList<>();
    }

    /** A coupon a user has claimed: source "platform", "newpeople" or "shop"; status "1" unused. */
    public static final class UserCoupon {
        public String id = "", coupon_id = "", source = "", shop_id = "", price = "", doorsill = "", coupon_type_id = "";
        public String discount = "", use_begin_time = "", use_end_time = "", status = "1", createtime = "";

        static UserCoupon of(String id, Coupon c, String source, String createtime) {
            UserCoupon u = new UserCoupon();
            u.id = id;
            u.coupon_id = c.id;
            u.source = source;
            u.shop_id = c.shop_id;
            u.price = c.price;
            u.doorsill = c.doorsill;
            u.coupon_type_id = c.coupon_type_id;
            u.discount = c.discount;
            u.use_begin_time = c.use_begin_time;
            u.use_end_time = c.use_end_time;
            u.createtime = createtime;
            return u;
        }
    }
}
