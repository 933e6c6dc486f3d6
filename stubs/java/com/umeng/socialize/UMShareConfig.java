// Stand-in for Umeng share's UMShareConfig: records whether fetching a user's profile first asks
// for authorisation.
package com.umeng.socialize;

public final class UMShareConfig {

    private boolean needAuthOnGetUserInfo = true;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
