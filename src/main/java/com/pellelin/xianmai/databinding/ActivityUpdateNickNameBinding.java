/*
 * Binds the four child views of the activity_update_nick_name layout under a LinearLayout root:
 * ImageViews back and clear, the EditText nick_name and the TextView save. inflate builds the tree
 * and passes its root to bind, which checks the ids in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityUpdateNickNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final EditText nickName;

    @NonNull
    public final TextView save;

    /**
     * Reached only from bind after all four lookups succeed, so none of the fields is ever null.
     */
    private ActivityUpdateNickNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull ImageView clear, @NonNull EditText nickName, @NonNull TextView save) {
        this.rootView = rootView;
        this.back = back;
        this.clear = clear;
        this.nickName = nickName;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root stays the layout itself and not parent; if
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_update_nick_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateNickNameBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.clear;
            ImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            // nick_name is bound as an EditText here, so a different widget class at this id fails
            // the assignment with a ClassCastException before the null check.
            id = R.id.nick_name;
            EditText nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            return new ActivityUpdateNickNameBinding((LinearLayout) rootView, back, clear, nickName,
                    save);
        }
        // Reached only by a break, with id holding the failed lookup; for example, if back, clear
        // and nick_name exist but save does not, id is R.id.save and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
