/*
 * Binds the contract preview layout: a PDFView, two MyTextView children for the page count and
 * contract creation, and the title bar. inflate builds the tree from
 * R.layout.activity_preview_contract and bind finds each child in turn, wrapping the title bar in
 * a TitleBarBinding. Every lookup must succeed before the constructor runs; the first absent child
 * ends the search with a NullPointerException carrying its resource name.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.customview.MyTextView;

public final class ActivityPreviewContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView createContract;

  @NonNull
  public final MyTextView pageCount;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityPreviewContractBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView createContract, @NonNull MyTextView pageCount, @NonNull PDFView pdfView,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.createContract = createContract;
    this.pageCount = pageCount;
    this.pdfView = pdfView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; attaching happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewContractBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.create_contract;
      MyTextView createContract = ViewBindings.findChildViewById(rootView, id);
      if (createContract == null) {
        break missingId;
      }

      id = R.id.page_count;
      MyTextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      // Nothing here loads a document into pdfView; the binding only stores the reference.
      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // Both text children and the PDFView keep their declared types, while the root is cast to
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityPreviewContractBinding((LinearLayout) rootView, createContract, pageCount,
          pdfView, binding_titleBar);
    }
    // The message uses the resource name of the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
