/*
 * Binds the fragment_customize layout: a ConstraintLayout root with a handle button, a
 * TextKeyboardView preview, a LinearLayout, a TabLayout and a ViewPager2. inflate loads the layout
 * and delegates to bind, which finds each of the five children once and hands them to the private
 * constructor; the fields are final and non-null afterwards. Binding fails with a
 * NullPointerException naming the first id that has no matching child.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.fontkeyboard.R;
import com.google.android.material.tabs.TabLayout;

import dev.garroren.florisboard.ime.text.keyboard.TextKeyboardView;

public final class FragmentCustomizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton keyboardHandle;

  @NonNull
  public final TextKeyboardView keyboardPreview;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final TabLayout tabLayoutCustomize;

  @NonNull
  public final ViewPager2 viewPagerCustomize;

  /**
   * Stores the views bind located; bind is its only caller, so no argument is null.
   */
  private FragmentCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton keyboardHandle, @NonNull TextKeyboardView keyboardPreview,
      @NonNull LinearLayout previewLayout, @NonNull TabLayout tabLayoutCustomize,
      @NonNull ViewPager2 viewPagerCustomize) {
    this.rootView = rootView;
    this.keyboardHandle = keyboardHandle;
    this.keyboardPreview = keyboardPreview;
    this.previewLayout = previewLayout;
    this.tabLayoutCustomize = tabLayoutCustomize;
    this.viewPagerCustomize = viewPagerCustomize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to build layout params during inflation; attaching happens through addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from keyboard_handle to viewPagerCustomize, stopping at the first null; each
   * search covers the root's descendants, never the root itself.
   */
  @NonNull
  public static FragmentCustomizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.keyboard_handle;
      ImageButton keyboardHandle = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHandle == null) {
        break missingId;
      }

      id = R.id.keyboard_preview;
      TextKeyboardView keyboardPreview = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPreview == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutCustomize;
      TabLayout tabLayoutCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCustomize == null) {
        break missingId;
      }

      id = R.id.viewPagerCustomize;
      ViewPager2 viewPagerCustomize = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCustomize == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups passed.
      return new FragmentCustomizeBinding((ConstraintLayout) rootView, keyboardHandle,
          keyboardPreview, previewLayout, tabLayoutCustomize, viewPagerCustomize);
    }
    // Reached only through break, with id left at the failing lookup, e.g. R.id.previewLayout when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
