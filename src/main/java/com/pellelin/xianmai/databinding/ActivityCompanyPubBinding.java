/*
 * Binds the company-publish form layout. inflate builds the view tree, and bind finds twenty-six
 * views by id: text inputs, images, layout rows, a NestedScrollView, a MyTextView and several
 * plain TextViews. It hands them to the private constructor with the LinearLayout root. Lookups
 * run in a fixed order, and the first one that finds nothing ends binding with a
 * NullPointerException naming that id, so no instance exists with an unset field. The scroll
 * view's id is read from a library's R class, unlike every other id here.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ActivityCompanyPubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddGoods;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etCompanyDesc;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etServiceType;

  @NonNull
  public final EditText etSupplierName;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUploadCover;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llRelease;

  @NonNull
  public final LinearLayout llReleaseType;

  @NonNull
  public final LinearLayout llServiceArea;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MyTextView tvAddProduct;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvReleaseType;

  @NonNull
  public final TextView tvServiceArea;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so bind is the only caller. It only stores references and does no lookups, so the
   * fields mirror exactly what bind found.
   */
  private ActivityCompanyPubBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddGoods,
      @NonNull TextView btnApply, @NonNull TextView btnDelete, @NonNull TextView btnSave,
      @NonNull TextView btnUpdate, @NonNull EditText etAddressDetail,
      @NonNull EditText etCompanyDesc, @NonNull EditText etContact, @NonNull EditText etPhone,
      @NonNull EditText etServiceType, @NonNull EditText etSupplierName, @NonNull EditText etTitle,
      @NonNull ImageView ivCover, @NonNull ImageView ivUploadCover,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llRelease, @NonNull LinearLayout llReleaseType,
      @NonNull LinearLayout llServiceArea, @NonNull LinearLayout llUpdate,
      @NonNull NestedScrollView scrollView, @NonNull MyTextView tvAddProduct,
      @NonNull TextView tvAddress, @NonNull TextView tvReleaseType, @NonNull TextView tvServiceArea,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.btnAddGoods = btnAddGoods;
    this.btnApply = btnApply;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnUpdate = btnUpdate;
    this.etAddressDetail = etAddressDetail;
    this.etCompanyDesc = etCompanyDesc;
    this.etContact = etContact;
    this.etPhone = etPhone;
    this.etServiceType = etServiceType;
    this.etSupplierName = etSupplierName;
    this.etTitle = etTitle;
    this.ivCover = ivCover;
    this.ivUploadCover = ivUploadCover;
    this.llLocation = llLocation;
    this.llProduct = llProduct;
    this.llRelease = llRelease;
    this.llReleaseType = llReleaseType;
    this.llServiceArea = llServiceArea;
    this.llUpdate = llUpdate;
    this.scrollView = scrollView;
    this.tvAddProduct = tvAddProduct;
    this.tvAddress = tvAddress;
    this.tvReleaseType = tvReleaseType;
    this.tvServiceArea = tvServiceArea;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the concrete LinearLayout type rather than View, so callers get the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPubBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflating with true returns the parent, not the new root, and bind
    // must receive the root. parent is still passed so the root's layout params suit it.
    View root = inflater.inflate(R.layout.activity_company_pub, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before every lookup so a break leaves it naming the failed id. The order
      // fixes which id is reported: with btn_save and et_title both missing, the message names
      // btn_save.
      id = R.id.btn_add_goods;
      TextView btnAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGoods == null) {
        break missingId;
      }

      // The R.id name must match the layout exactly; this one is camelCase while most neighbours
      // use underscores.
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_company_desc;
      EditText etCompanyDesc = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyDesc == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // et_serviceType mixes an underscore with camelCase, and this spelling has to match the
      // layout's id.
      id = R.id.et_serviceType;
      EditText etServiceType = ViewBindings.findChildViewById(rootView, id);
      if (etServiceType == null) {
        break missingId;
      }

      id = R.id.et_supplier_name;
      EditText etSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (etSupplierName == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_upload_cover;
      ImageView ivUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCover == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_release;
      LinearLayout llRelease = ViewBindings.findChildViewById(rootView, id);
      if (llRelease == null) {
        break missingId;
      }

      id = R.id.ll_release_type;
      LinearLayout llReleaseType = ViewBindings.findChildViewById(rootView, id);
      if (llReleaseType == null) {
        break missingId;
      }

      id = R.id.ll_service_area;
      LinearLayout llServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (llServiceArea == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      // The lookup finds the view only if the layout's scroll view carries this library-declared
      // id value.
      id = com.drake.brv.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // tvAddProduct is a MyTextView while the other tv fields are TextView. The lookup's cast
      // follows this variable's type, so a change of widget type in the layout needs this type
      // changed too.
      id = R.id.tvAddProduct;
      MyTextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_release_type;
      TextView tvReleaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseType == null) {
        break missingId;
      }

      id = R.id.tv_service_area;
      TextView tvServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceArea == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // All lookups succeeded. The cast assumes a LinearLayout root and throws ClassCastException
      // otherwise. Argument order must match the constructor's parameter order, since many
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityCompanyPubBinding((LinearLayout) rootView, btnAddGoods, btnApply,
          btnDelete, btnSave, btnUpdate, etAddressDetail, etCompanyDesc, etContact, etPhone,
          etServiceType, etSupplierName, etTitle, ivCover, ivUploadCover, llLocation, llProduct,
          llRelease, llReleaseType, llServiceArea, llUpdate, scrollView, tvAddProduct, tvAddress,
          tvReleaseType, tvServiceArea, tvUpload);
    }
    // Reached only through break; getResourceName turns the last id tried into its name, for
    // example the tv_upload entry if that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the failing view can be identified without mapping
    // the numeric id by hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
