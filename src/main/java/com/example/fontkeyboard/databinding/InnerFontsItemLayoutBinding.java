package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.chip.Chip;

/**
 * A view binding class for the `inner_fonts_item_layout` layout.
 */
public final class InnerFontsItemLayoutBinding implements ViewBinding {

  // The root view of the layout. This is the view that is inflated when the layout is used.
  @NonNull
  private final ConstraintLayout rootView;

  // The `fontSelectBtnRvItem` view. This is a Chip that is used to select the font.
  @NonNull
  public final Chip fontSelectBtnRvItem;

  /**
   * Constructs a new `InnerFontsItemLayoutBinding` object.
   *
   * @param rootView the root view of the layout
   * @param fontSelectBtnRvItem the `fontSelectBtnRvItem` view
   */
  private InnerFontsItemLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Chip fontSelectBtnRvItem) {
    // fontSelectBtnRvItem is never null here; bind throws before construction if it is missing.
    this.rootView = rootView;
    this.fontSelectBtnRvItem = fontSelectBtnRvItem;
  }

  /**
   * Gets the root view of the layout.
   *
   * @return the root view of the layout
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new `InnerFontsItemLayoutBinding` object from the given layout inflater.
   *
   * @param inflater the layout inflater
   * @return a new `InnerFontsItemLayoutBinding` object
   */
  @NonNull
  public static InnerFontsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new `InnerFontsItemLayoutBinding` object from the given layout inflater.
   *
   * @param inflater the layout inflater
   * @param parent the parent view group
   * @param attachToParent whether to attach the root view to the parent view group
   * @return a new `InnerFontsItemLayoutBinding` object
   */
  @NonNull
  public static InnerFontsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ConstraintLayout root, not parent, and
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.inner_fonts_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new `InnerFontsItemLayoutBinding` object to the given root view.
   *
   * @param rootView the root view of the layout
   * @return a new `InnerFontsItemLayoutBinding` object
   */
  @NonNull
  public static InnerFontsItemLayoutBinding bind(@NonNull View rootView) {
    // With a single required view, a plain check replaces the labelled block used by bindings with
    // several views.
    int id = R.id.fontSelectBtnRvItem;
    Chip fontSelectBtnRvItem = ViewBindings.findChildViewById(rootView, id);
    if (fontSelectBtnRvItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The full resource name, such as com.example.fontkeyboard:id/fontSelectBtnRvItem,
      // identifies the absent view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new InnerFontsItemLayoutBinding((ConstraintLayout) rootView, fontSelectBtnRvItem);
  }
}
