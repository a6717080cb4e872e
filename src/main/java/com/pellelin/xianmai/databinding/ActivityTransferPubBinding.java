/*
 * Binds the views of the activity_transfer_pub layout into one object, so callers reach each
 * widget through a typed final field instead of repeated lookups. Callers either go through
 * inflate, which builds the view tree and hands its root to bind, or call bind directly on a tree
 * they already have. bind looks up the 28 child ids in a fixed order and calls the private
 * constructor only once every one is found; the first absent id ends the search with a
 * NullPointerException naming it. The object keeps only these references, and getRoot returns the
 * outer LinearLayout.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;

public final class ActivityTransferPubBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the view bind received, cast to
     * LinearLayout, so the layout's top element has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnRelease;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final CheckBox cb1;

    @NonNull
    public final CheckBox cb2;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etTransferAcreage;

    @NonNull
    public final EditText etTransferAddress;

    @NonNull
    public final EditText etTransferMoney;

    @NonNull
    public final EditText etTransferRent;

    @NonNull
    public final FlowLayout flAddImg;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivUpload;

    @NonNull
    public final ImageView ivUploadCover;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llTransferAdv;

    @NonNull
    public final LinearLayout llTransferArea;

    @NonNull
    public final LinearLayout llTransferMode;

    @NonNull
    public final LinearLayout llTransferSection;

    @NonNull
    public final LinearLayout llUpdate;

    @NonNull
    public final TextView tvTransferAdv;

    @NonNull
    public final TextView tvTransferArea;

    @NonNull
    public final TextView tvTransferMode;

    @NonNull
    public final TextView tvTransferSection;

    @NonNull
    public final TextView tvUpload;

    /**
     * Only bind calls this, and only after all 28 lookups returned non-null, so every public field
     * is set once and is never null for the life of the object; the argument order must match the
     * order in bind's return statement.
     */
    private ActivityTransferPubBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
            @NonNull TextView btnRelease, @NonNull TextView btnSave, @NonNull TextView btnUpdate,
            @NonNull CheckBox cb1, @NonNull CheckBox cb2, @NonNull EditText etContact, @NonNull EditText etPhone,
            @NonNull EditText etTitle, @NonNull EditText etTransferAcreage, @NonNull EditText etTransferAddress,
            @NonNull EditText etTransferMoney, @NonNull EditText etTransferRent, @NonNull FlowLayout flAddImg,
            @NonNull ImageView ivCover, @NonNull ImageView ivUpload, @NonNull ImageView ivUploadCover,
            @NonNull LinearLayout llLocation, @NonNull LinearLayout llTransferAdv,
            @NonNull LinearLayout llTransferArea, @NonNull LinearLayout llTransferMode,
            @NonNull LinearLayout llTransferSection, @NonNull LinearLayout llUpdate,
            @NonNull TextView tvTransferAdv, @NonNull TextView tvTransferArea, @NonNull TextView tvTransferMode,
            @NonNull TextView tvTransferSection, @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnRelease = btnRelease;
        this.btnSave = btnSave;
        this.btnUpdate = btnUpdate;
        this.cb1 = cb1;
        this.cb2 = cb2;
        this.etContact = etContact;
        this.etPhone = etPhone;
        this.etTitle = etTitle;
        this.etTransferAcreage = etTransferAcreage;
        this.etTransferAddress = etTransferAddress;
        this.etTransferMoney = etTransferMoney;
        this.etTransferRent = etTransferRent;
        this.flAddImg = flAddImg;
        this.ivCover = ivCover;
        this.ivUpload = ivUpload;
        this.ivUploadCover = ivUploadCover;
        this.llLocation = llLocation;
        this.llTransferAdv = llTransferAdv;
        this.llTransferArea = llTransferArea;
        this.llTransferMode = llTransferMode;
        this.llTransferSection = llTransferSection;
        this.llUpdate = llUpdate;
        this.tvTransferAdv = tvTransferAdv;
        this.tvTransferArea = tvTransferArea;
        this.tvTransferMode = tvTransferMode;
        this.tvTransferSection = tvTransferSection;
        this.tvUpload = tvUpload;
    }

    /**
     * Returns the top view of the bound tree; for a binding made by inflate with attachToParent
     * false, this view has no parent yet, and the caller decides where it goes.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes get no container
     * to turn them into layout params; the caller places the returned root itself.
     */
    @NonNull
    public static ActivityTransferPubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; when
     * false, parent may be null and only helps the inflater build layout params for the root.
     */
    @NonNull
    public static ActivityTransferPubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards keeps root pointing at the inflated layout
        // itself; inflating with true would return parent instead, and bind would then search and
        // cast the wrong view.
        View root = inflater.inflate(R.layout.activity_transfer_pub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if an id is missing the exception is thrown when the
        // view is already inside parent.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout; lookups go through
     * ViewBindings.findChildViewById, which searches below rootView, and a missing view is
     * reported by an exception instead of being returned as null.
     */
    @NonNull
    public static ActivityTransferPubBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The label lets any failed lookup jump past the return to the error code while id still
        // holds the id that failed; the code after this block is reached only through a break,
        // because the block ends in a return.
        missingId: {
            // Lookups run in the same order as the fields, so if btn_delete and btn_release are
            // both absent, only btn_delete is reported, because the first break stops the search.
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

            id = R.id.cb1;
            CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
            if (cb1 == null) {
                break missingId;
            }

            id = R.id.cb2;
            CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
            if (cb2 == null) {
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

            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.et_transfer_acreage;
            EditText etTransferAcreage = ViewBindings.findChildViewById(rootView, id);
            if (etTransferAcreage == null) {
                break missingId;
            }

            id = R.id.et_transfer_address;
            EditText etTransferAddress = ViewBindings.findChildViewById(rootView, id);
            if (etTransferAddress == null) {
                break missingId;
            }

            id = R.id.et_transfer_money;
            EditText etTransferMoney = ViewBindings.findChildViewById(rootView, id);
            if (etTransferMoney == null) {
                break missingId;
            }

            id = R.id.et_transfer_rent;
            EditText etTransferRent = ViewBindings.findChildViewById(rootView, id);
            if (etTransferRent == null) {
                break missingId;
            }

            // The FlowLayout type comes from the variable, so a view of another class at
            // fl_add_img fails with a ClassCastException at this assignment, before the null check
            // is reached.
            id = R.id.fl_add_img;
            FlowLayout flAddImg = ViewBindings.findChildViewById(rootView, id);
            if (flAddImg == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_upload;
            ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivUpload == null) {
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

            id = R.id.ll_transfer_adv;
            LinearLayout llTransferAdv = ViewBindings.findChildViewById(rootView, id);
            if (llTransferAdv == null) {
                break missingId;
            }

            id = R.id.ll_transfer_area;
            LinearLayout llTransferArea = ViewBindings.findChildViewById(rootView, id);
            if (llTransferArea == null) {
                break missingId;
            }

            id = R.id.ll_transfer_mode;
            LinearLayout llTransferMode = ViewBindings.findChildViewById(rootView, id);
            if (llTransferMode == null) {
                break missingId;
            }

            id = R.id.ll_transfer_section;
            LinearLayout llTransferSection = ViewBindings.findChildViewById(rootView, id);
            if (llTransferSection == null) {
                break missingId;
            }

            id = R.id.ll_update;
            LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llUpdate == null) {
                break missingId;
            }

            id = R.id.tv_transfer_adv;
            TextView tvTransferAdv = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferAdv == null) {
                break missingId;
            }

            id = R.id.tv_transfer_area;
            TextView tvTransferArea = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferArea == null) {
                break missingId;
            }

            id = R.id.tv_transfer_mode;
            TextView tvTransferMode = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferMode == null) {
                break missingId;
            }

            id = R.id.tv_transfer_section;
            TextView tvTransferSection = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferSection == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // Every view passed here was checked non-null above; the cast of rootView is where a
            // layout whose top element is not a LinearLayout would fail.
            return new ActivityTransferPubBinding((LinearLayout) rootView, btnDelete, btnRelease,
                    btnSave, btnUpdate, cb1, cb2, etContact, etPhone, etTitle, etTransferAcreage,
                    etTransferAddress, etTransferMoney, etTransferRent, flAddImg, ivCover, ivUpload,
                    ivUploadCover, llLocation, llTransferAdv, llTransferArea, llTransferMode,
                    llTransferSection, llUpdate, tvTransferAdv, tvTransferArea, tvTransferMode,
                    tvTransferSection, tvUpload);
        }
        // getResourceName turns the int id into its full resource name, so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here at bind time means a missing view is caught at once, instead of surfacing
        // later as a null dereference on one of the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
