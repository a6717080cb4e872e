/*
 * Binds the item_goods_detail_pinjia layout, a MyLinearLayout root holding a circular avatar
 * image, another image view and two text views, to typed fields. inflate builds the view tree and
 * passes it to bind. bind looks up the four children in a fixed order and either returns a holder
 * whose fields are all non-null or throws, naming the first id it could not find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGoodsDetailPinjiaBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so callers get that class's API
   * directly without a cast.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  private ItemGoodsDetailPinjiaBinding(@NonNull MyLinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivGoodsImg,
      @NonNull TextView tvContent, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGoodsImg = ivGoodsImg;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailPinjiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailPinjiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root gets parent's layout params without being added; the
    // explicit addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_detail_pinjia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailPinjiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the labeled block report which lookup
      // failed.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemGoodsDetailPinjiaBinding((MyLinearLayout) rootView, ivAvatar, ivGoodsImg,
          tvContent, tvNickName);
    }
    // For example, if tv_content is absent, ivAvatar and ivGoodsImg are found, id is left at
    // R.id.tv_content, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
