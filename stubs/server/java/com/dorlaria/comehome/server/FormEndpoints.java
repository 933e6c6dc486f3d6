package com.dorlaria.comehome.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Server-defined forms (seed "forms": the enterprise form, marked "enterprise", and banner forms by
 * custom_form_id), their submissions, and picture uploads, which GET serves back. The submissions
 * and uploads are this server's and go with {@link #reset()}.
 */
public final class FormEndpoints {
    /** A stored submission: content is the app's JSON [{name, type, value}]. */
    static final class Submission {
        String custom_form_id, user_id, content, createtime;
    }

    private final List<Submission> submissions = new ArrayList<>();
    /** Uploaded files by route, "upload/u/<id>.<ext>". */
    private final Map<String, UploadedFile> uploads = new LinkedHashMap<>();

    private FormEndpoints() {}

    static FormEndpoints register(BackendServer s) {
        FormEndpoints f = new FormEndpoints();
        s.register("userapi/Customform/getEnterpriseFormField", (p, ctx) -> form(ctx.state, null));
        s.register("userapi/Customform/getBannerFormField", (p, ctx) -> form(ctx.state, ctx.required("custom_form_id")));
        s.register("userapi/Customform/formSubmit", f::submit);
        s.register("userapi/Upload/qiniu", f::upload);
        return f;
    }

    void reset() {
        submissions.clear();
        uploads.clear();
    }

    List<String> contents() {
        List<String> out = new ArrayList<>();
        for (Submission s : submissions) out.add(s.content);
        return out;
    }

    /** {custom_form_id, form_title, form_field}: the form with this id, or the enterprise form for null. */
    static JsonObject form(State st, String id) {
        for (JsonElement e : st.seed().getAsJsonArray("forms")) {
            JsonObject o = e.getAsJsonObject();
            boolean enterprise = o.has("enterprise") && o.remove("enterprise").getAsBoolean();
            if (id == null ? enterprise : id.equals(o.get("custom_form_id").getAsString())) return o;
        }
        throw ApiError.fail("表单不存在");
    }

    private Object submit(Map<String, String> params, RequestContext ctx) {
        User u = ctx.requireUser();
        JsonObject form = form(ctx.state, ctx.required("custom_form_id"));
        String content = ctx.required("content");
        Map<String, String> given = new HashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(content).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                JsonElement v = o.get("value");
                if (o.has("name") && v != null && !v.isJsonNull()) given.put(o.get("name").getAsString(), v.getAsString().trim());
            }
        } catch (RuntimeException e) {
            throw ApiError.fail("提交内容格式错误");
        }
        for (JsonElement e : form.getAsJsonArray("form_field")) {
            String name = e.getAsJsonObject().get("name").getAsString();
            if ("1".equals(e.getAsJsonObject().get("is_required").getAsString()) && given.getOrDefault(name, "").isEmpty()) {
                throw ApiError.fail("标题为" + name + "的内容不能为空");
            }
        }
        Submission s = new Submission();
        s.custom_form_id = form.get("custom_form_id").getAsString();
        s.user_id = u.id;
        s.content = content;
        s.createtime = State.now();
        submissions.add(s);
        return Reply.ok("提交成功");
    }

    private Object upload(Map<String, String> params, RequestContext ctx) {
        UploadedFile file = ctx.file("file");
        if (file == null || file.bytes.length == 0) throw ApiError.fail("请选择要上传的文件");
        String name = file.filename == null ? "" : file.filename.toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String path = "upload/u/" + ctx.state.nextId("upload") + "." + (ext.matches("[a-z0-9]{1,5}") ? ext : "jpg");
        uploads.put(path, file);
        return Reply.ok("上传成功", Maps.of("fullurl", ctx.server.baseUrl() + path));
    }

    /**
     * Answers a GET of "upload/...": a stored upload, or for other pictures (the seed's) a small
     * solid PNG. False, for the caller's 404, when it is an unknown upload.
     */
    boolean serve(HttpExchange ex, String route, Object lock) throws IOException {
        UploadedFile f;
        synchronized (lock) {
            f = uploads.get(route);
        }
        if (f == null && route.startsWith("upload/u/")) return false;
        String type = f == null ? "image/png" : URLConnection.guessContentTypeFromName(route);
        byte[] body = f == null ? png(route) : f.bytes;
        ex.getResponseHeaders().set("Content-Type", type == null ? f.contentType : type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        return true;
    }

    /** 64 x 64 of one colour, taken from the path. */
    private static byte[] png(String route) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(0x606060 | (route.hashCode() & 0x9F9F9F)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
