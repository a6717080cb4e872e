/*
 * Wraps a view tree inflated from R.layout.moment_foot_header_layout and gives typed access to
 * twelve of its children. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order. It either builds the binding from the results or throws a NullPointerException
 * naming the first id it could not find. The root passed to bind must be a LinearLayout, since it
 * is cast to one and returned by getRoot.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.youth.banner.Banner;

/**
 * The constructor is private, so instances come only from bind, and every field is set once and
 * never changes.
 */
public final class MomentFootHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout chatMore;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final LinearLayout imageView1;

  @NonNull
  public final LinearLayout imageView2;

  @NonNull
  public final LinearLayout imageView3;

  @NonNull
  public final LinearLayout imageView4;

  @NonNull
  public final LinearLayout imageView5;

  @NonNull
  public final LinearLayout imageView6;

  @NonNull
  public final LinearLayout imageView9;

  @NonNull
  public final MyLinearLayout listGroup;

  @NonNull
  public final LinearLayout topicMore;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field here is
   * ever null.
   */
  private MomentFootHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout chatMore, @NonNull FrameLayout flSearch,
      @NonNull LinearLayout imageView1, @NonNull LinearLayout imageView2,
      @NonNull LinearLayout imageView3, @NonNull LinearLayout imageView4,
      @NonNull LinearLayout imageView5, @NonNull LinearLayout imageView6,
      @NonNull LinearLayout imageView9, @NonNull MyLinearLayout listGroup,
      @NonNull LinearLayout topicMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.chatMore = chatMore;
    this.flSearch = flSearch;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView9 = imageView9;
    this.listGroup = listGroup;
    this.topicMore = topicMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that was passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static MomentFootHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the layout is inflated without any parent to
    // resolve its root layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFootHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent only
    // supplies layout params here, and the view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_foot_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFootHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup first stores its id in id and then searches for it, so a break leaves id set
      // to the id that failed. For example, if fl_search is absent, id holds R.id.fl_search, and
      // the later children are never searched.
      id = cn.jpush.client.android.R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.chat_more;
      LinearLayout chatMore = ViewBindings.findChildViewById(rootView, id);
      if (chatMore == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.imageView1;
      LinearLayout imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      LinearLayout imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      LinearLayout imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      LinearLayout imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      LinearLayout imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      LinearLayout imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      LinearLayout imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.list_group;
      MyLinearLayout listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.topic_more;
      LinearLayout topicMore = ViewBindings.findChildViewById(rootView, id);
      if (topicMore == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed. The cast throws ClassCastException
      // if the root view is not a LinearLayout.
      return new MomentFootHeaderLayoutBinding((LinearLayout) rootView, banner, chatMore, flSearch,
          imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView9,
          listGroup, topicMore);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
