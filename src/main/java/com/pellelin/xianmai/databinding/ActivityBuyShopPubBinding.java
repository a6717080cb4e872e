/*
 * Binds the views of the activity_buy_shop_pub layout, which holds four text views used as
 * buttons, eight text input fields, three containers and two text views, to typed, final fields.
 * Both inflate overloads inflate the layout and delegate to bind, which can also be called on a
 * root inflated elsewhere. bind checks the seventeen ids in the order they are declared, reports
 * the first one that is absent as a NullPointerException carrying its resource name, and otherwise
 * hands every found view to the private constructor. A binding therefore exists only when the
 * whole layout matched.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityBuyShopPubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four btn fields are typed as TextView, so the layout may use a TextView or any subclass
   * such as Button for them, and callers only get TextView methods without a cast.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnUpdate;

  /**
   * Each et field must be an EditText or a subclass, otherwise the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final EditText etBuyShopPubArea;

  @NonNull
  public final EditText etBuyShopPubBudget;

  @NonNull
  public final EditText etBuyShopPubContact;

  @NonNull
  public final EditText etBuyShopPubFloorHeight;

  @NonNull
  public final EditText etBuyShopPubFloorNumber;

  @NonNull
  public final EditText etBuyShopPubPhone;

  @NonNull
  public final EditText etBuyShopPubReq;

  @NonNull
  public final EditText etBuyShopPubTitle;

  @NonNull
  public final LinearLayout llPubBuyShopLocation;

  @NonNull
  public final LinearLayout llPubBuyShopWay;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvBuyShopPubLocation;

  @NonNull
  public final TextView tvBuyShopPubWay;

  /**
   * Only bind calls this constructor, after confirming that every view argument is non-null.
   */
  private ActivityBuyShopPubBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnRelease, @NonNull TextView btnSave, @NonNull TextView btnUpdate,
      @NonNull EditText etBuyShopPubArea, @NonNull EditText etBuyShopPubBudget,
      @NonNull EditText etBuyShopPubContact, @NonNull EditText etBuyShopPubFloorHeight,
      @NonNull EditText etBuyShopPubFloorNumber, @NonNull EditText etBuyShopPubPhone,
      @NonNull EditText etBuyShopPubReq, @NonNull EditText etBuyShopPubTitle,
      @NonNull LinearLayout llPubBuyShopLocation, @NonNull LinearLayout llPubBuyShopWay,
      @NonNull LinearLayout llUpdate, @NonNull TextView tvBuyShopPubLocation,
      @NonNull TextView tvBuyShopPubWay) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRelease = btnRelease;
    this.btnSave = btnSave;
    this.btnUpdate = btnUpdate;
    this.etBuyShopPubArea = etBuyShopPubArea;
    this.etBuyShopPubBudget = etBuyShopPubBudget;
    this.etBuyShopPubContact = etBuyShopPubContact;
    this.etBuyShopPubFloorHeight = etBuyShopPubFloorHeight;
    this.etBuyShopPubFloorNumber = etBuyShopPubFloorNumber;
    this.etBuyShopPubPhone = etBuyShopPubPhone;
    this.etBuyShopPubReq = etBuyShopPubReq;
    this.etBuyShopPubTitle = etBuyShopPubTitle;
    this.llPubBuyShopLocation = llPubBuyShopLocation;
    this.llPubBuyShopWay = llPubBuyShopWay;
    this.llUpdate = llUpdate;
    this.tvBuyShopPubLocation = tvBuyShopPubLocation;
    this.tvBuyShopPubWay = tvBuyShopPubWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned root is the LinearLayout passed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityBuyShopPubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyShopPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from returning the parent, while the parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_buy_shop_pub, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, before any binding is attempted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyShopPubBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each missing view breaks out of this block with id set to that view's id, so later ids are
    // never checked; if btn_delete and btn_save are both absent, only btn_delete is reported.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_release;
      TextView btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_buy_shop_pub_area;
      EditText etBuyShopPubArea = ViewBindings.findChildViewById(rootView, id);
      if (etBuyShopPubArea == null) {
        break missingId;
      }

      id = R.id.et_buy_shop_pub_budget;
      EditText etBuyShopPubBudget = ViewBindings.findChildViewById(rootView, id);
      if (etBuyShopPubBudget == null) {
        break missingId;
      }

      id = R.id.et_buy_shop_pub_contact;
      EditText etBuyShopPubContact = ViewBindings.findChildViewById(rootView, id);
      if (etBuyShopPubContact == null) {
        break missingId;
      }

      id = R.id.et_buy_shop_pub_floor_height;
      EditText etBuyShopPubFloorHeight = ViewBindings.findChildViewById(rootView, id);
      if (etBuyShopPubFloorHeight == null) {
        break missingId;
      }

      id = R.id.et_buy_shop_pub_floor_number;
      EditText etBuyShopPubFloorNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBuyShopPubFloorNumber == null) {
        break missingId;
      }

      id = R.id.et_buy_shop_pub_phone;
      EditText etBuyShopPubPhone = ViewBindings.findChildViewById(rootView, id);
      if (etBuyShopPubPhone == null) {
        break missingId;
      }

      id = R.id.et_buy_shop_pub_req;
      EditText etBuyShopPubReq = ViewBindings.findChildViewById(rootView, id);
      if (etBuyShopPubReq == null) {
        break missingId;
      }

      id = R.id.et_buy_shop_pub_title;
      EditText etBuyShopPubTitle = ViewBindings.findChildViewById(rootView, id);
      if (etBuyShopPubTitle == null) {
        break missingId;
      }

      // This lookup uses the id constant llPubBuyShopLocation, spelled like the field, so the
      // layout's id attribute must match that exact spelling.
      id = R.id.llPubBuyShopLocation;
      LinearLayout llPubBuyShopLocation = ViewBindings.findChildViewById(rootView, id);
      if (llPubBuyShopLocation == null) {
        break missingId;
      }

      id = R.id.llPubBuyShopWay;
      LinearLayout llPubBuyShopWay = ViewBindings.findChildViewById(rootView, id);
      if (llPubBuyShopWay == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_pub_location;
      TextView tvBuyShopPubLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopPubLocation == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_pub_way;
      TextView tvBuyShopPubWay = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopPubWay == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws a ClassCastException
      // even when all seventeen views were found.
      return new ActivityBuyShopPubBinding((LinearLayout) rootView, btnDelete, btnRelease, btnSave,
          btnUpdate, etBuyShopPubArea, etBuyShopPubBudget, etBuyShopPubContact,
          etBuyShopPubFloorHeight, etBuyShopPubFloorNumber, etBuyShopPubPhone, etBuyShopPubReq,
          etBuyShopPubTitle, llPubBuyShopLocation, llPubBuyShopWay, llUpdate, tvBuyShopPubLocation,
          tvBuyShopPubWay);
    }
    // The id is turned into its name through the root's own resources, so the message shows a
    // readable identifier rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
