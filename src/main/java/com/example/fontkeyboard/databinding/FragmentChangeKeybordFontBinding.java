/*
 * Binds the fragment_change_keybord_font layout, a ConstraintLayout root containing one
 * MaterialCardView, two RecyclerViews and two TextViews. Either inflate overload builds the tree
 * and delegates to bind. bind looks up the five required ids in a fixed order, then returns a new
 * binding or throws naming the first missing id. The same colorsRv, cardViewColors and tvColors
 * ids are also resolved by FragmentChangeKeyboardKeysBorderBinding, so each binding finds those
 * views within its own tree.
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

public final class FragmentChangeKeybordFontBinding implements ViewBinding {
  /**
   * Root layout returned by getRoot; bind casts the passed view to ConstraintLayout when
   * constructing the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewColors;

  @NonNull
  public final RecyclerView colorsRv;

  @NonNull
  public final RecyclerView fontStyleRv;

  @NonNull
  public final TextView tvColors;

  @NonNull
  public final TextView tvFontStyle;

  private FragmentChangeKeybordFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewColors, @NonNull RecyclerView colorsRv,
      @NonNull RecyclerView fontStyleRv, @NonNull TextView tvColors, @NonNull TextView tvFontStyle) {
    this.rootView = rootView;
    this.cardViewColors = cardViewColors;
    this.colorsRv = colorsRv;
    this.fontStyleRv = fontStyleRv;
    this.tvColors = tvColors;
    this.tvFontStyle = tvFontStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeKeybordFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, with no container-derived layout params; the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeKeybordFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the root rather than the container is returned, and parent only provides layout
    // params. attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_change_keybord_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeKeybordFontBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block; only when all five succeed does the
    // return run, and the earliest missing id in this order is the one reported.
    missingId: {
      id = R.id.cardViewColors;
      MaterialCardView cardViewColors = ViewBindings.findChildViewById(rootView, id);
      if (cardViewColors == null) {
        break missingId;
      }

      id = R.id.colorsRv;
      RecyclerView colorsRv = ViewBindings.findChildViewById(rootView, id);
      if (colorsRv == null) {
        break missingId;
      }

      id = R.id.fontStyleRv;
      // The result is assigned as a RecyclerView, so a view of another class under this id throws
      // ClassCastException rather than counting as missing.
      RecyclerView fontStyleRv = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleRv == null) {
        break missingId;
      }

      id = R.id.tvColors;
      TextView tvColors = ViewBindings.findChildViewById(rootView, id);
      if (tvColors == null) {
        break missingId;
      }

      id = R.id.tvFontStyle;
      TextView tvFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvFontStyle == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentChangeKeybordFontBinding((ConstraintLayout) rootView, cardViewColors,
          colorsRv, fontStyleRv, tvColors, tvFontStyle);
    }
    // Turns the id of the failed lookup into its resource name so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
