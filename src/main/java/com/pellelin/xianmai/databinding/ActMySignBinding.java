/*
 * Binds the act_my_sign layout to typed final fields: a LinearLayout root holding fifteen
 * TextViews. Callers either go through inflate, which inflates the layout and hands its root to
 * bind, or call bind directly on a root that is already inflated. bind finds every child by ID
 * before the constructor runs. A built instance therefore always has each field set, and if any
 * child is absent bind throws instead of returning a partial object. Instances keep no other
 * state.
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

public final class ActMySignBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is set once in the constructor and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlreadyEarnMoney;

  /**
   * tvGetCoin1 to tvGetCoin7 map to tv_get_coin_1 through tv_get_coin_7 in the same numeric order,
   * so suffix n in the field name matches suffix n in the layout ID.
   */
  @NonNull
  public final TextView tvGetCoin1;

  @NonNull
  public final TextView tvGetCoin2;

  @NonNull
  public final TextView tvGetCoin3;

  @NonNull
  public final TextView tvGetCoin4;

  @NonNull
  public final TextView tvGetCoin5;

  @NonNull
  public final TextView tvGetCoin6;

  @NonNull
  public final TextView tvGetCoin7;

  @NonNull
  public final TextView tvIsDownloadMoney;

  @NonNull
  public final TextView tvIsFeedback;

  @NonNull
  public final TextView tvIsLookBackmoneyMoney;

  @NonNull
  public final TextView tvIsLookCoinMoney;

  @NonNull
  public final TextView tvIsLookProductMoney;

  @NonNull
  public final TextView tvIsOrderMoney;

  @NonNull
  public final TextView tvIsShareMoney;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * All fifteen views share the TextView type, so the compiler cannot catch two arguments swapped
   * here or in bind's call. Keep the parameter order and the call order identical.
   */
  private ActMySignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlreadyEarnMoney,
      @NonNull TextView tvGetCoin1, @NonNull TextView tvGetCoin2, @NonNull TextView tvGetCoin3,
      @NonNull TextView tvGetCoin4, @NonNull TextView tvGetCoin5, @NonNull TextView tvGetCoin6,
      @NonNull TextView tvGetCoin7, @NonNull TextView tvIsDownloadMoney,
      @NonNull TextView tvIsFeedback, @NonNull TextView tvIsLookBackmoneyMoney,
      @NonNull TextView tvIsLookCoinMoney, @NonNull TextView tvIsLookProductMoney,
      @NonNull TextView tvIsOrderMoney, @NonNull TextView tvIsShareMoney) {
    this.rootView = rootView;
    this.tvAlreadyEarnMoney = tvAlreadyEarnMoney;
    this.tvGetCoin1 = tvGetCoin1;
    this.tvGetCoin2 = tvGetCoin2;
    this.tvGetCoin3 = tvGetCoin3;
    this.tvGetCoin4 = tvGetCoin4;
    this.tvGetCoin5 = tvGetCoin5;
    this.tvGetCoin6 = tvGetCoin6;
    this.tvGetCoin7 = tvGetCoin7;
    this.tvIsDownloadMoney = tvIsDownloadMoney;
    this.tvIsFeedback = tvIsFeedback;
    this.tvIsLookBackmoneyMoney = tvIsLookBackmoneyMoney;
    this.tvIsLookCoinMoney = tvIsLookCoinMoney;
    this.tvIsLookProductMoney = tvIsLookProductMoney;
    this.tvIsOrderMoney = tvIsOrderMoney;
    this.tvIsShareMoney = tvIsShareMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMySignBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout_ attributes have nothing to resolve against
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the returned root is
    // the layout's own root and not parent. parent is still passed so the layout params fit its
    // type.
    View root = inflater.inflate(R.layout.act_my_sign, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMySignBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call while id
    // still holds the failing ID. For example, if tv_get_coin_3 is absent, id ends as
    // R.id.tv_get_coin_3, the lookups for tv_get_coin_4 onward never run, and the message names
    // that ID.
    missingId: {
      id = R.id.tv_already_earn_money;
      TextView tvAlreadyEarnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyEarnMoney == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_1;
      TextView tvGetCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin1 == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_2;
      TextView tvGetCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_3;
      TextView tvGetCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin3 == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_4;
      TextView tvGetCoin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin4 == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_5;
      TextView tvGetCoin5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin5 == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_6;
      TextView tvGetCoin6 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin6 == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_7;
      TextView tvGetCoin7 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin7 == null) {
        break missingId;
      }

      id = R.id.tv_is_download_money;
      TextView tvIsDownloadMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDownloadMoney == null) {
        break missingId;
      }

      id = R.id.tv_is_feedback;
      TextView tvIsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFeedback == null) {
        break missingId;
      }

      id = R.id.tv_is_look_backmoney_money;
      TextView tvIsLookBackmoneyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLookBackmoneyMoney == null) {
        break missingId;
      }

      id = R.id.tv_is_look_coin_money;
      TextView tvIsLookCoinMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLookCoinMoney == null) {
        break missingId;
      }

      id = R.id.tv_is_look_product_money;
      TextView tvIsLookProductMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLookProductMoney == null) {
        break missingId;
      }

      id = R.id.tv_is_order_money;
      TextView tvIsOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_is_share_money;
      TextView tvIsShareMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIsShareMoney == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActMySignBinding((LinearLayout) rootView, tvAlreadyEarnMoney, tvGetCoin1,
          tvGetCoin2, tvGetCoin3, tvGetCoin4, tvGetCoin5, tvGetCoin6, tvGetCoin7, tvIsDownloadMoney,
          tvIsFeedback, tvIsLookBackmoneyMoney, tvIsLookCoinMoney, tvIsLookProductMoney,
          tvIsOrderMoney, tvIsShareMoney);
    }
    // getResourceName gives the full name in package:type/entry form, which for the example above
    // ends in id/tv_get_coin_3. It throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
