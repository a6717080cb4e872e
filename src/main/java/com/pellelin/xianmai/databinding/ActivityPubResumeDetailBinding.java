/*
 * Binds the sixteen required child views of the activity_pub_resume_detail layout to typed final
 * fields, so callers reach them without their own lookups. A caller can use either inflate method,
 * and both end in bind. A caller can also pass a root inflated elsewhere straight to bind. bind
 * resolves every id under the root in a fixed order and builds the object only when all of them
 * are found. Otherwise it throws and names the first id that was not found. After construction the
 * object keeps only these references and the root, and none of them ever changes.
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
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private; each public field is final
 * and assigned once.
 */
public final class ActivityPubResumeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field matches one id that bind resolves, with the name taken from the id,
   * e.g. iv_tech_avatar becomes ivTechAvatar.
   */
  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as the library's CircleImageView, so the element with id iv_tech_avatar must be that
   * class or a subclass; any other class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView ivTechAvatar;

  @NonNull
  public final MyTextView jubao;

  @NonNull
  public final MyLinearLayout llSellResumeContact;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTechPic;

  @NonNull
  public final ImageView locked;

  @NonNull
  public final TextView phoneCount;

  @NonNull
  public final TextView tvResumeShopContact;

  @NonNull
  public final TextView tvTechCity;

  @NonNull
  public final TextView tvTechDate;

  @NonNull
  public final TextView tvTechName;

  @NonNull
  public final TextView tvTechSalary;

  @NonNull
  public final MyTextView tvTechSend;

  @NonNull
  public final TextView tvTechStation;

  @NonNull
  public final TextView tvTechViews;

  /**
   * Arguments follow the same order in which bind resolves the ids; nothing is checked here,
   * because bind has already rejected every null.
   */
  private ActivityPubResumeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare,
      @NonNull CircleImageView ivTechAvatar, @NonNull MyTextView jubao,
      @NonNull MyLinearLayout llSellResumeContact, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTechPic, @NonNull ImageView locked, @NonNull TextView phoneCount,
      @NonNull TextView tvResumeShopContact, @NonNull TextView tvTechCity,
      @NonNull TextView tvTechDate, @NonNull TextView tvTechName, @NonNull TextView tvTechSalary,
      @NonNull MyTextView tvTechSend, @NonNull TextView tvTechStation, @NonNull TextView tvTechViews) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivTechAvatar = ivTechAvatar;
    this.jubao = jubao;
    this.llSellResumeContact = llSellResumeContact;
    this.llShare = llShare;
    this.llTechPic = llTechPic;
    this.locked = locked;
    this.phoneCount = phoneCount;
    this.tvResumeShopContact = tvResumeShopContact;
    this.tvTechCity = tvTechCity;
    this.tvTechDate = tvTechDate;
    this.tvTechName = tvTechName;
    this.tvTechSalary = tvTechSalary;
    this.tvTechSend = tvTechSend;
    this.tvTechStation = tvTechStation;
    this.tvTechViews = tvTechViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind was given, typed as LinearLayout because bind cast it before
    // construction.
    return rootView;
  }

  @NonNull
  public static ActivityPubResumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPubResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater does not add the view itself;
    // parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_pub_resume_detail, parent, false);
    // When true, parent must be non-null because addView is called on it directly; bind runs after
    // the add, so a missing id throws while the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that contains these ids, but the root itself must be a LinearLayout or the
   * cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityPubResumeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null, and every later lookup is skipped. If tv_tech_name were absent, the
    // eleven lookups before it succeed, id holds R.id.tv_tech_name, and only that name appears in
    // the message even if later views are also missing.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tech_avatar;
      CircleImageView ivTechAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTechAvatar == null) {
        break missingId;
      }

      id = R.id.jubao;
      MyTextView jubao = ViewBindings.findChildViewById(rootView, id);
      if (jubao == null) {
        break missingId;
      }

      id = R.id.ll_sell_resume_contact;
      MyLinearLayout llSellResumeContact = ViewBindings.findChildViewById(rootView, id);
      if (llSellResumeContact == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_tech_pic;
      LinearLayout llTechPic = ViewBindings.findChildViewById(rootView, id);
      if (llTechPic == null) {
        break missingId;
      }

      id = R.id.locked;
      ImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.phone_count;
      TextView phoneCount = ViewBindings.findChildViewById(rootView, id);
      if (phoneCount == null) {
        break missingId;
      }

      id = R.id.tv_resume_shop_contact;
      TextView tvResumeShopContact = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeShopContact == null) {
        break missingId;
      }

      id = R.id.tv_tech_city;
      TextView tvTechCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTechCity == null) {
        break missingId;
      }

      id = R.id.tv_tech_date;
      TextView tvTechDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTechDate == null) {
        break missingId;
      }

      id = R.id.tv_tech_name;
      TextView tvTechName = ViewBindings.findChildViewById(rootView, id);
      if (tvTechName == null) {
        break missingId;
      }

      id = R.id.tv_tech_salary;
      TextView tvTechSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvTechSalary == null) {
        break missingId;
      }

      id = R.id.tv_tech_send;
      MyTextView tvTechSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTechSend == null) {
        break missingId;
      }

      id = R.id.tv_tech_station;
      TextView tvTechStation = ViewBindings.findChildViewById(rootView, id);
      if (tvTechStation == null) {
        break missingId;
      }

      id = R.id.tv_tech_views;
      TextView tvTechViews = ViewBindings.findChildViewById(rootView, id);
      if (tvTechViews == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ActivityPubResumeDetailBinding((LinearLayout) rootView, ivShare, ivTechAvatar,
          jubao, llSellResumeContact, llShare, llTechPic, locked, phoneCount, tvResumeShopContact,
          tvTechCity, tvTechDate, tvTechName, tvTechSalary, tvTechSend, tvTechStation, tvTechViews);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown as NullPointerException rather than returned as null, so a caller never
    // receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
