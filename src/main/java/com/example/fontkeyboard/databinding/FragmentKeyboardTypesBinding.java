package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

/**
 * A view binding class for the `fragment_keyboard_types` layout.
 */
public final class FragmentKeyboardTypesBinding implements ViewBinding {

  // The root view of the layout. This is the view that is inflated when the layout is used.
  @NonNull
  private final ConstraintLayout rootView;

  // References to the views in the layout.
  @NonNull
  public final AppCompatTextView azertyBtn;

  /**
   * The three key-layout views are looked up in the order azerty, qwerty, qwertz, so a layout
   * missing several of them reports azertyBtn first.
   */
  @NonNull
  public final AppCompatTextView qwertyBtn;

  @NonNull
  public final AppCompatTextView qwertzBtn;

  /**
   * Initializes the binding with the given root view and views.
   *
   * @param rootView The root view of the layout.
   * @param azertyBtn The view with the id `azertyBtn`.
   * @param qwertyBtn The view with the id `qwertyBtn`.
   * @param qwertzBtn The view with the id `qwertzBtn`.
   */
  private FragmentKeyboardTypesBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView azertyBtn,
      @NonNull AppCompatTextView qwertyBtn,
      @NonNull AppCompatTextView qwertzBtn) {
    this.rootView = rootView;
    this.azertyBtn = azertyBtn;
    this.qwertyBtn = qwertyBtn;
    this.qwertzBtn = qwertzBtn;
  }

  /**
   * Gets the root view of the layout.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds the views in the layout to this object.
   *
   * @param inflater The layout inflater.
   * @return The binding object.
   */
  @NonNull
  public static FragmentKeyboardTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds the views in the layout to this object.
   *
   * @param inflater The layout inflater.
   * @param parent The parent view group.
   * @param attachToParent Whether the inflated views should be attached to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static FragmentKeyboardTypesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // which is what bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_keyboard_types, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout to this object.
   *
   * @param rootView The root view of the layout.
   * @return The binding object.
   */
  @NonNull
  public static FragmentKeyboardTypesBinding bind(@NonNull View rootView) {
    // Find the views in the layout.
    int id;
    // id is set before every lookup, so breaking out leaves it holding the first view not found
    // and skips the rest. The root must also be a ConstraintLayout, or the cast below throws
    // ClassCastException.
    missingId: {
      id = R.id.azertyBtn;
      AppCompatTextView azertyBtn = ViewBindings.findChildViewById(rootView, id);
      if (azertyBtn == null) {
        break missingId;
      }

      id = R.id.qwertyBtn;
      AppCompatTextView qwertyBtn = ViewBindings.findChildViewById(rootView, id);
      if (qwertyBtn == null) {
        break missingId;
      }

      id = R.id.qwertzBtn;
      AppCompatTextView qwertzBtn = ViewBindings.findChildViewById(rootView, id);
      if (qwertzBtn == null) {
        break missingId;
      }

      // If all views are found, return the binding object.
      return new FragmentKeyboardTypesBinding((ConstraintLayout) rootView, azertyBtn, qwertyBtn,
          qwertzBtn);
    }

    // If any of the views are missing, throw an exception.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as com.example.fontkeyboard:id/qwertyBtn,
    // instead of the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
