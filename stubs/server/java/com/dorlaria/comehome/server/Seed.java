package com.dorlaria.comehome.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Finds and reads seed.json. */
final class Seed {
    static final String PROPERTY = "comehome.seed";
    static final String RELATIVE = "stubs/server/seed.json";

    private Seed() {}

    /**
     * System property comehome.seed if set; else stubs/server/seed.json under the working
     * directory; else the first stubs/server/seed.json found walking up from the working directory.
     */
    static Path locate() {
        String prop = System.getProperty(PROPERTY);
        if (prop != null && !prop.trim().isEmpty()) {
            Path p = Paths.get(prop.trim());
            if (!Files.isRegularFile(p)) throw new IllegalStateException("comehome.seed points to a missing file: " + p.toAbsolutePath());
            return p;
        }
        Path dir = Paths.get("").toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path p = d.resolve(RELATIVE);
            if (Files.isRegularFile(p)) return p;
        }
        throw new IllegalStateException("seed.json not found: set -D" + PROPERTY + "=... or run from a directory at or below the one holding " + RELATIVE + " (working dir " + dir + ")");
    }

    static JsonObject load(Path p) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + p + ": " + e, e);
        }
    }
}
