/*
 * Receives WeChat SDK callbacks and, for a finished mini-program launch, sends the pay outcome
 * over LiveEventBus to the screens that listen on these keys. It never shows anything: each
 * incoming intent is handed to the SDK, and then the activity finishes.
 */
package com.dorlaria.comehome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorlaria.comehome.utils.Logger;

/**
 * WeChat's callback: when the pay mini program returns, a paid result closes the pay and recharge
 * screens; anything else tells the pay screen the payment was cancelled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent routes the response back to onResp of this activity.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers a callback that arrives while an instance is still alive.
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other kinds of response are ignored.
        if (resp instanceof WXLaunchMiniProgram.Resp) {
            String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            Logger.d("小程序支付", "extMsg:" + extMsg);
            // Only a message containing "success" counts as paid; a null or any other message is
            // reported as cancelled.
            if (extMsg != null && extMsg.contains("success")) {
                LiveEventBus.get().with("closePayActivity").post("");
                LiveEventBus.get().with("closeChongzhiZhekouActivity").post("");
                LiveEventBus.get().with("updateOrderListFragment").post("");
                LiveEventBus.get().with("updateMyWalletActivity").post("");
            } else {
                LiveEventBus.get().with("canclePayActivity").post("");
            }
        }
    }
}
