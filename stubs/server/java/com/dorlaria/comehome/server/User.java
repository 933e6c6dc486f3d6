package com.dorlaria.comehome.server;

import java.util.ArrayList;
import java.util.List;

/** An app user. Strings are never null ("" when unset). */
public final class User {
    public String id = "";
    /** "" for a WeChat user that has not bound a phone yet. */
    public String mobile = "";
    /** "" when the user has no password (WeChat / SMS-only accounts). */
    public String password = "";
    /** Current login token; "" when logged out. One token per user: a new login replaces it. */
    public String token = "";
    public String openid = "";
    public String nickname = "";
    public String avatar = "";
    /** Last push registration id received with this user's token. */
    public String regid = "";
    /** This user's own invite code (given to others when they register). */
    public String invitecode = "";
    /** user id of the inviter ("" when none). */
    public String invitedBy = "";
    /** Claimed coupons, in claim order. */
    public List<Catalog.UserCoupon> coupons = new ArrayList<>();
    /** Followed technician ids / shop ids, in follow order. */
    public List<String> collectTechnicians = new ArrayList<>();
    public List<String> collectShops = new ArrayList<>();
    /** Ids of platform messages this user has read. */
    public List<String> readMessages = new ArrayList<>();
    /** Wallet balance ("0.00") and pay password ("" = not set yet). */
    public String money = "0.00";
    public String payPassword = "";
    /** Member grade ("0" = not a member) and its discount (9.5 = 95%; 10.0 = none). */
    public String grade_id = "0";
    public double discount = 10.0;
    /** Verified real name and ID number ("" until verifyAlipayIdentify passes). */
    public String realname = "";
    public String id_number = "";
    /** Profile (mine tab): sex "1"/"2" ("" unset), age, WeChat id; registered at "yyyy-MM-dd HH:mm". */
    public String sex = "", age = "", wechat = "", createtime = "";
    /** Membership end "yyyy-MM-dd" ("" when not a member). */
    public String grade_expire = "";
    /** Service addresses, in the order added. */
    public List<Orders.Address> addresses = new ArrayList<>();

    void normalize() {
        if (id == null) id = "";
        if (mobile == null) mobile = "";
        if (password == null) password = "";
        if (token == null) token = "";
        if (openid == null) openid = "";
        if (nickname == null) nickname = "";
        if (avatar == null) avatar = "";
        if (regid == null) regid = "";
        if (invitecode == null) invitecode = "";
        if (invitedBy == null) invitedBy = "";
        if (coupons == null) coupons = new ArrayList<>();
        if (collectTechnicians == null) collectTechnicians = new ArrayList<>();
        if (collectShops == null) collectShops = new ArrayList<>();
        if (readMessages == null) readMessages = new ArrayList<>();
        if (money == null) money = "0.00";
        if (payPassword == null) payPassword = "";
        if (grade_id == null) grade_id = "0";
        if (realname == null) realname = "";
        if (id_number == null) id_number = "";
        if (addresses == null) addresses = new ArrayList<>();
        if (sex == null) sex = "";
        if (age == null) age = "";
        if (wechat == null) wechat = "";
        if (createtime == null) createtime = "";
        if (grade_expire == null) grade_expire = "";
    }

    @Override
    public String toString() {
        return "User{id=" + id + ", mobile=" + mobile + ", openid=" + openid + "}";
    }
}
