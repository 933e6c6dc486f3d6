/*
 * Keeps each user's addresses in User.addresses and serves the list, add, edit, delete and detail
 * routes for the token's user. fill validates the form and sets the coordinates: from lat and lng
 * when both are sent, else from the first City whose short name appears in the address text, else
 * from fallback constants. ensureDefault runs after each add, edit and delete.
 */
package com.dorlaria.comehome.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The user's service addresses. There is always one default while any address exists. */
public final class AddressEndpoints {
    private AddressEndpoints() {}

    public static void register(BackendServer s) {
        s.register("userapi/mycenter/addressList", AddressEndpoints::addressList);
        s.register("userapi/mycenter/addAddress", AddressEndpoints::addAddress);
        s.register("userapi/mycenter/editAddress", AddressEndpoints::editAddress);
        s.register("userapi/mycenter/deleteAddress", AddressEndpoints::deleteAddress);
        s.register("userapi/mycenter/addressInfo", AddressEndpoints::addressInfo);
    }

    /** The user's address with this id, or null. */
    static Orders.Address find(User u, String id) {
        for (Orders.Address a : u.addresses) if (a.id.equals(id)) return a;
        return null;
    }

    /** The default address, else the first, else null. */
    static Orders.Address preferred(User u) {
        for (Orders.Address a : u.addresses) if ("1".equals(a.is_default)) return a;
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    static Orders.Address mine(RequestContext ctx, User u) {
        Orders.Address a = find(u, ctx.param("address_id"));
        if (a == null) throw ApiError.fail("地址不存在");
        return a;
    }

    static Map<String, Object> row(Orders.Address a) {
        return Maps.of("id", a.id, "name", a.name, "mobile", a.mobile, "address", a.address,
                "detail_address", a.detail_address, "is_default", a.is_default, "lat", a.lat, "lng", a.lng);
    }

    /** Checks and copies the form into a; lat/lng params if sent, else the centre of the city named in address. */
    static void fill(RequestContext ctx, User u, Orders.Address a) {
        String name = ctx.param("name"), mobile = ctx.param("mobile");
        String address = ctx.param("address"), detail = ctx.param("detail_address");
        if (name.isEmpty()) throw ApiError.fail("请输入联系人");
        AccountEndpoints.checkMobile(mobile);
        if (address.isEmpty()) throw ApiError.fail("请选择地址");
        if (detail.isEmpty()) throw ApiError.fail("请输入详细地址");
        a.name = name;
        a.mobile = mobile;
        a.address = address;
        a.detail_address = detail;
        a.lat = CatalogEndpoints.FALLBACK_LAT;
        a.lng = CatalogEndpoints.FALLBACK_LNG;
        if (!ctx.param("lat").isEmpty() && !ctx.param("lng").isEmpty()) {
            a.lat = CatalogEndpoints.num(ctx.param("lat"));
            a.lng = CatalogEndpoints.num(ctx.param("lng"));
        } else {
            for (City c : ctx.state.cities) {
                if (address.contains(c.shortName())) {
                    a.lat = c.lat;
                    a.lng = c.lng;
                    break;
                }
            }
        }
        if ("1".equals(ctx.param("is_default"))) {
            for (Orders.Address b : u.addresses) b.is_default = "0";
            a.is_default = "1";
        } else {
            a.is_default = "0";
        }
    }

    static void ensureDefault(User u) {
        if (!u.addresses.isEmpty() && !"1".equals(preferred(u).is_default)) u.addresses.get(0).is_default = "1";
    }

    static Object addressList(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        List<Object> rows = new ArrayList<>();
        for (Orders.Address a : u.addresses) if ("1".equals(a.is_default)) rows.add(row(a));
        for (Orders.Address a : u.addresses) if (!"1".equals(a.is_default)) rows.add(row(a));
        return Reply.ok("获取成功", rows);
    }

    static Object addAddress(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        Orders.Address a = new Orders.Address();
        fill(ctx, u, a);
        a.id = ctx.state.nextId("address");
        u.addresses.add(a);
        ensureDefault(u);
        return Reply.ok("添加成功", row(a));
    }

    static Object editAddress(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        Orders.Address a = mine(ctx, u);
        fill(ctx, u, a);
        ensureDefault(u);
        return Reply.ok("修改成功", row(a));
    }

    static Object deleteAddress(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        u.addresses.remove(mine(ctx, u));
        ensureDefault(u);
        return Reply.ok("删除成功");
    }

    static Object addressInfo(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        return Reply.ok("获取成功", row(mine(ctx, u)));
    }
}
