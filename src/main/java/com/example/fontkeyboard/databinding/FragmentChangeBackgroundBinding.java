/*
 * Wraps the fragment_change_background layout, whose root is itself the RecyclerView. Both getRoot
 * and customizeBgRv therefore return one object, and bind performs no child lookups.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.fontkeyboard.R;

public final class FragmentChangeBackgroundBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView customizeBgRv;

  private FragmentChangeBackgroundBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView customizeBgRv) {
    this.rootView = rootView;
    this.customizeBgRv = customizeBgRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RecyclerView itself; parent only contributes layout params,
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeBackgroundBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and build a binding whose fields are
    // both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for, so a root of any other type throws
    // ClassCastException.
    RecyclerView customizeBgRv = (RecyclerView) rootView;

    return new FragmentChangeBackgroundBinding((RecyclerView) rootView, customizeBgRv);
  }
}
