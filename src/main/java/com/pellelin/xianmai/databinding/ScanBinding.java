/*
 * Holds the two views of the scan layout, a SurfaceView preview and a ViewfinderView overlay,
 * under a FrameLayout root. Inflating goes through bind, which finds both views by id and
 * constructs the holder, or throws naming the first id it could not find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public final class ScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ScanBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView previewView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the view by hand keeps attachment optional while still letting
    // a non-null parent supply layout parameters.
    View root = inflater.inflate(R.layout.scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when both views are absent only preview_view is reported.
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, R.id.preview_view);
      if (previewView == null) {
        id = R.id.preview_view;
        break missingId;
      }
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, R.id.viewfinder_view);
      if (viewfinderView == null) {
        id = R.id.viewfinder_view;
        break missingId;
      }
      return new ScanBinding((FrameLayout) rootView, previewView, viewfinderView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
