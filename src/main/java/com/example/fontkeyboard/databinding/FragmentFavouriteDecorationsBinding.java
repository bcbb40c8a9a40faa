/*
 * Wraps the fragment_favourite_decorations layout, whose only exposed view is its ConstraintLayout
 * root. inflate loads the layout and bind just checks and casts the root, with no child lookups.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.fontkeyboard.R;

public final class FragmentFavouriteDecorationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentFavouriteDecorationsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteDecorationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteDecorationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favourite_decorations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteDecorationsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would pass the cast
    // below and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new FragmentFavouriteDecorationsBinding((ConstraintLayout) rootView);
  }
}
