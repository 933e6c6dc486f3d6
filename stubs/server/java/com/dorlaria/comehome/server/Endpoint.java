package com.dorlaria.comehome.server;

import java.util.Map;

/**
 * One API route. Returns the {@code data} part of the answer (a Map, a List, a small class, or
 * null), or a {@link Reply} to choose the message (and code) as well. Failures are thrown as
 * {@link ApiError}. Calls are serialized: the server holds the {@link State} lock while an
 * endpoint runs, so endpoints may read and change the state freely.
 */
@FunctionalInterface
public interface Endpoint {
    Object handle(Map<String, String> params, RequestContext ctx);
}
