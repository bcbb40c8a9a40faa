/*
 * Builds activity_decorations_test and exposes the included toolbar as a nested
 * CustomToolbarBinding together with the typingEt edit field. Bind looks up the toolbar, wraps it,
 * then looks up typingEt, and builds the holder only if both exist.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

public final class ActivityDecorationsTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding includedToolbar;

  @NonNull
  public final AppCompatEditText typingEt;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private ActivityDecorationsTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding includedToolbar, @NonNull AppCompatEditText typingEt) {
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
  public static ActivityDecorationsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_decorations_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationsTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The wrapping happens before typingEt is looked up, so the toolbar's own children are
      // resolved first.
      CustomToolbarBinding binding_includedToolbar = CustomToolbarBinding.bind(includedToolbar);

      id = R.id.typingEt;
      // Typed as AppCompatEditText by inference, so a plain EditText or other view under this id
      // throws ClassCastException at the assignment.
      AppCompatEditText typingEt = ViewBindings.findChildViewById(rootView, id);
      if (typingEt == null) {
        break missingId;
      }

      return new ActivityDecorationsTestBinding((ConstraintLayout) rootView, binding_includedToolbar,
          typingEt);
    }
    // id names whichever of the two lookups failed first, for example id/typingEt when only the
    // edit field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
