/*
 * Binds the fonts_items_layout_second tree, which has a MaterialCardView root and the same five
 * child ids and view types as FontsItemsLayoutBinding, so the two bindings expose identical fields
 * for different layouts. The inflate overloads create the tree and delegate to bind. bind resolves
 * the children in order, then either wraps them in a new instance or throws an exception naming
 * the first id that is absent. All references are final, so a binding never changes which views it
 * points to.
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

public final class FontsItemsLayoutSecondBinding implements ViewBinding {
  /**
   * The card root returned by getRoot; bind casts the passed view to MaterialCardView to fill it.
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

  private FontsItemsLayoutSecondBinding(@NonNull MaterialCardView rootView,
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
  public static FontsItemsLayoutSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card without a container, so it has no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontsItemsLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card, not the container, as the return value, while a supplied parent still
    // shapes its layout params. Attaching happens through addView, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fonts_items_layout_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontsItemsLayoutSecondBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Each null result jumps past the return to the throw after this block. Lookups run top to
    // bottom, so when several views are missing, only the earliest id in this order is reported.
    missingId: {
      id = R.id.appCompatImageView;
      // Assigning the generic result to AppCompatImageView means a view of another class with this
      // id throws ClassCastException rather than breaking out.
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

      // Cast of the root happens only after all five children are found. A root that is not a
      // MaterialCardView then throws ClassCastException.
      return new FontsItemsLayoutSecondBinding((MaterialCardView) rootView, appCompatImageView,
          circleIcon, fontNameText, innerColoredLayout, lockIcon);
    }
    // Converts the failing id, still held in id, into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
