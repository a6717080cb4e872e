// Stand-in for the 7moor customer service SDK (com.m7.imkfsdk): runtime permission helper. It asks
// Android for the permissions that are not granted and reports the answer to the listener.
package com.m7.imkfsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public interface OnPermissionListener {

        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    private static int pendingRequestCode = -1;
    private static OnPermissionListener pendingListener;

    /** True when any of the permissions is not granted. */
    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        return !denied(context, permissions).isEmpty();
    }

    public static void requestPermissions(Context context, int requestCode, String[] permissions,
            OnPermissionListener listener) {
        List<String> denied = denied(context, permissions);
        if (denied.isEmpty()) {
            if (listener != null) listener.onPermissionGranted();
        } else if (context instanceof Activity) {
            pendingRequestCode = requestCode;
            pendingListener = listener;
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), requestCode);
        } else if (listener != null) {
            listener.onPermissionDenied(denied.toArray(new String[0]));
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
            int[] grantResults) {
        if (requestCode != pendingRequestCode || pendingListener == null) return;
        OnPermissionListener listener = pendingListener;
        pendingListener = null;
        pendingRequestCode = -1;
        List<String> denied = new ArrayList<>();
        boolean allGranted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (i < permissions.length) denied.add(permissions[i]);
            }
        }
        if (allGranted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied.toArray(new String[0]));
        }
    }

    private static List<String> denied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
