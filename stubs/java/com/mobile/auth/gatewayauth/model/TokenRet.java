// Stand-in for the Aliyun number-auth SDK's TokenRet: the parsed token-result JSON.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public final class TokenRet {

    private String code;
    private String msg;
    private String token;

    /** Parses a result JSON such as {"code":"600008","msg":"..."}; throws on malformed JSON. */
    public static TokenRet fromJson(String json) {
        TokenRet ret = new Gson().fromJson(json, TokenRet.class);
        return ret != null ? ret : new TokenRet();
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
