/*
 * Binds the item_user_card layout: a CircleImageView, text fields and three MyTextViews under a
 * LinearLayout root. inflate builds the layout from R.layout.item_user_card and hands it to bind.
 * bind finds seven children by ID, in a fixed order, and stores them as final fields. Callers use
 * those fields to show one card's image and text. The first missing ID ends binding with a
 * NullPointerException naming it.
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
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemUserCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with the CircleImageView type from the de.hdodenhof library, so the view with ID
   * iv_avatar must be that class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final MyTextView tvJobOne;

  @NonNull
  public final MyTextView tvJobSecond;

  @NonNull
  public final MyTextView tvJobThird;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup returned a view, so no public field is null.
   */
  private ItemUserCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCity, @NonNull TextView tvJob,
      @NonNull MyTextView tvJobOne, @NonNull MyTextView tvJobSecond,
      @NonNull MyTextView tvJobThird, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCity = tvCity;
    this.tvJob = tvJob;
    this.tvJobOne = tvJobOne;
    this.tvJobSecond = tvJobSecond;
    this.tvJobThird = tvJobThird;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the card root. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so a break reports the first absent view in this order. For
    // example, if iv_avatar and tv_city are found but tv_job is absent, the error names tv_job and
    // the three MyTextViews are not searched.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_job_one;
      MyTextView tvJobOne = ViewBindings.findChildViewById(rootView, id);
      if (tvJobOne == null) {
        break missingId;
      }

      id = R.id.tv_job_second;
      MyTextView tvJobSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvJobSecond == null) {
        break missingId;
      }

      id = R.id.tv_job_third;
      MyTextView tvJobThird = ViewBindings.findChildViewById(rootView, id);
      if (tvJobThird == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all seven views found. The cast checks the root type last.
      return new ItemUserCardBinding((LinearLayout) rootView, ivAvatar, tvCity, tvJob, tvJobOne,
          tvJobSecond, tvJobThird, tvName);
    }
    // getResourceName converts the int ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
