/*
 * Binds the activity_user_detail layout: two MyTextView views, follow and myTextView, and a
 * RecyclerView rv, all under a LinearLayout root. inflate builds the tree and hands its root to
 * bind, which fails with a NullPointerException naming the first of these three ids it cannot
 * find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ActivityUserDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTextView follow;

    @NonNull
    public final MyTextView myTextView;

    @NonNull
    public final RecyclerView rv;

    private ActivityUserDetailBinding(@NonNull LinearLayout rootView, @NonNull MyTextView follow,
            @NonNull MyTextView myTextView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.follow = follow;
        this.myTextView = myTextView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the layout itself; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Checked first, so if follow is missing the message names follow, even when
            // myTextView or rv are missing too.
            id = R.id.follow;
            MyTextView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.myTextView;
            MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
            if (myTextView == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Reached only when follow, myTextView and rv were all found; the cast requires the
            // layout's top element to be a LinearLayout.
            return new ActivityUserDetailBinding((LinearLayout) rootView, follow, myTextView, rv);
        }
        // id still holds the failed lookup, and getResourceName turns it into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
