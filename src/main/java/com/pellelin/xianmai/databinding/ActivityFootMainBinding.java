/*
 * Binds the activity_foot_main layout, whose ConstraintLayout root also serves as the container
 * field. Below the root it holds an ImageView, two FrameLayouts used as title and navigation
 * areas, a content FrameLayout, a CurvedTabLayout, a MyTextView and a TextView. inflate builds the
 * layout and passes its root to bind. bind finds each child or throws, naming the first missing
 * id.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.foot.ui.view.CurvedTabLayout;
import com.github.customview.MyTextView;

public final class ActivityFootMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The same ConstraintLayout as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout navLayout;

  /**
   * The view with id nav_view, typed as the app's own CurvedTabLayout; the lookup must find a view
   * of that class.
   */
  @NonNull
  public final CurvedTabLayout navView;

  @NonNull
  public final MyTextView publish;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityFootMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout container, @NonNull FrameLayout content,
      @NonNull FrameLayout navLayout, @NonNull CurvedTabLayout navView,
      @NonNull MyTextView publish, @NonNull TextView title, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.content = content;
    this.navLayout = navLayout;
    this.navView = navView;
    this.publish = publish;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root; manual attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_foot_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // back is checked first. If it and title are both absent, only back is named.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which searches only below
      // rootView, so the root is cast here instead. This step never breaks out of the block, and
      // it leaves id unchanged.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nav_layout;
      FrameLayout navLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // A view with this id must be a CurvedTabLayout; the lookup result is cast to the declared
      // type on assignment.
      CurvedTabLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.publish;
      MyTextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is passed as both the root and container, so getRoot and container return the
      // same object. A root that is not a ConstraintLayout fails this cast.
      return new ActivityFootMainBinding((ConstraintLayout) rootView, back, container, content,
          navLayout, navView, publish, title, titleLayout);
    }
    // Resolves the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
