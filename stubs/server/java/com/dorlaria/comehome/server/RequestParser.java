package com.dorlaria.comehome.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Turns a query string plus a form, multipart or JSON body into string params (and files). */
final class RequestParser {
    final Map<String, String> params = new LinkedHashMap<>();
    final List<UploadedFile> files = new ArrayList<>();

    private RequestParser() {}

    static RequestParser parse(String rawQuery, String contentType, byte[] body) {
        RequestParser p = new RequestParser();
        if (rawQuery != null && !rawQuery.isEmpty()) p.parseForm(rawQuery, StandardCharsets.UTF_8);
        if (body == null || body.length == 0) return p;
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        Charset cs = charsetOf(contentType);
        if (ct.startsWith("multipart/")) {
            String boundary = paramOf(contentType, "boundary");
            if (boundary != null) p.parseMultipart(body, boundary);
        } else if (ct.contains("json") || (!ct.contains("x-www-form-urlencoded") && looksLikeJson(body))) {
            p.parseJson(new String(body, cs));
        } else {
            p.parseForm(new String(body, cs), cs);
        }
        return p;
    }

    private static boolean looksLikeJson(byte[] body) {
        for (byte b : body) {
            if (b == ' ' || b == '\t' || b == '\r' || b == '\n') continue;
            return b == '{';
        }
        return false;
    }

    private void parseForm(String s, Charset cs) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, cs), URLDecoder.decode(v, cs));
        }
    }

    private void parseJson(String s) {
        String t = s.trim();
        if (t.isEmpty() || t.equals("null")) return;
        JsonElement e = JsonParser.parseString(t);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            JsonElement v = en.getValue();
            if (v == null || v.isJsonNull()) continue;
            params.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int p = pos + delim.length;
            if (p + 1 < body.length && body[p] == '-' && body[p + 1] == '-') break; // closing delimiter
            if (p + 1 < body.length && body[p] == '\r' && body[p + 1] == '\n') p += 2;
            else if (p < body.length && body[p] == '\n') p += 1;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), p);
            if (headerEnd < 0) break;
            String headerText = new String(body, p, headerEnd - p, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int contentEnd = indexOf(body, next, contentStart);
            if (contentEnd < 0) break;
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String disposition = null, partType = null;
            for (String line : headerText.split("\r\n")) {
                int c = line.indexOf(':');
                if (c < 0) continue;
                String name = line.substring(0, c).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(c + 1).trim();
                if (name.equals("content-disposition")) disposition = value;
                else if (name.equals("content-type")) partType = value;
            }
            if (disposition != null) {
                String field = paramOf(disposition, "name");
                String filename = paramOf(disposition, "filename");
                if (field != null) {
                    if (filename != null) {
                        files.add(new UploadedFile(field, filename,
                                partType == null ? "application/octet-stream" : partType, content));
                    } else {
                        params.put(field, new String(content, charsetOf(partType)));
                    }
                }
            }
            pos = contentEnd + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A "; name=value" parameter of a header value (quotes removed), or null. */
    static String paramOf(String headerValue, String name) {
        if (headerValue == null) return null;
        for (String part : headerValue.split(";")) {
            String s = part.trim();
            int eq = s.indexOf('=');
            if (eq < 0) continue;
            if (!s.substring(0, eq).trim().equalsIgnoreCase(name)) continue;
            String v = s.substring(eq + 1).trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
            return v;
        }
        return null;
    }

    static Charset charsetOf(String contentType) {
        String cs = paramOf(contentType, "charset");
        if (cs != null) {
            try {
                return Charset.forName(cs);
            } catch (RuntimeException ignored) {
                // fall through
            }
        }
        return StandardCharsets.UTF_8;
    }
}
