/*
 * Gives typed access to six views of the fragment_flow_technician_home layout under a LinearLayout
 * root: two layouts, a PageRefreshLayout, a RecyclerView and three text views. Each inflate method
 * builds the tree and passes the root to bind. bind searches for each view by id in a fixed order.
 * It builds the instance only when every lookup returns a view, and otherwise throws
 * NullPointerException naming the first id that failed. The binding holds no state beyond its
 * final fields.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.drake.brv.PageRefreshLayout;
import com.github.customview.MyTextView;

/**
 * A view binding class for the layout file `res/layout/fragment_flow_technician_home.xml`. Note
 * that to create an instance of this class for an inflated View, use
 * `FragmentFlowTechnicianHomeBinding.bind(yourView)`. To create a new instance for a dynamically
 * inflated View, use `FragmentFlowTechnicianHomeBinding.inflate(yourInflater)`.
 */
public final class FragmentFlowTechnicianHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout openLocation;

    /**
     * bind looks up page and recyclerView separately; it only requires that both exist under the
     * root and does not check how they are nested.
     */
    @NonNull
    public final PageRefreshLayout page;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MyTextView shopAuth;

    @NonNull
    public final MyTextView technicianAuth;

    @NonNull
    public final TextView tvAddress;

    /**
     * The parameter order must match the argument order in bind's constructor call, since several
     * arguments share a type and a swap would still compile.
     */
    private FragmentFlowTechnicianHomeBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout openLocation, @NonNull PageRefreshLayout page,
                                              @NonNull RecyclerView recyclerView, @NonNull MyTextView shopAuth,
                                              @NonNull MyTextView technicianAuth, @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.openLocation = openLocation;
        this.page = page;
        this.recyclerView = recyclerView;
        this.shopAuth = shopAuth;
        this.technicianAuth = technicianAuth;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlowTechnicianHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlowTechnicianHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root; attaching to parent is
        // done separately below.
        View root = inflater.inflate(R.layout.fragment_flow_technician_home, parent, false);
        // addView dereferences parent, so a true flag with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlowTechnicianHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The checks run in the order open_location, page, recyclerView, shop_auth,
            // technician_auth, tv_address. The first null ends the block, so later ids are not
            // searched at all.
            id = R.id.open_location;
            LinearLayout openLocation = ViewBindings.findChildViewById(rootView, id);
            if (openLocation == null) {
                break missingId;
            }

            id = R.id.page;
            PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            // The view under R.id.recyclerView is taken as a plain RecyclerView; if a view of an
            // unrelated type holds that id, the assignment throws ClassCastException rather than
            // breaking out.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shop_auth;
            MyTextView shopAuth = ViewBindings.findChildViewById(rootView, id);
            if (shopAuth == null) {
                break missingId;
            }

            id = R.id.technician_auth;
            MyTextView technicianAuth = ViewBindings.findChildViewById(rootView, id);
            if (technicianAuth == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view.
            return new FragmentFlowTechnicianHomeBinding((LinearLayout) rootView, openLocation, page,
                    recyclerView, shopAuth, technicianAuth, tvAddress);
        }
        // For a missing shop_auth, the message is "Missing required view with ID: " followed by a
        // name of the form <package>:id/shop_auth.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
