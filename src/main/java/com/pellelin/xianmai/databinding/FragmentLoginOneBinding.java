/*
 * Binds the fragment_login_one layout: a LinearLayout root with a custom text view, a CheckBox, a
 * plain and a custom edit field, and three text views. The inflate methods create the tree and
 * call bind. bind fetches all seven children by id in a set order. If any is missing, it throws
 * NullPointerException naming the first absent id; otherwise it returns a binding holding final
 * references to all of them.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyEditText;
import com.github.customview.MyTextView;

/**
 * A view binding class for the layout file `res/layout/fragment_login_one.xml`. Note that to create
 * an instance of this class for an inflated View, use `FragmentLoginOneBinding.bind(yourView)`. To
 * create a new instance for a dynamically inflated View, use
 * `FragmentLoginOneBinding.inflate(yourInflater)`.
 */
public final class FragmentLoginOneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTextView btnLogin;

    @NonNull
    public final CheckBox cbRegister;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final MyEditText etPhone;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLinkXieyi;

    @NonNull
    public final TextView tvLinkYszc;

    /**
     * Only bind calls this, and only after all seven views were found, so no field is ever null.
     * Several parameters share the TextView type, so the argument order in bind must match.
     */
    private FragmentLoginOneBinding(@NonNull LinearLayout rootView, @NonNull MyTextView btnLogin,
                                    @NonNull CheckBox cbRegister, @NonNull EditText etCode,
                                    @NonNull MyEditText etPhone, @NonNull TextView tvGetCode, @NonNull TextView tvLinkXieyi,
                                    @NonNull TextView tvLinkYszc) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbRegister = cbRegister;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvGetCode = tvGetCode;
        this.tvLinkXieyi = tvLinkXieyi;
        this.tvLinkYszc = tvLinkYszc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither given LayoutParams from a container
        // nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginOneBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent because attachToRoot is false; attaching, if
        // wanted, is done just below.
        View root = inflater.inflate(R.layout.fragment_login_one, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginOneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The order is btn_login, cb_register, et_code, et_phone, tv_get_code, tv_link_xieyi,
            // tv_link_yszc. For example, with et_code and tv_link_yszc both absent, the message
            // names et_code.
            id = R.id.btn_login;
            MyTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cb_register;
            CheckBox cbRegister = ViewBindings.findChildViewById(rootView, id);
            if (cbRegister == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            MyEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_link_xieyi;
            TextView tvLinkXieyi = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkXieyi == null) {
                break missingId;
            }

            id = R.id.tv_link_yszc;
            TextView tvLinkYszc = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkYszc == null) {
                break missingId;
            }

            // Runs only when every lookup found a view.
            return new FragmentLoginOneBinding((LinearLayout) rootView, btnLogin, cbRegister, etCode,
                    etPhone, tvGetCode, tvLinkXieyi, tvLinkYszc);
        }
        // The resource name has the form <package>:id/<entry>, for example ending in id/et_code.
        // getResourceName throws Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
