/*
 * Builds activity_enable_keyboard and exposes its inner ConstraintLayout, enableKeyboardBtn
 * MaterialButton, illu ImageView and three TextViews. Both inflate paths pass the root to bind.
 * Bind checks each of the six children in order and builds the holder only when all are present,
 * so none of the public fields can be null.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityEnableKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialButton enableKeyboardBtn;

  @NonNull
  public final ImageView illu;

  @NonNull
  public final TextView pleaseChec;

  @NonNull
  public final TextView settingUp;

  @NonNull
  public final TextView switchToF;

  /**
   * Private and called only from bind, once all six views have been found; every field is final.
   */
  private ActivityEnableKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton enableKeyboardBtn,
      @NonNull ImageView illu, @NonNull TextView pleaseChec, @NonNull TextView settingUp,
      @NonNull TextView switchToF) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.enableKeyboardBtn = enableKeyboardBtn;
    this.illu = illu;
    this.pleaseChec = pleaseChec;
    this.settingUp = settingUp;
    this.switchToF = switchToF;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent argument only sets the root's layout params,
    // and the addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_enable_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableKeyboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.enableKeyboardBtn;
      MaterialButton enableKeyboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableKeyboardBtn == null) {
        break missingId;
      }

      id = R.id.illu;
      ImageView illu = ViewBindings.findChildViewById(rootView, id);
      if (illu == null) {
        break missingId;
      }

      // The layout ids please_chec, setting_up_ and switch_to_f differ in form from the field
      // names pleaseChec, settingUp and switchToF; search the XML for the ids.
      id = R.id.please_chec;
      TextView pleaseChec = ViewBindings.findChildViewById(rootView, id);
      if (pleaseChec == null) {
        break missingId;
      }

      id = R.id.setting_up_;
      TextView settingUp = ViewBindings.findChildViewById(rootView, id);
      if (settingUp == null) {
        break missingId;
      }

      id = R.id.switch_to_f;
      TextView switchToF = ViewBindings.findChildViewById(rootView, id);
      if (switchToF == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, separate from the
      // inner constraintLayout child looked up first.
      return new ActivityEnableKeyboardBinding((ConstraintLayout) rootView, constraintLayout,
          enableKeyboardBtn, illu, pleaseChec, settingUp, switchToF);
    }
    // For example, if illu is missing, constraintLayout and enableKeyboardBtn are found first and
    // the message names id/illu; the later TextView ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
