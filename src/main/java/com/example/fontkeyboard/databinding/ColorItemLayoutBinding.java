/*
 * Gives typed access to the color item layout: a ConstraintLayout root with one MaterialButton.
 * inflate creates the view tree and forwards it to bind, which finds the button and throws if it
 * is absent.
 */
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
import com.google.android.material.button.MaterialButton;

public final class ColorItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton colorItemBtn;

  private ColorItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton colorItemBtn) {
    this.rootView = rootView;
    this.colorItemBtn = colorItemBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent only afterwards,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.color_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the button is missing, control leaves this block with id still holding the button's id,
    // and that id's resource name goes into the NullPointerException message.
    missingId: {
      id = R.id.colorItemBtn;
      MaterialButton colorItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorItemBtn == null) {
        break missingId;
      }

      return new ColorItemLayoutBinding((ConstraintLayout) rootView, colorItemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
