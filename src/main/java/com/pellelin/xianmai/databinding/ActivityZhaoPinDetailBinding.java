/*
 * Holds typed, final references to the views of the activity_zhao_pin_detail layout, so callers
 * reach them as fields instead of repeated lookups. Both inflate methods build the view tree and
 * hand its root to bind; a caller that already has an inflated tree can call bind directly. bind
 * looks up each id in a fixed order and passes the results to the private constructor.
 * Construction is all or nothing: the first id not found ends bind with a NullPointerException
 * naming that id, so no instance ever has a null field. Beyond these references the class keeps no
 * state and shares nothing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding, so getRoot gives the top LinearLayout a caller displays. The fields are
 * public and final, set once by the constructor, and nothing here reassigns or clears them.
 */
public final class ActivityZhaoPinDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlowLayout rather than a plain LinearLayout; bind requests it with that type, so the layout
   * must declare the same class under fl_treatment.
   */
  @NonNull
  public final FlowLayout flTreatment;

  /**
   * Unlike every other field this is not a view but a nested binding, built by
   * ItemTimeLineBinding.bind over the view with id item_line. Its inner views are reached through
   * that binding, not through this class.
   */
  @NonNull
  public final ItemTimeLineBinding itemLine;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Typed as TextView even though the name shares the iv prefix of the ImageView fields. bind
   * looks it up as a TextView, so code that treats it as an ImageView will not compile.
   */
  @NonNull
  public final TextView ivHelpRecommend;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToolbarIc;

  @NonNull
  public final ImageView ivZhaoCover;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAgeRequire;

  @NonNull
  public final LinearLayout llArrive;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCompanyPic;

  @NonNull
  public final LinearLayout llExpRequire;

  /**
   * MyLinearLayout, not plain LinearLayout. The field type must match the class the layout uses
   * for ll_job_contact, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyLinearLayout llJobContact;

  @NonNull
  public final LinearLayout llOrderList;

  @NonNull
  public final LinearLayout llPubReport;

  @NonNull
  public final LinearLayout llRecruitDetail;

  /**
   * Despite the ll prefix this is a MyTextView, because bind looks up ll_resume_post with that
   * type.
   */
  @NonNull
  public final MyTextView llResumePost;

  @NonNull
  public final LinearLayout llRewardBottom;

  @NonNull
  public final LinearLayout llRewardCancel;

  @NonNull
  public final LinearLayout llRewardGift;

  @NonNull
  public final LinearLayout llRewardKf;

  @NonNull
  public final LinearLayout llRewardMoney;

  @NonNull
  public final LinearLayout llRewardPhone;

  /**
   * Another MyLinearLayout, with the same rule as llJobContact: the layout and the field type must
   * agree.
   */
  @NonNull
  public final MyLinearLayout llRewardTag;

  @NonNull
  public final LinearLayout llSexRequire;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShopArea;

  @NonNull
  public final LinearLayout llShopType;

  @NonNull
  public final LinearLayout llTimeLine;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * An appcompat Toolbar whose id bind takes from another package's R class rather than
   * com.pellelin.xianmai.R, so the layout must use that shared toolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * MyTextView rather than TextView, unlike the other tv fields.
   */
  @NonNull
  public final MyTextView tvArrive;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvJobContact;

  @NonNull
  public final TextView tvRewardCancel;

  @NonNull
  public final TextView tvRewardFlow;

  @NonNull
  public final TextView tvRewardMoney;

  @NonNull
  public final TextView tvRewardRuler;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvZhaoAgeRequire;

  @NonNull
  public final TextView tvZhaoCompanyDesc;

  @NonNull
  public final TextView tvZhaoCompanyName;

  @NonNull
  public final TextView tvZhaoDate;

  @NonNull
  public final TextView tvZhaoExpRequire;

  @NonNull
  public final TextView tvZhaoLocation;

  @NonNull
  public final TextView tvZhaoPeopleNum;

  @NonNull
  public final TextView tvZhaoPositionDesc;

  @NonNull
  public final TextView tvZhaoSalary;

  @NonNull
  public final TextView tvZhaoSexRequire;

  @NonNull
  public final TextView tvZhaoShopArea;

  @NonNull
  public final TextView tvZhaoShopType;

  @NonNull
  public final TextView tvZhaoStation;

  @NonNull
  public final TextView tvZhaoTitle;

  @NonNull
  public final TextView tvZhaoViews;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null. The parameter order must match the argument order in bind exactly. Many
   * neighbouring parameters share a type, so a swap would still compile but wire the wrong view to
   * a field.
   */
  private ActivityZhaoPinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flTreatment, @NonNull ItemTimeLineBinding itemLine,
      @NonNull ImageView ivCollect, @NonNull TextView ivHelpRecommend, @NonNull ImageView ivShare,
      @NonNull ImageView ivToolbarIc, @NonNull ImageView ivZhaoCover, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAgeRequire, @NonNull LinearLayout llArrive,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCode, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llCompanyPic, @NonNull LinearLayout llExpRequire,
      @NonNull MyLinearLayout llJobContact, @NonNull LinearLayout llOrderList,
      @NonNull LinearLayout llPubReport, @NonNull LinearLayout llRecruitDetail,
      @NonNull MyTextView llResumePost, @NonNull LinearLayout llRewardBottom,
      @NonNull LinearLayout llRewardCancel, @NonNull LinearLayout llRewardGift,
      @NonNull LinearLayout llRewardKf, @NonNull LinearLayout llRewardMoney,
      @NonNull LinearLayout llRewardPhone, @NonNull MyLinearLayout llRewardTag,
      @NonNull LinearLayout llSexRequire, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShopArea, @NonNull LinearLayout llShopType,
      @NonNull LinearLayout llTimeLine, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull MyTextView tvArrive, @NonNull TextView tvCode, @NonNull TextView tvJobContact,
      @NonNull TextView tvRewardCancel, @NonNull TextView tvRewardFlow,
      @NonNull TextView tvRewardMoney, @NonNull TextView tvRewardRuler,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvZhaoAgeRequire,
      @NonNull TextView tvZhaoCompanyDesc, @NonNull TextView tvZhaoCompanyName,
      @NonNull TextView tvZhaoDate, @NonNull TextView tvZhaoExpRequire,
      @NonNull TextView tvZhaoLocation, @NonNull TextView tvZhaoPeopleNum,
      @NonNull TextView tvZhaoPositionDesc, @NonNull TextView tvZhaoSalary,
      @NonNull TextView tvZhaoSexRequire, @NonNull TextView tvZhaoShopArea,
      @NonNull TextView tvZhaoShopType, @NonNull TextView tvZhaoStation,
      @NonNull TextView tvZhaoTitle, @NonNull TextView tvZhaoViews) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.flTreatment = flTreatment;
    this.itemLine = itemLine;
    this.ivCollect = ivCollect;
    this.ivHelpRecommend = ivHelpRecommend;
    this.ivShare = ivShare;
    this.ivToolbarIc = ivToolbarIc;
    this.ivZhaoCover = ivZhaoCover;
    this.llAddress = llAddress;
    this.llAgeRequire = llAgeRequire;
    this.llArrive = llArrive;
    this.llBottom = llBottom;
    this.llCode = llCode;
    this.llCollect = llCollect;
    this.llCompanyPic = llCompanyPic;
    this.llExpRequire = llExpRequire;
    this.llJobContact = llJobContact;
    this.llOrderList = llOrderList;
    this.llPubReport = llPubReport;
    this.llRecruitDetail = llRecruitDetail;
    this.llResumePost = llResumePost;
    this.llRewardBottom = llRewardBottom;
    this.llRewardCancel = llRewardCancel;
    this.llRewardGift = llRewardGift;
    this.llRewardKf = llRewardKf;
    this.llRewardMoney = llRewardMoney;
    this.llRewardPhone = llRewardPhone;
    this.llRewardTag = llRewardTag;
    this.llSexRequire = llSexRequire;
    this.llShare = llShare;
    this.llShopArea = llShopArea;
    this.llShopType = llShopType;
    this.llTimeLine = llTimeLine;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvArrive = tvArrive;
    this.tvCode = tvCode;
    this.tvJobContact = tvJobContact;
    this.tvRewardCancel = tvRewardCancel;
    this.tvRewardFlow = tvRewardFlow;
    this.tvRewardMoney = tvRewardMoney;
    this.tvRewardRuler = tvRewardRuler;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvZhaoAgeRequire = tvZhaoAgeRequire;
    this.tvZhaoCompanyDesc = tvZhaoCompanyDesc;
    this.tvZhaoCompanyName = tvZhaoCompanyName;
    this.tvZhaoDate = tvZhaoDate;
    this.tvZhaoExpRequire = tvZhaoExpRequire;
    this.tvZhaoLocation = tvZhaoLocation;
    this.tvZhaoPeopleNum = tvZhaoPeopleNum;
    this.tvZhaoPositionDesc = tvZhaoPositionDesc;
    this.tvZhaoSalary = tvZhaoSalary;
    this.tvZhaoSexRequire = tvZhaoSexRequire;
    this.tvZhaoShopArea = tvZhaoShopArea;
    this.tvZhaoShopType = tvZhaoShopType;
    this.tvZhaoStation = tvZhaoStation;
    this.tvZhaoTitle = tvZhaoTitle;
    this.tvZhaoViews = tvZhaoViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhaoPinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch never runs on
    // the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters for the root. Attaching is done
   * afterwards by addView, not by the inflater's own attach flag.
   */
  @NonNull
  public static ActivityZhaoPinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root view rather than the parent, and
    // bind needs that root as its argument.
    View root = inflater.inflate(R.layout.activity_zhao_pin_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * The labeled block missingId is a single failure exit. Each lookup first stores its id in id,
   * and any null result breaks out of the block, skipping the return. Example: if ll_code is
   * absent, the eleven lookups before it succeed, id is left at R.id.ll_code, and later ids are
   * never checked.
   */
  @NonNull
  public static ActivityZhaoPinDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can name the
    // missing view.
    int id;
    // Every path out of this block either returns a complete binding or breaks with id set to the
    // failing lookup; there is no other exit.
    missingId: {
      id = R.id.fl_treatment;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the declared type at the assignment, so a view with the right id but a
      // different class throws ClassCastException here instead of breaking out.
      FlowLayout flTreatment = ViewBindings.findChildViewById(rootView, id);
      if (flTreatment == null) {
        break missingId;
      }
      id = R.id.item_line;
      // Looked up as a plain View, because the field stores the binding wrapped around it, not the
      // view itself.
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }
      // The nested binding is built right away, before iv_collect and the remaining ids are looked
      // up.
      ItemTimeLineBinding binditemLine = ItemTimeLineBinding.bind(itemLine);
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }
      id = R.id.iv_help_recommend;
      // Requested as TextView to match the field, although the id uses the iv_ prefix.
      TextView ivHelpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpRecommend == null) {
        break missingId;
      }
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.iv_toolbarIc;
      ImageView ivToolbarIc = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarIc == null) {
        break missingId;
      }
      id = R.id.iv_zhao_cover;
      ImageView ivZhaoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivZhaoCover == null) {
        break missingId;
      }
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }
      id = R.id.ll_age_require;
      LinearLayout llAgeRequire = ViewBindings.findChildViewById(rootView, id);
      if (llAgeRequire == null) {
        break missingId;
      }
      id = R.id.ll_arrive;
      LinearLayout llArrive = ViewBindings.findChildViewById(rootView, id);
      if (llArrive == null) {
        break missingId;
      }
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }
      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }
      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }
      id = R.id.ll_company_pic;
      LinearLayout llCompanyPic = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyPic == null) {
        break missingId;
      }
      id = R.id.ll_exp_require;
      LinearLayout llExpRequire = ViewBindings.findChildViewById(rootView, id);
      if (llExpRequire == null) {
        break missingId;
      }
      id = R.id.ll_job_contact;
      MyLinearLayout llJobContact = ViewBindings.findChildViewById(rootView, id);
      if (llJobContact == null) {
        break missingId;
      }
      id = R.id.ll_order_list;
      LinearLayout llOrderList = ViewBindings.findChildViewById(rootView, id);
      if (llOrderList == null) {
        break missingId;
      }
      id = R.id.ll_pub_report;
      LinearLayout llPubReport = ViewBindings.findChildViewById(rootView, id);
      if (llPubReport == null) {
        break missingId;
      }
      id = R.id.ll_recruit_detail;
      LinearLayout llRecruitDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRecruitDetail == null) {
        break missingId;
      }
      id = R.id.ll_resume_post;
      // Requested as MyTextView to match the field, although the id uses the ll_ prefix.
      MyTextView llResumePost = ViewBindings.findChildViewById(rootView, id);
      if (llResumePost == null) {
        break missingId;
      }
      id = R.id.ll_reward_bottom;
      LinearLayout llRewardBottom = ViewBindings.findChildViewById(rootView, id);
      if (llRewardBottom == null) {
        break missingId;
      }
      id = R.id.ll_reward_cancel;
      LinearLayout llRewardCancel = ViewBindings.findChildViewById(rootView, id);
      if (llRewardCancel == null) {
        break missingId;
      }
      id = R.id.ll_reward_gift;
      LinearLayout llRewardGift = ViewBindings.findChildViewById(rootView, id);
      if (llRewardGift == null) {
        break missingId;
      }
      id = R.id.ll_reward_kf;
      LinearLayout llRewardKf = ViewBindings.findChildViewById(rootView, id);
      if (llRewardKf == null) {
        break missingId;
      }
      id = R.id.ll_reward_money;
      LinearLayout llRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (llRewardMoney == null) {
        break missingId;
      }
      id = R.id.ll_reward_phone;
      LinearLayout llRewardPhone = ViewBindings.findChildViewById(rootView, id);
      if (llRewardPhone == null) {
        break missingId;
      }
      id = R.id.ll_reward_tag;
      // Requested as MyLinearLayout; a plain LinearLayout in the layout would fail the cast at
      // this assignment.
      MyLinearLayout llRewardTag = ViewBindings.findChildViewById(rootView, id);
      if (llRewardTag == null) {
        break missingId;
      }
      id = R.id.ll_sex_require;
      LinearLayout llSexRequire = ViewBindings.findChildViewById(rootView, id);
      if (llSexRequire == null) {
        break missingId;
      }
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }
      id = R.id.ll_shop_area;
      LinearLayout llShopArea = ViewBindings.findChildViewById(rootView, id);
      if (llShopArea == null) {
        break missingId;
      }
      id = R.id.ll_shop_type;
      LinearLayout llShopType = ViewBindings.findChildViewById(rootView, id);
      if (llShopType == null) {
        break missingId;
      }
      id = R.id.ll_time_line;
      LinearLayout llTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLine == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The only lookup whose id comes from an R class outside this app's package. If the layout
      // gives its toolbar any other id, this returns null and bind fails here.
      id = com.m7.imkfsdk.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tv_arrive;
      MyTextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
        break missingId;
      }
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }
      id = R.id.tv_job_contact;
      TextView tvJobContact = ViewBindings.findChildViewById(rootView, id);
      if (tvJobContact == null) {
        break missingId;
      }
      id = R.id.tv_reward_cancel;
      TextView tvRewardCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCancel == null) {
        break missingId;
      }
      id = R.id.tv_reward_flow;
      TextView tvRewardFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardFlow == null) {
        break missingId;
      }
      id = R.id.tv_reward_money;
      TextView tvRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMoney == null) {
        break missingId;
      }
      id = R.id.tv_reward_ruler;
      TextView tvRewardRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRuler == null) {
        break missingId;
      }
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }
      id = R.id.tv_zhao_age_require;
      TextView tvZhaoAgeRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoAgeRequire == null) {
        break missingId;
      }
      id = R.id.tv_zhao_company_desc;
      TextView tvZhaoCompanyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoCompanyDesc == null) {
        break missingId;
      }
      id = R.id.tv_zhao_company_name;
      TextView tvZhaoCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoCompanyName == null) {
        break missingId;
      }
      id = R.id.tv_zhao_date;
      TextView tvZhaoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoDate == null) {
        break missingId;
      }
      id = R.id.tv_zhao_exp_require;
      TextView tvZhaoExpRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoExpRequire == null) {
        break missingId;
      }
      id = R.id.tv_zhao_location;
      TextView tvZhaoLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoLocation == null) {
        break missingId;
      }
      id = R.id.tv_zhao_people_num;
      TextView tvZhaoPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoPeopleNum == null) {
        break missingId;
      }
      id = R.id.tv_zhao_positionDesc;
      TextView tvZhaoPositionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoPositionDesc == null) {
        break missingId;
      }
      id = R.id.tv_zhao_salary;
      TextView tvZhaoSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoSalary == null) {
        break missingId;
      }
      id = R.id.tv_zhao_sex_require;
      TextView tvZhaoSexRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoSexRequire == null) {
        break missingId;
      }
      id = R.id.tv_zhao_shop_area;
      TextView tvZhaoShopArea = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoShopArea == null) {
        break missingId;
      }
      id = R.id.tv_zhao_shop_type;
      TextView tvZhaoShopType = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoShopType == null) {
        break missingId;
      }
      id = R.id.tv_zhao_station;
      TextView tvZhaoStation = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoStation == null) {
        break missingId;
      }
      id = R.id.tv_zhao_title;
      TextView tvZhaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoTitle == null) {
        break missingId;
      }
      // Last lookup; getting past this check means every field argument below is non-null.
      id = R.id.tv_zhao_views;
      TextView tvZhaoViews = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoViews == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top view is a LinearLayout; any other root
      // type throws ClassCastException here, after all lookups have succeeded. Arguments follow
      // the constructor's parameters one for one.
      return new ActivityZhaoPinDetailBinding((LinearLayout) rootView, flTreatment, binditemLine,
          ivCollect, ivHelpRecommend, ivShare, ivToolbarIc, ivZhaoCover, llAddress, llAgeRequire,
          llArrive, llBottom, llCode, llCollect, llCompanyPic, llExpRequire, llJobContact,
          llOrderList, llPubReport, llRecruitDetail, llResumePost, llRewardBottom, llRewardCancel,
          llRewardGift, llRewardKf, llRewardMoney, llRewardPhone, llRewardTag, llSexRequire,
          llShare, llShopArea, llShopType, llTimeLine, tabLayout, toolbar, tvArrive, tvCode,
          tvJobContact, tvRewardCancel, tvRewardFlow, tvRewardMoney, tvRewardRuler, tvToolbarTitle,
          tvZhaoAgeRequire, tvZhaoCompanyDesc, tvZhaoCompanyName, tvZhaoDate, tvZhaoExpRequire,
          tvZhaoLocation, tvZhaoPeopleNum, tvZhaoPositionDesc, tvZhaoSalary, tvZhaoSexRequire,
          tvZhaoShopArea, tvZhaoShopType, tvZhaoStation, tvZhaoTitle, tvZhaoViews);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, for example com.pellelin.xianmai:id/ll_code, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to catch it; the
    // screen cannot be built unless every listed view is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
