/*
 * Exposes the views of the fragment_change_keyboard_keys_border layout: a Slider, two
 * MaterialCardViews, a RecyclerView and three TextViews under a ConstraintLayout root. The two
 * inflate overloads create the tree and pass it to bind. bind checks the seven required ids one by
 * one and either constructs the binding or throws a NullPointerException naming the first id that
 * was not found. Every field is final and set once in the private constructor, so the binding
 * stays fixed to the tree it came from.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public final class FragmentChangeKeyboardKeysBorderBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot. bind casts the given view to this type only
   * after all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider borderOpacitySlider;

  @NonNull
  public final MaterialCardView cardViewColors;

  @NonNull
  public final MaterialCardView cardViewTransp;

  @NonNull
  public final RecyclerView colorsRv;

  @NonNull
  public final TextView opacityText;

  @NonNull
  public final TextView tvColors;

  @NonNull
  public final TextView tvTransp;

  private FragmentChangeKeyboardKeysBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider borderOpacitySlider, @NonNull MaterialCardView cardViewColors,
      @NonNull MaterialCardView cardViewTransp, @NonNull RecyclerView colorsRv,
      @NonNull TextView opacityText, @NonNull TextView tvColors, @NonNull TextView tvTransp) {
    this.rootView = rootView;
    this.borderOpacitySlider = borderOpacitySlider;
    this.cardViewColors = cardViewColors;
    this.cardViewTransp = cardViewTransp;
    this.colorsRv = colorsRv;
    this.opacityText = opacityText;
    this.tvColors = tvColors;
    this.tvTransp = tvTransp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeKeyboardKeysBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree not attached to any container, so the root has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeKeyboardKeysBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of the container; a non-null parent
    // still supplies layout params. When attachToParent is true, parent must be non-null since
    // addView is invoked on it.
    View root = inflater.inflate(R.layout.fragment_change_keyboard_keys_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeKeyboardKeysBorderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks to the code after this block, which throws; the return inside
    // is reached only when all seven views exist. Because lookups run in this order, a layout
    // missing both colorsRv and tvTransp reports colorsRv.
    missingId: {
      id = R.id.borderOpacitySlider;
      // The generic lookup result is assigned as a Slider, so a different view class under this id
      // throws ClassCastException here rather than breaking out.
      Slider borderOpacitySlider = ViewBindings.findChildViewById(rootView, id);
      if (borderOpacitySlider == null) {
        break missingId;
      }

      id = R.id.cardViewColors;
      MaterialCardView cardViewColors = ViewBindings.findChildViewById(rootView, id);
      if (cardViewColors == null) {
        break missingId;
      }

      id = R.id.cardViewTransp;
      MaterialCardView cardViewTransp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransp == null) {
        break missingId;
      }

      id = R.id.colorsRv;
      RecyclerView colorsRv = ViewBindings.findChildViewById(rootView, id);
      if (colorsRv == null) {
        break missingId;
      }

      id = R.id.opacityText;
      TextView opacityText = ViewBindings.findChildViewById(rootView, id);
      if (opacityText == null) {
        break missingId;
      }

      id = R.id.tvColors;
      TextView tvColors = ViewBindings.findChildViewById(rootView, id);
      if (tvColors == null) {
        break missingId;
      }

      id = R.id.tvTransp;
      TextView tvTransp = ViewBindings.findChildViewById(rootView, id);
      if (tvTransp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast even though
      // every child was found.
      return new FragmentChangeKeyboardKeysBorderBinding((ConstraintLayout) rootView,
          borderOpacitySlider, cardViewColors, cardViewTransp, colorsRv, opacityText, tvColors,
          tvTransp);
    }
    // id still holds the lookup that failed; its resource name identifies the absent view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
