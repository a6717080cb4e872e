// Stand-in for the Umeng share SDK (com.umeng.socialize): platform sign-in, with no network.
// A platform counts as installed when its app's package is on the device (WeChat: com.tencent.mm;
// under Robolectric a test installs it through ShadowPackageManager). getPlatformInfo answers with
// the account named by these Java system properties, each one set going into the map under the key
// the app reads:
//   umeng.account.openid   -> "openid"
//   umeng.account.unionid  -> "unionid"
//   umeng.account.nickname -> "name"
//   umeng.account.avatar   -> "profile_image_url"
// With none of them set the sign-in is cancelled (onCancel); with the platform's app missing it
// fails (onError). Callbacks run on the main thread, after onStart.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static final String[][] ACCOUNT_KEYS = {
            {"umeng.account.openid", "openid"},
            {"umeng.account.unionid", "unionid"},
            {"umeng.account.nickname", "name"},
            {"umeng.account.avatar", "profile_image_url"},
    };
    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return installed(activity, platform);
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) this.config = config;
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        final Map<String, String> account = new HashMap<>();
        for (String[] key : ACCOUNT_KEYS) {
            String value = System.getProperty(key[0]);
            if (value != null) account.put(key[1], value);
        }
        final boolean installed = installed(activity, platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (!installed) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " app is not installed"));
                } else if (account.isEmpty()) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, account);
                }
            }
        });
    }

    /** Nothing is pending here: sign-in does not leave the app. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    static boolean installed(Context context, SHARE_MEDIA platform) {
        if (context == null || platform == null) return false;
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
