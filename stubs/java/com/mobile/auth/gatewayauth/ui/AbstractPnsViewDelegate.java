// Stand-in for the Aliyun number-auth SDK's AbstractPnsViewDelegate: told when a custom auth-page
// layout has been inflated (never here, as the auth page is never shown).
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}
