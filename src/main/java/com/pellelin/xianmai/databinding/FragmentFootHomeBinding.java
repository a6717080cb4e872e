/*
 * Binds the fragment_foot_home layout, a LinearLayout root containing a TabLayout and a
 * ViewPager2, to typed fields. The inflate methods build the tree and call bind. bind locates both
 * views by id, tab layout first, and returns a binding only when both are present. A missing view
 * raises NullPointerException naming its id. The binding does not connect the tabs to the pager.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout file `res/layout/fragment_foot_home.xml`. Note that to create
 * an instance of this class for an inflated View, use `FragmentFootHomeBinding.bind(yourView)`. To
 * create a new instance for a dynamically inflated View, use
 * `FragmentFootHomeBinding.inflate(yourInflater)`.
 */
public final class FragmentFootHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPage;

    /**
     * Only bind constructs instances, so both view fields are always non-null.
     */
    private FragmentFootHomeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
                                    @NonNull ViewPager2 viewPage) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFootHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFootHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; parent only supplies LayoutParams
        // when it is non-null.
        View root = inflater.inflate(R.layout.fragment_foot_home, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFootHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // tabLayout is checked before viewPage, so when neither is found the message names
            // tabLayout.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPage;
            ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            return new FragmentFootHomeBinding((LinearLayout) rootView, tabLayout, viewPage);
        }
        // Only reached through a break, with id still set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
