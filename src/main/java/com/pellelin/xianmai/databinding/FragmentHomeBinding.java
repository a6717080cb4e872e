/*
 * Gives typed access to fourteen views of the fragment_home layout under a RelativeLayout root.
 * These are a Banner, several image views, plain and custom layouts, an XRecyclerView, two
 * RecyclerViews and four text views. Both inflate methods build the tree and pass its root to
 * bind. bind checks each id in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException with that id's resource name. Only when all fourteen are found does it call
 * the private constructor. The fields are final and hold the views for the binding's lifetime.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyRelativeLayout;
import com.github.customview.MyTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file `res/layout/fragment_home.xml`. Note that to create an
 * instance of this class for an inflated View, use `FragmentHomeBinding.bind(yourView)`. To create
 * a new instance for a dynamically inflated View, use `FragmentHomeBinding.inflate(yourInflater)`.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayout flFragmentHomeTop;

    @NonNull
    public final CircleImageView ivAddCart;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivToolbarMsg;

    @NonNull
    public final MyLinearLayout llIcon;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final MyRelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final RecyclerView rvHotelCategory;

    @NonNull
    public final MyTextView tvGoodsDetailCartNum;

    @NonNull
    public final MyTextView tvNewsIsCheck;

    @NonNull
    public final TextView tvSearchTitle;

    @NonNull
    public final TextView tvToolbarLocation;

    /**
     * Takes fifteen arguments, several of the same type. The argument order in bind's call must
     * match this parameter order, since a swap among same-typed views would compile and bind the
     * wrong view.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
                                @NonNull LinearLayout flFragmentHomeTop, @NonNull CircleImageView ivAddCart,
                                @NonNull ImageView ivSearch, @NonNull ImageView ivToolbarMsg,
                                @NonNull MyLinearLayout llIcon, @NonNull XRecyclerView recyclerView,
                                @NonNull MyRelativeLayout rlSearch, @NonNull RecyclerView rvCategory,
                                @NonNull RecyclerView rvHotelCategory, @NonNull MyTextView tvGoodsDetailCartNum,
                                @NonNull MyTextView tvNewsIsCheck, @NonNull TextView tvSearchTitle,
                                @NonNull TextView tvToolbarLocation) {
        this.rootView = rootView;
        this.banner = banner;
        this.flFragmentHomeTop = flFragmentHomeTop;
        this.ivAddCart = ivAddCart;
        this.ivSearch = ivSearch;
        this.ivToolbarMsg = ivToolbarMsg;
        this.llIcon = llIcon;
        this.recyclerView = recyclerView;
        this.rlSearch = rlSearch;
        this.rvCategory = rvCategory;
        this.rvHotelCategory = rvHotelCategory;
        this.tvGoodsDetailCartNum = tvGoodsDetailCartNum;
        this.tvNewsIsCheck = tvNewsIsCheck;
        this.tvSearchTitle = tvSearchTitle;
        this.tvToolbarLocation = tvToolbarLocation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the layout root rather than parent, which bind then
        // casts to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Requires a non-null parent when true; addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The first of fourteen checks; they run banner, fl_fragment_home_top, iv_add_cart,
            // iv_search, iv_toolbar_msg, ll_icon, recyclerView, rl_search, rv_category,
            // rv_hotel_category, tv_goods_detail_cart_num, tv_news_is_check, tv_search_title,
            // tv_toolbar_location.
            id = cn.jpush.client.android.R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.fl_fragment_home_top;
            LinearLayout flFragmentHomeTop = ViewBindings.findChildViewById(rootView, id);
            if (flFragmentHomeTop == null) {
                break missingId;
            }

            id = R.id.iv_add_cart;
            CircleImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCart == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_toolbar_msg;
            ImageView ivToolbarMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivToolbarMsg == null) {
                break missingId;
            }

            id = R.id.ll_icon;
            MyLinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
            if (llIcon == null) {
                break missingId;
            }

            // If this view were missing along with, say, rv_category, only recyclerView would be
            // reported, because the block ends at the first break.
            id = R.id.recyclerView;
            XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_search;
            MyRelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rv_category;
            RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.rv_hotel_category;
            RecyclerView rvHotelCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvHotelCategory == null) {
                break missingId;
            }

            id = R.id.tv_goods_detail_cart_num;
            MyTextView tvGoodsDetailCartNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsDetailCartNum == null) {
                break missingId;
            }

            id = R.id.tv_news_is_check;
            MyTextView tvNewsIsCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsIsCheck == null) {
                break missingId;
            }

            id = R.id.tv_search_title;
            TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchTitle == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_location;
            TextView tvToolbarLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarLocation == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups returned views; the cast of the root happens
            // here, after the children are known to exist.
            return new FragmentHomeBinding((RelativeLayout) rootView, banner, flFragmentHomeTop,
                    ivAddCart, ivSearch, ivToolbarMsg, llIcon, recyclerView, rlSearch, rvCategory,
                    rvHotelCategory, tvGoodsDetailCartNum, tvNewsIsCheck, tvSearchTitle,
                    tvToolbarLocation);
        }
        // id still holds the failed lookup. For banner, that is the library constant, so the name
        // resolves through these resources' table.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
