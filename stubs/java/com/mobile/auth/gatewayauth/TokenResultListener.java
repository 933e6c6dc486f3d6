// Stand-in for the Aliyun number-auth SDK's TokenResultListener: receives token results as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String response);

    void onTokenFailed(String response);
}
