/*
 * Binds fragment_font: a ConstraintLayout root holding a RelativeLayout container and a TabLayout.
 * inflate reads the layout and passes its root to bind, which looks up both children and then
 * builds the binding. If either child is missing it throws a NullPointerException naming that
 * view's resource.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerFontFrag;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerFontFrag, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.containerFontFrag = containerFontFrag;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; the view is attached by addView below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * containerFontFrag is checked before tabLayout, so when both are missing the message names
   * containerFontFrag.
   */
  @NonNull
  public static FragmentFontBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.containerFontFrag;
      RelativeLayout containerFontFrag = ViewBindings.findChildViewById(rootView, id);
      if (containerFontFrag == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new FragmentFontBinding((ConstraintLayout) rootView, containerFontFrag, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
