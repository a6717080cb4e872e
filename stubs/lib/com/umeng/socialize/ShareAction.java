// Stand-in for the Umeng share SDK (com.umeng.socialize): a share, with no network. share() reports
// onStart and then onResult to the listener on the main thread when the platform's app is installed
// (see UMShareAPI), onError when it is not. The media goes nowhere.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction withMedia(UMMin media) {
        this.media = media;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener listener = this.listener;
        final SHARE_MEDIA platform = this.platform;
        if (listener == null) return;
        final boolean installed = UMShareAPI.installed(activity, platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (installed && media != null) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new IllegalStateException(
                            media == null ? "nothing to share" : platform + " app is not installed"));
                }
            }
        });
    }
}
