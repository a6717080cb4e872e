/*
 * Binds the fragment_factory layout, a LinearLayout root holding an image view and an
 * XRecyclerView, to two typed fields. inflate builds the tree and hands its root to bind. bind
 * looks both children up by id, image first, and returns an instance only if both exist. If one is
 * missing, it raises NullPointerException naming that id.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * A view binding class for the layout file `res/layout/fragment_factory.xml`. Note that to create
 * an instance of this class for an inflated View, use `FragmentFactoryBinding.bind(yourView)`. To
 * create a new instance for a dynamically inflated View, use
 * `FragmentFactoryBinding.inflate(yourInflater)`.
 */
public final class FragmentFactoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mImageFactory;

    @NonNull
    public final XRecyclerView mRecyclerView;

    private FragmentFactoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageFactory,
                                   @NonNull XRecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mImageFactory = mImageFactory;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFactoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFactoryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; parent, when
        // given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_factory, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFactoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // mImageFactory is checked before mRecyclerView, so when both are missing the error
            // names mImageFactory and the second lookup never runs.
            id = R.id.mImageFactory;
            ImageView mImageFactory = ViewBindings.findChildViewById(rootView, id);
            if (mImageFactory == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            XRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            return new FragmentFactoryBinding((LinearLayout) rootView, mImageFactory, mRecyclerView);
        }
        // Runs only after a break, so id still holds the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
