/*
 * Gives a typed handle on the one child view of placeholder_ad_large. bind throws a
 * NullPointerException naming placeHolderView when the root has no such descendant.
 * ActivityMainBinding calls bind on its included incLayout view.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

/**
 * Binds placeholder_ad_large, the grey box shown while a native ad loads.
 */
public final class PlaceholderAdLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View placeHolderView;

  private PlaceholderAdLargeBinding(@NonNull FrameLayout rootView, @NonNull View placeHolderView) {
    this.rootView = rootView;
    this.placeHolderView = placeHolderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderAdLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_ad_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderAdLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeHolderView;
      // findChildViewById searches only the root's children and their descendants, so the
      // FrameLayout itself is never matched. A root that is not a ViewGroup yields null.
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new PlaceholderAdLargeBinding((FrameLayout) rootView, placeHolderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
