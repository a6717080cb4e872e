/*
 * Binds the item_title_list layout: a LinearLayout root holding a CircleImageView and three
 * TextViews. inflate builds the tree and passes its root to bind. bind looks up the four children
 * in a fixed order, and the first missing id ends binding with a NullPointerException that names
 * it.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTitleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A CircleImageView from the de.hdodenhof.circleimageview library, found by the iv_avatar id.
     */
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final TextView regTime;
    @NonNull
    public final TextView tvCouponTitle;
    @NonNull
    public final TextView tvName;

    private ItemTitleListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar, @NonNull TextView regTime, @NonNull TextView tvCouponTitle, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.regTime = regTime;
        this.tvCouponTitle = tvCouponTitle;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and the returned view is the unattached layout root.
        // The attach step below needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_title_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            // Lookup order is iv_avatar, reg_time, tv_coupon_title, tv_name. If reg_time and
            // tv_name are both missing, the error names reg_time.
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.reg_time;
            TextView regTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (regTime == null) {
                break missingId;
            }

            id = R.id.tv_coupon_title;
            TextView tvCouponTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ItemTitleListBinding((LinearLayout) rootView, ivAvatar, regTime, tvCouponTitle, tvName);
        }
        // This line is reached only after a break, so id is the id whose lookup failed, expanded
        // here to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
