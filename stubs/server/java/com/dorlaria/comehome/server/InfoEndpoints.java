package com.dorlaria.comehome.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** App switches, version check and the package download, city lookup and the static HTML texts. */
public final class InfoEndpoints {
    private InfoEndpoints() {}

    public static void register(BackendServer s) {
        s.register("userapi/index/isShow", InfoEndpoints::isShow);
        s.register("userapi/mycenter/checkUpdate", InfoEndpoints::checkUpdate);
        s.register("userapi/index/getCityid", InfoEndpoints::getCityid);
        s.register("userapi/login/agreement", InfoEndpoints::agreement);
        s.register("userapi/mycenter/aboutus", InfoEndpoints::aboutus);
        s.register("userapi/mycenter/oprationProcess", InfoEndpoints::oprationProcess);
    }

    static Object isShow(Map<String, String> p, RequestContext ctx) {
        return Reply.ok("获取成功", Maps.of("isShow", ctx.state.showDiscover ? "1" : "0"));
    }

    static Object checkUpdate(Map<String, String> p, RequestContext ctx) {
        String v = ctx.param("version");
        int current;
        try {
            current = Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw ApiError.fail("版本号不正确");
        }
        VersionInfo latest = ctx.state.latestVersion;
        int isUpdate = latest.versionCode > current ? 1 : 0;
        Map<String, Object> data = Maps.of(
                "is_update", isUpdate,
                "downloadurl", CatalogEndpoints.url(ctx, latest.downloadurl),
                "content", latest.content,
                "enforce", latest.enforce);
        return Reply.ok(isUpdate == 1 ? "发现新版本" : "已是最新版本", data);
    }

    /**
     * GET "download/<name>.apk" (checkUpdate's downloadurl, relative in the seed): stand-in bytes for
     * the package of the latest version.
     */
    static void serveDownload(HttpExchange ex, State st) throws IOException {
        int version;
        synchronized (st) {
            version = st.latestVersion.versionCode;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 256; i++) sb.append("comehome package, version ").append(version).append('\n');
        byte[] body = sb.toString().getBytes(StandardCharsets.UTF_8);
        System.out.println("[server] GET download, " + body.length + " bytes");
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static Object getCityid(Map<String, String> p, RequestContext ctx) {
        String name = ctx.param("city_name");
        if (name.isEmpty()) throw ApiError.fail("缺少参数：city_name");
        City c = ctx.state.cityByName(name);
        if (c == null) throw ApiError.fail("该城市暂未开通服务");
        return Reply.ok("获取成功", Maps.of("city_id", String.valueOf(c.id), "city_name", c.name));
    }

    static Object agreement(Map<String, String> p, RequestContext ctx) {
        return Reply.ok("获取成功", Maps.of(
                "service_agreement", ctx.state.texts.getOrDefault("service_agreement", ""),
                "privacy_policy", ctx.state.texts.getOrDefault("privacy_policy", "")));
    }

    static Object aboutus(Map<String, String> p, RequestContext ctx) {
        Map<String, Object> data = new LinkedHashMap<>(ctx.state.aboutus);
        data.putIfAbsent("platform_statement", "");
        return Reply.ok("获取成功", data);
    }

    static Object oprationProcess(Map<String, String> p, RequestContext ctx) {
        ctx.requireUser();
        return Reply.ok("获取成功", Maps.of("opration_process", ctx.state.texts.getOrDefault("opration_process", "")));
    }
}
