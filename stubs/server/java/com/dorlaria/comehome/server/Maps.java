package com.dorlaria.comehome.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds ordered JSON objects: {@code Maps.of("token", t, "user_id", id)}. */
public final class Maps {
    private Maps() {}

    public static Map<String, Object> of(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) throw new IllegalArgumentException("odd number of arguments");
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return m;
    }
}
