/*
 * Wraps the chat web view screen's layout and holds typed references to its views: the
 * LinearLayout root, back and VIP images, follow views, title, top bar, video player and WebView.
 * Both inflate overloads lead into bind. bind finds every child by id and builds the object
 * through the private constructor only when all eight are present; otherwise it throws, naming the
 * first absent id.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.foot.base.JzvdStdAutoOrizental;
import com.github.customview.MyTextView;

public final class ActivityChatWebViewBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it typed as LinearLayout rather than
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final MyTextView follow;

    @NonNull
    public final TextView followStatus;

    @NonNull
    public final JzvdStdAutoOrizental jzVideo;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final ImageView vipLevelLogo;

    @NonNull
    public final WebView webView;

    /**
     * Private, so an instance can only come from bind, which has already null-checked every
     * argument.
     */
    private ActivityChatWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull MyTextView follow, @NonNull TextView followStatus,
            @NonNull JzvdStdAutoOrizental jzVideo, @NonNull TextView title,
            @NonNull LinearLayout topLayout, @NonNull ImageView vipLevelLogo,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.follow = follow;
        this.followStatus = followStatus;
        this.jzVideo = jzVideo;
        this.title = title;
        this.topLayout = topLayout;
        this.vipLevelLogo = vipLevelLogo;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false yields a root with no parent, which the caller must attach
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params.
        // addView below does the attaching, and it needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_chat_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatWebViewBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Lookups run in alphabetical order of id name, so if both follow and web_view are absent
        // the message names follow. id keeps the last id tried, so the code after the block knows
        // which one failed.
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.follow;
            MyTextView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.follow_status;
            TextView followStatus = ViewBindings.findChildViewById(rootView, id);
            if (followStatus == null) {
                break missingId;
            }

            id = R.id.jz_video;
            JzvdStdAutoOrizental jzVideo = ViewBindings.findChildViewById(rootView, id);
            if (jzVideo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.vip_level_logo;
            ImageView vipLevelLogo = ViewBindings.findChildViewById(rootView, id);
            if (vipLevelLogo == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast needs the layout root to be a
            // LinearLayout; otherwise a ClassCastException is thrown here.
            return new ActivityChatWebViewBinding((LinearLayout) rootView, back, follow,
                    followStatus, jzVideo, title, topLayout, vipLevelLogo, webView);
        }
        // Reached only through a break. getResourceName gives the package:type/name form, so a
        // missing back ends the message with id/back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
