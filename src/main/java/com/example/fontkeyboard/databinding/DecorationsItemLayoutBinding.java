/*
 * Binds the decorations item layout, whose ConstraintLayout root holds a CardView and an
 * AppCompatTextView. Either inflate overload ends in bind, which looks up both views under the
 * given root, card first. If one cannot be found, bind fails with a NullPointerException naming
 * the first missing view.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

public final class DecorationsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final AppCompatTextView decorationTv;

  private DecorationsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull AppCompatTextView decorationTv) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.decorationTv = decorationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent is honoured by the addView below, so
    // passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.decorations_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if cardView2 is found but decorationTv is not, id holds R.id.decorationTv when
    // the block is left, and that resource name ends the exception message.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.decorationTv;
      AppCompatTextView decorationTv = ViewBindings.findChildViewById(rootView, id);
      if (decorationTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new DecorationsItemLayoutBinding((ConstraintLayout) rootView, cardView2, decorationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
