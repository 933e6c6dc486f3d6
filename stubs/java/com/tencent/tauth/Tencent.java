// Stand-in for the QQ SDK's Tencent class: only remembers whether the user agreed to the
// privacy terms.
package com.tencent.tauth;

public final class Tencent {

    private static volatile boolean permissionGranted;

    private Tencent() {
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
