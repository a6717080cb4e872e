/*
 * Binds the EditText and two TextViews of the activity_reach layout to final fields under a
 * LinearLayout root, either by inflating the layout or by binding an existing root. bind looks up
 * the three ids in turn. It throws, naming the first absent one, instead of returning a partial
 * object.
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

public final class ActivityReachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRechMoney;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRechSure;

  /**
   * Only bind calls this, after all three views were found.
   */
  private ActivityReachBinding(@NonNull LinearLayout rootView, @NonNull EditText etRechMoney,
      @NonNull TextView tvBalance, @NonNull TextView tvRechSure) {
    this.rootView = rootView;
    this.etRechMoney = etRechMoney;
    this.tvBalance = tvBalance;
    this.tvRechSure = tvRechSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater never adds the view; the add below is done by
    // hand.
    View root = inflater.inflate(R.layout.activity_reach, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReachBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id outlives the labeled block so the message can name the failing lookup. If only
    // et_rech_money were found, id holds R.id.tv_balance, and tv_rech_sure is never checked.
    missingId: {
      id = R.id.et_rech_money;
      EditText etRechMoney = ViewBindings.findChildViewById(rootView, id);
      if (etRechMoney == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_rech_sure;
      TextView tvRechSure = ViewBindings.findChildViewById(rootView, id);
      if (tvRechSure == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityReachBinding((LinearLayout) rootView, etRechMoney, tvBalance, tvRechSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
