/*
 * Binds the favourite decorations item layout: a ConstraintLayout root holding a CardView, a text
 * view, a linear layout and two image views. Both inflate overloads end in bind, which resolves
 * the five children one by one and constructs the binding only once all exist. Otherwise bind
 * throws a NullPointerException carrying the first missing view's resource name. The fields are
 * final and public, so a caller holding the instance reads the views directly with no further
 * lookups.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

public final class FavDecorationsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final AppCompatImageView checkBoxItem;

  @NonNull
  public final AppCompatTextView decorationTv;

  @NonNull
  public final LinearLayout menuAndCheckBoxLay;

  @NonNull
  public final ImageView menuIconIv;

  private FavDecorationsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull AppCompatImageView checkBoxItem,
      @NonNull AppCompatTextView decorationTv, @NonNull LinearLayout menuAndCheckBoxLay,
      @NonNull ImageView menuIconIv) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.checkBoxItem = checkBoxItem;
    this.decorationTv = decorationTv;
    this.menuAndCheckBoxLay = menuAndCheckBoxLay;
    this.menuIconIv = menuIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavDecorationsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavDecorationsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. If attachToParent is true the root is added
    // afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fav_decorations_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavDecorationsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cardView2, checkBoxItem, decorationTv, menuAndCheckBoxLay, menuIconIv. For
    // example, with menuAndCheckBoxLay absent, the first three succeed, id becomes
    // R.id.menuAndCheckBoxLay, and the break skips menuIconIv.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.checkBoxItem;
      AppCompatImageView checkBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItem == null) {
        break missingId;
      }

      id = R.id.decorationTv;
      AppCompatTextView decorationTv = ViewBindings.findChildViewById(rootView, id);
      if (decorationTv == null) {
        break missingId;
      }

      id = R.id.menuAndCheckBoxLay;
      LinearLayout menuAndCheckBoxLay = ViewBindings.findChildViewById(rootView, id);
      if (menuAndCheckBoxLay == null) {
        break missingId;
      }

      id = R.id.menuIconIv;
      ImageView menuIconIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIconIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other type.
      return new FavDecorationsItemLayoutBinding((ConstraintLayout) rootView, cardView2,
          checkBoxItem, decorationTv, menuAndCheckBoxLay, menuIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
