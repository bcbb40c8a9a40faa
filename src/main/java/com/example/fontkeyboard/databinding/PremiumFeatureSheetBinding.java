/*
 * Holds typed references to the five views of premium_feature_sheet: the cancel text, the font
 * display, the purchase button, the title and the unlock message. inflate builds the tree detached
 * and passes it to bind. bind checks each id in alphabetical field order. It either returns a full
 * binding or throws a NullPointerException naming the first missing view.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds premium_feature_sheet, the sheet shown when a locked item is chosen.
 */
public final class PremiumFeatureSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtnTv;

  @NonNull
  public final TextView fontForDisplay;

  @NonNull
  public final MaterialButton purchaseBtnLocked;

  @NonNull
  public final TextView titleMsg;

  @NonNull
  public final TextView unlockMsg;

  private PremiumFeatureSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtnTv, @NonNull TextView fontForDisplay,
      @NonNull MaterialButton purchaseBtnLocked, @NonNull TextView titleMsg,
      @NonNull TextView unlockMsg) {
    this.rootView = rootView;
    this.cancelBtnTv = cancelBtnTv;
    this.fontForDisplay = fontForDisplay;
    this.purchaseBtnLocked = purchaseBtnLocked;
    this.titleMsg = titleMsg;
    this.unlockMsg = unlockMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFeatureSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFeatureSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the layout. addView attaches it only
    // when asked, and then a null parent throws.
    View root = inflater.inflate(R.layout.premium_feature_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFeatureSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view. cancelBtnTv missing alone, or
    // together with unlockMsg, gives a message naming cancelBtnTv.
    missingId: {
      id = R.id.cancelBtnTv;
      TextView cancelBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnTv == null) {
        break missingId;
      }

      id = R.id.fontForDisplay;
      TextView fontForDisplay = ViewBindings.findChildViewById(rootView, id);
      if (fontForDisplay == null) {
        break missingId;
      }

      id = R.id.purchaseBtnLocked;
      MaterialButton purchaseBtnLocked = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtnLocked == null) {
        break missingId;
      }

      id = R.id.titleMsg;
      TextView titleMsg = ViewBindings.findChildViewById(rootView, id);
      if (titleMsg == null) {
        break missingId;
      }

      id = R.id.unlockMsg;
      TextView unlockMsg = ViewBindings.findChildViewById(rootView, id);
      if (unlockMsg == null) {
        break missingId;
      }

      // All five views were found, so each field is non-null. The root must be a ConstraintLayout,
      // or the cast throws.
      return new PremiumFeatureSheetBinding((ConstraintLayout) rootView, cancelBtnTv,
          fontForDisplay, purchaseBtnLocked, titleMsg, unlockMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
