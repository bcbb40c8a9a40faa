/*
 * Gives typed access to the views of the fonts_items_layout tree, whose MaterialCardView root
 * holds three image views, a text view and an inner ConstraintLayout. Either inflate overload
 * builds the tree and passes it to bind. bind looks up the five required children in a fixed order
 * and returns an instance, or throws naming the first missing id. Fields are final and assigned
 * once, so a binding keeps pointing at the tree it was made from.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class FontsItemsLayoutBinding implements ViewBinding {
  /**
   * The root card; bind requires the passed view to be a MaterialCardView and casts it when
   * building the instance.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView circleIcon;

  @NonNull
  public final TextView fontNameText;

  @NonNull
  public final ConstraintLayout innerColoredLayout;

  @NonNull
  public final AppCompatImageView lockIcon;

  private FontsItemsLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView circleIcon,
      @NonNull TextView fontNameText, @NonNull ConstraintLayout innerColoredLayout,
      @NonNull AppCompatImageView lockIcon) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.circleIcon = circleIcon;
    this.fontNameText = fontNameText;
    this.innerColoredLayout = innerColoredLayout;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FontsItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached card with no container-derived layout params; the caller is
    // responsible for adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontsItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the card itself and parent only supplies layout params.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fonts_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontsItemsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw below the block; the return inside runs only when all
    // five views were found.
    missingId: {
      id = R.id.appCompatImageView;
      // A view carrying this id but of a different class fails with ClassCastException at this
      // assignment instead of breaking out.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.circleIcon;
      AppCompatImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.fontNameText;
      TextView fontNameText = ViewBindings.findChildViewById(rootView, id);
      if (fontNameText == null) {
        break missingId;
      }

      id = R.id.innerColoredLayout;
      ConstraintLayout innerColoredLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerColoredLayout == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView, even when every
      // child lookup succeeded.
      return new FontsItemsLayoutBinding((MaterialCardView) rootView, appCompatImageView, circleIcon,
          fontNameText, innerColoredLayout, lockIcon);
    }
    // id still holds the first lookup that came back null, so its resource name tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
