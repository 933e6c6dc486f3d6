// Stand-in for the JCore SDK's JCoreInterface: only remembers whether waking other apps is
// allowed.
package cn.jiguang.api;

import android.content.Context;

public final class JCoreInterface {

    private static volatile boolean wakeEnabled = true;

    private JCoreInterface() {
    }

    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnabled = enable;
    }
}
