/*
 * Binds the dialog_moment_comment layout, whose root is a LinearLayout, to six typed child views:
 * a MyEditText, an ImageView, three TextViews and a RecyclerView. Both inflate overloads end in
 * bind. bind resolves each id under the root and either builds the binding or throws, naming the
 * id that failed. The binding keeps its views in final fields and adds no behaviour of its own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyEditText;

public final class DialogMomentCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText commentMoment;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogCommentNumber;

  @NonNull
  public final TextView emptyCommentText;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSend;

  /**
   * Private; every argument has already passed a null check in bind before this runs.
   */
  private DialogMomentCommentBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText commentMoment, @NonNull ImageView dialogClose,
      @NonNull TextView dialogCommentNumber, @NonNull TextView emptyCommentText,
      @NonNull RecyclerView rv, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.commentMoment = commentMoment;
    this.dialogClose = dialogClose;
    this.dialogCommentNumber = dialogCommentNumber;
    this.emptyCommentText = emptyCommentText;
    this.rv = rv;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root-level layout params of the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_moment_comment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    // A break from any lookup leaves the block with id set to the view that was not found, which
    // the code after the block turns into the exception message.
    missingId: {
      id = R.id.comment_moment;
      MyEditText commentMoment = ViewBindings.findChildViewById(rootView, id);
      if (commentMoment == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_comment_number;
      TextView dialogCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentNumber == null) {
        break missingId;
      }

      id = R.id.empty_comment_text;
      TextView emptyCommentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommentText == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new DialogMomentCommentBinding((LinearLayout) rootView, commentMoment, dialogClose,
          dialogCommentNumber, emptyCommentText, rv, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
