package com.dorlaria.comehome.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/** Booking records (addresses, orders, add-clocks, pending payments, recharge packages) and money helpers. */
public final class Orders {
    private Orders() {}

    /** Minutes an unpaid order waits for payment. */
    public static final long PAY_MINUTES = 15;

    /** "128.00" → 128.00; unparsable → 0. */
    public static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Two decimals, half up: "12.00". */
    public static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A user's service address; lat/lng: given when added, else its city's centre (see AddressEndpoints). */
    public static final class Address {
        public String id = "", name = "", mobile = "", address = "", detail_address = "", is_default = "0";
        public double lat, lng;

        Address copy() {
            Address a = new Address();
            a.id = id; a.name = name; a.mobile = mobile; a.address = address; a.detail_address = detail_address;
            a.is_default = is_default; a.lat = lat; a.lng = lng;
            return a;
        }
    }

    /** Something a user pays for by out_trade_no: an order or an add-clock. Paid once paytime is set. */
    public abstract static class Payable {
        public String id = "", out_trade_no = "", user_id = "", total_money = "0.00", status = "0", pay_type = "";
        public String createtime = "", paytime = "";
        /** Created at, and pay deadline (0 = none), in ms. */
        public long createMs, deadlineMs;
        /** payUp / payDown / pending-payment entries: "yyyy-MM-dd HH:mm payUp 2". */
        public final List<String> payLog = new ArrayList<>();

        public boolean paid() {
            return !paytime.isEmpty();
        }

        public boolean expired(long now) {
            return !paid() && deadlineMs > 0 && now > deadlineMs;
        }
    }

    /** A technician of an order, as technicians_list shows it (car_price: round-trip travel fee). */
    public static final class Tech {
        public String id = "", username = "", avatar = "", car_price = "0.00";
    }

    /**
     * A booked service. status: "0" 待支付, "1"/"2" 待接单, "3" 待服务, "4" 服务中, "5" 待评价, "6" 已完成,
     * "7" 已拒绝. Project and address are snapshots taken at submit.
     */
    public static final class Order extends Payable {
        public String shop_id = "", project_id = "", service_name = "", service_image = "", time_name = "", price = "0.00";
        public List<Tech> technicians = new ArrayList<>();
        public Address address = new Address();
        public String service_date_time = "", project_count = "1", remark = "";
        /** price × count; travel fee (sum of car_price); coupon and member-discount reductions. */
        public String project_money = "0.00", car_price = "0.00", coupon_order_id = "", coupon_money = "0.00";
        public String is_open_user_discount = "0", discount_money = "0.00", user_discount = "10.0";
        /** Timeline ("" = never happened): shop accepted, technician accepted, service started, completed. */
        public String shop_takeorder_time = "", technician_takeorder_time = "", technician_start_service = "";
        public String service_complete = "";
        /** Service start (ms) of status 4, for the countdown. */
        public long startMs;
        /** Refund statuses: "0" none, "1" applying, "2" refunded, "3" refused; waitorder before acceptance
         *  (status 1/2), waitservice after it (status 3). refund_type "1" user, "2" shop, "3" technician. */
        public String waitorder_refund_money = "0", waitservice_refund_money = "0";
        public String refund_time = "", refund_instructions = "", refund_money = "0.00", refund_type = "", refund_reason = "";
        public List<String> refund_images = new ArrayList<>();
        /** Cancelled (unpaid) or deleted by the user: gone from lists and lookups. */
        public boolean deleted;
        /** Reviews written for this order (one per technician). */
        public List<String> evaluation_ids = new ArrayList<>();

        public boolean refunded() {
            return "2".equals(waitorder_refund_money) || "2".equals(waitservice_refund_money);
        }

        /** Its technicians are taken at service_date_time: unpaid within the deadline, or paid and not yet served. */
        public boolean holdsTime(long now) {
            if (deleted || refunded()) return false;
            return "0".equals(status) ? !expired(now) : status.matches("[1-4]");
        }

        public boolean hasTechnician(String id) {
            for (Tech t : technicians) if (t.id.equals(id)) return true;
            return false;
        }
    }

    /** Extra time bought for an order in status 3/4 (OrderStateEndpoints.addClock); counts once paid. */
    public static final class AddClock extends Payable {
        public String order_id = "", name = "", minutes = "0";
    }

    /** A complaint about an order (images: URLs). */
    public static final class Complaint {
        public String id = "", user_id = "", order_id = "", content = "", createtime = "";
        public List<String> images = new ArrayList<>();
    }

    /** A WeChat/Alipay payment: kind "1" order, "2" add-clock, "3" recharge; status "1" pending, "2" paid. */
    public static final class Payment {
        public String id = "", kind = "1", target = "", user_id = "", pay_type = "", money = "0.00", status = "1";
        public String createtime = "";
    }

    public static final class RechargePackage {
        public String id = "", money = "0.00", give_money = "0.00";
    }
}
