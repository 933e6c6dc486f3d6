package com.dorlaria.comehome.server;

import static com.dorlaria.comehome.server.CatalogEndpoints.distance;
import static com.dorlaria.comehome.server.CatalogEndpoints.pageOf;
import static com.dorlaria.comehome.server.CatalogEndpoints.url;
import static com.dorlaria.comehome.server.CatalogEndpoints.urls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The discover tab: reviews with photos are its posts; each read of a post counts a view. */
public final class FoundEndpoints {
    private FoundEndpoints() {}

    /** Views per review object; a reset loads new review objects, so the counts start again. */
    private static final Map<Catalog.Review, Integer> VIEWS = Collections.synchronizedMap(new WeakHashMap<>());

    public static void register(BackendServer s) {
        s.register("userapi/index/found", FoundEndpoints::found);
        s.register("userapi/index/foundinfo", FoundEndpoints::foundinfo);
    }

    static Object found(Map<String, String> p, RequestContext ctx) {
        List<Catalog.Review> posts = new ArrayList<>();
        for (Catalog.Review r : ctx.state.reviews) if (!r.images.isEmpty()) posts.add(r);
        posts.sort(Comparator.comparing((Catalog.Review r) -> r.createtime).reversed());
        List<Object> rows = new ArrayList<>();
        for (Catalog.Review r : pageOf(posts, ctx)) {
            rows.add(Maps.of("id", r.id, "image", url(ctx, r.images.get(0)),
                    "title", r.title.isEmpty() ? r.content : r.title, "username", r.username,
                    "user_avatar", url(ctx, r.avatar), "views", String.valueOf(VIEWS.getOrDefault(r, 0))));
        }
        return Reply.ok("获取成功", Maps.of("data", rows));
    }

    static Object foundinfo(Map<String, String> p, RequestContext ctx) {
        String id = ctx.param("evaluation_id");
        for (Catalog.Review r : ctx.state.reviews) {
            if (!r.id.equals(id)) continue;
            VIEWS.merge(r, 1, Integer::sum);
            Catalog.Technician t = ctx.state.technicianById(r.technician_id);
            if (t == null) throw ApiError.fail("技师不存在");
            return Reply.ok("获取成功", Maps.of("images", urls(ctx, r.images), "user_avatar", url(ctx, r.avatar),
                    "username", r.username, "createtime", r.createtime, "content", r.content,
                    "technician_id", t.id, "type", r.type,
                    "evaluation_true_description", r.evaluation_true_description,
                    "evaluation_service_skill", r.evaluation_service_skill,
                    "evaluation_service_attitude", r.evaluation_service_attitude,
                    "technician_avatar", url(ctx, t.avatar), "technician_name", t.username, "sex", t.sex,
                    "level_id", t.level_id, "evaluation_score", ctx.state.scoreOf(t), "order_count", ctx.state.servedOf(t),
                    "distance", distance(ctx, t.lat, t.lng), "views", String.valueOf(VIEWS.get(r))));
        }
        throw ApiError.fail("内容不存在");
    }
}
