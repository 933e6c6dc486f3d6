// Stand-in for XXPermissions' PermissionFragment: a headless fragment that asks the platform for
// permissions and hands the outcome to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5e1;

    private Activity host;
    private ArrayList<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean requested;

    /**
     * Asks for permissions through a fragment added to activity. An activity that cannot host one
     * gets the current grant state as the answer, without a dialog.
     */
    public static void launch(Activity activity, ArrayList<String> permissions,
                              IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        // Here an activity that is not a FragmentActivity gets no dialog, only its current grant
        // state. The library's fragment is a platform fragment that any Activity can host, so the
        // user is asked there too.
        if (!(activity instanceof FragmentActivity)) {
            int[] results = new int[permissions.size()];
            for (int i = 0; i < results.length; i++) {
                results[i] = ContextCompat.checkSelfPermission(activity, permissions.get(i));
            }
            dispatch(activity, permissions, results, interceptor, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.host = activity;
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // Recreated by the system without its request: nothing to do.
            remove();
            return;
        }
        if (!requested) {
            requested = true;
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        if (requestCode != REQUEST_CODE || permissions == null) {
            return;
        }
        int[] results = new int[permissions.size()];
        for (int i = 0; i < results.length; i++) {
            String p = permissions.get(i);
            results[i] = ContextCompat.checkSelfPermission(host, p);
            for (int j = 0; j < names.length && j < grantResults.length; j++) {
                if (p.equals(names[j])) {
                    results[i] = grantResults[j];
                }
            }
        }
        ArrayList<String> asked = permissions;
        permissions = null;
        remove();
        dispatch(host, asked, results, interceptor, callback);
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private static void dispatch(Activity activity, List<String> all, int[] results,
                                 IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < all.size(); i++) {
            String p = all.get(i);
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, all, denied, never, callback);
        }
        interceptor.finishPermissionRequest(activity, all, false, callback);
    }
}
