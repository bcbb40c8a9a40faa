/*
 * Holds typed references to the two views of activity_selected_font. bind checks includedToolbar
 * first and typingEt second, so when both are absent the thrown message names includedToolbar.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

/**
 * Binds activity_selected_font: the included toolbar and the text field.
 */
public final class ActivitySelectedFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding includedToolbar;

  @NonNull
  public final EditText typingEt;

  private ActivitySelectedFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding includedToolbar, @NonNull EditText typingEt) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.typingEt = typingEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; parent only supplies layout parameters here. parent
    // is added to only when attachToParent is true, which then needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_selected_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Wrapping the include also checks the toolbar's own views. That check can throw from
      // CustomToolbarBinding before typingEt is looked up.
      CustomToolbarBinding binding_includedToolbar = CustomToolbarBinding.bind(includedToolbar);

      id = R.id.typingEt;
      EditText typingEt = ViewBindings.findChildViewById(rootView, id);
      if (typingEt == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new ActivitySelectedFontBinding((ConstraintLayout) rootView, binding_includedToolbar,
          typingEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
