/*
 * Binds the item_text layout, whose LinearLayout root holds one required TextView, tv_city. With
 * only one lookup, bind checks it directly instead of using a labelled block.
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

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCity;

    private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity) {
        this.rootView = rootView;
        this.tvCity = tvCity;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches through the inflater, so root is always the layout's own root
        // view. The attach step below needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_city);
        if (tvCity == null) {
            // The message carries the full resource name of tv_city, looked up through the root's
            // Resources.
            String missingId = rootView.getResources().getResourceName(R.id.tv_city);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This throws a ClassCastException if the layout root is not a LinearLayout.
        return new ItemTextBinding((LinearLayout) rootView, tvCity);
    }
}
