/*
 * Holds typed references to the three image views of themes_grid_item_layout. bind looks for
 * lockIcon, themeIv and tickThemeSelected in that order under the given root. It throws a
 * NullPointerException naming the first one that is absent, so a caller holding a binding can use
 * all three without null checks.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

/**
 * Binds themes_grid_item_layout: a preview image with a selection tick and a lock mark.
 */
public final class ThemesGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final AppCompatImageView themeIv;

  @NonNull
  public final AppCompatImageView tickThemeSelected;

  private ThemesGridItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView lockIcon, @NonNull AppCompatImageView themeIv,
      @NonNull AppCompatImageView tickThemeSelected) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
    this.themeIv = themeIv;
    this.tickThemeSelected = tickThemeSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemesGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemesGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies the item's layout parameters unless
    // attachToParent is true. Attaching needs that parent to be non-null.
    View root = inflater.inflate(R.layout.themes_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemesGridItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ViewGroup has no children to search, so the first lookup returns null
      // and the message names lockIcon.
      id = R.id.lockIcon;
      AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.themeIv;
      AppCompatImageView themeIv = ViewBindings.findChildViewById(rootView, id);
      if (themeIv == null) {
        break missingId;
      }

      id = R.id.tickThemeSelected;
      AppCompatImageView tickThemeSelected = ViewBindings.findChildViewById(rootView, id);
      if (tickThemeSelected == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout; the cast throws otherwise.
      return new ThemesGridItemLayoutBinding((ConstraintLayout) rootView, lockIcon, themeIv,
          tickThemeSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
