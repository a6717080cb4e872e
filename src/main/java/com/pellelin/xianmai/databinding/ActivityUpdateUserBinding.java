/*
 * Binds the twelve child views of the activity_update_user layout to typed fields. Each of avatar,
 * birthday, nick_name, phone and sex has its own view plus a matching _layout LinearLayout, and
 * there are also back and ll_shope. inflate builds the view tree and hands its root to bind. bind
 * checks each id in field order, then either calls the private constructor or throws a
 * NullPointerException naming the first absent id. The root must be a LinearLayout, since bind
 * casts it.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityUpdateUserBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; getRoot hands back exactly this object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout avatarLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView birthday;

    @NonNull
    public final LinearLayout birthdayLayout;

    @NonNull
    public final LinearLayout llShope;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final LinearLayout nickNameLayout;

    @NonNull
    public final TextView phone;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final TextView sex;

    @NonNull
    public final LinearLayout sexLayout;

    /**
     * Private, so only bind can create an instance, and only after checking all twelve lookups; no
     * field can therefore be null.
     */
    private ActivityUpdateUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
            @NonNull LinearLayout avatarLayout, @NonNull ImageView back, @NonNull TextView birthday,
            @NonNull LinearLayout birthdayLayout, @NonNull LinearLayout llShope,
            @NonNull TextView nickName, @NonNull LinearLayout nickNameLayout,
            @NonNull TextView phone, @NonNull LinearLayout phoneLayout, @NonNull TextView sex,
            @NonNull LinearLayout sexLayout) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarLayout = avatarLayout;
        this.back = back;
        this.birthday = birthday;
        this.birthdayLayout = birthdayLayout;
        this.llShope = llShope;
        this.nickName = nickName;
        this.nickNameLayout = nickNameLayout;
        this.phone = phone;
        this.phoneLayout = phoneLayout;
        this.sex = sex;
        this.sexLayout = sexLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; with
     * false, parent only supplies layout params to the inflater and may be null.
     */
    @NonNull
    public static ActivityUpdateUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView instead of the inflater keeps root as the layout's own
        // LinearLayout, which bind needs for its cast.
        View root = inflater.inflate(R.layout.activity_update_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateUserBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The order of these checks decides which id is reported when several are absent: with
            // both avatar and sex missing, the message names avatar.
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_layout;
            LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.birthday;
            TextView birthday = ViewBindings.findChildViewById(rootView, id);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.birthday_layout;
            LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (birthdayLayout == null) {
                break missingId;
            }

            id = R.id.ll_shope;
            LinearLayout llShope = ViewBindings.findChildViewById(rootView, id);
            if (llShope == null) {
                break missingId;
            }

            // R.id.nick_name is one constant shared across layouts, and the type bound is the one
            // this layout declares, here a TextView.
            id = R.id.nick_name;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.nick_name_layout;
            LinearLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nickNameLayout == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_layout;
            LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.sex;
            TextView sex = ViewBindings.findChildViewById(rootView, id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.sex_layout;
            LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
            if (sexLayout == null) {
                break missingId;
            }

            // All twelve views have passed their null checks by this point; the cast of rootView
            // still fails if the top element is not a LinearLayout.
            return new ActivityUpdateUserBinding((LinearLayout) rootView, avatar, avatarLayout, back,
                    birthday, birthdayLayout, llShope, nickName, nickNameLayout, phone, phoneLayout,
                    sex, sexLayout);
        }
        // Runs only after a break, so id is the first lookup that returned null, and
        // getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
