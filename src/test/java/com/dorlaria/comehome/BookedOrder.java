package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;

/** An order a test makes through the backend stand-in, the way the booking screens make one. */
final class BookedOrder {
    final String out;
    final String total;
    final String carPrice;

    private BookedOrder(String out, String total, String carPrice) {
        this.out = out;
        this.total = total;
        this.carPrice = carPrice;
    }

    /** The token's answer at path, which must be a success. */
    static JsonObject call(String token, String path, String... keyValues) {
        String[] all = new String[keyValues.length + 2];
        all[0] = "token";
        all[1] = token;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        JsonObject body = JsonParser.parseString(AppDriver.post(path, all)).getAsJsonObject();
        assertEquals(body.toString(), 1, body.get("code").getAsInt());
        return body;
    }

    /** Books package 1 with technician 1 tomorrow at hour, to the user's address (one is added when there is none). */
    static BookedOrder book(String token, String hour) {
        JsonObject page = call(token, "userapi/order/userOrder", "project_id", "1", "technician_ids", "1",
                "address_id", "", "time_point", "").getAsJsonObject("data");
        if (page.getAsJsonObject("addressinfo").get("id").getAsString().isEmpty()) {
            call(token, "userapi/mycenter/addAddress", "name", "张三", "mobile", "13800001111",
                    "address", "石家庄市长安区", "detail_address", "建设大街1号");
            return book(token, hour);
        }
        String carPrice = page.getAsJsonArray("technicians_list").get(0).getAsJsonObject().get("car_price").getAsString();
        String total = new BigDecimal(page.getAsJsonObject("project_info").get("price").getAsString())
                .add(new BigDecimal(carPrice)).toPlainString();
        String out = call(token, "userapi/order/submitOrder",
                "address_id", page.getAsJsonObject("addressinfo").get("id").getAsString(),
                "service_date_time", LocalDate.now().plusDays(1) + " " + hour, "project_id", "1",
                "technicians", page.getAsJsonArray("technicians_list").toString(), "project_count", "1",
                "is_open_user_discount", "0", "total_money", total, "remark", "")
                .getAsJsonObject("data").get("out_trade_no").getAsString();
        return new BookedOrder(out, total, carPrice);
    }

    /** Moves the paid order on, as the shop and technician would, up to status (3 to 5). */
    static void advance(String out, int status) {
        for (int s = Math.max(Integer.parseInt(AppDriver.server().orderStatus(out)) + 1, 3); s <= status; s++) {
            AppDriver.server().advanceOrder(out, String.valueOf(s));
        }
    }

    /** Pays the order from the balance with the payment password 123456. */
    BookedOrder pay(String token) {
        call(token, "userapi/order/pay", "out_trade_no", out, "pay_type", "3", "password", "123456");
        return this;
    }
}
