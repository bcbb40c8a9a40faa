/*
 * Builds action_bottomsheet_enablekeyboard and gives typed references to its four TextViews and
 * three plain Views, including enableKeyboardButtonEk and cancelBtnEk. Both inflate overloads end
 * in bind, which checks each required child in declaration order and builds the holder only when
 * all seven exist. Otherwise it throws, naming the first missing id.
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

public final class ActionBottomsheetEnablekeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtnEk;

  @NonNull
  public final TextView deleteTextTvBs;

  @NonNull
  public final TextView enableKeyboardButtonEk;

  @NonNull
  public final TextView titleActions;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, after every argument has been found non-null. The fields are never
   * reassigned afterwards.
   */
  private ActionBottomsheetEnablekeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtnEk, @NonNull TextView deleteTextTvBs,
      @NonNull TextView enableKeyboardButtonEk, @NonNull TextView titleActions, @NonNull View view,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.cancelBtnEk = cancelBtnEk;
    this.deleteTextTvBs = deleteTextTvBs;
    this.enableKeyboardButtonEk = enableKeyboardButtonEk;
    this.titleActions = titleActions;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBottomsheetEnablekeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is not
    // attached; the caller must place getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBottomsheetEnablekeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below does the attaching, which keeps bind
    // working on the root itself rather than on the parent.
    View root = inflater.inflate(R.layout.action_bottomsheet_enablekeyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBottomsheetEnablekeyboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the earliest one
      // here appears in the exception.
      id = R.id.cancelBtnEk;
      TextView cancelBtnEk = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnEk == null) {
        break missingId;
      }

      id = R.id.deleteTextTvBs;
      TextView deleteTextTvBs = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextTvBs == null) {
        break missingId;
      }

      id = R.id.enableKeyboardButtonEk;
      TextView enableKeyboardButtonEk = ViewBindings.findChildViewById(rootView, id);
      if (enableKeyboardButtonEk == null) {
        break missingId;
      }

      id = R.id.titleActions;
      TextView titleActions = ViewBindings.findChildViewById(rootView, id);
      if (titleActions == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching getRoot's declared return
      // type.
      return new ActionBottomsheetEnablekeyboardBinding((ConstraintLayout) rootView, cancelBtnEk,
          deleteTextTvBs, enableKeyboardButtonEk, titleActions, view, view2, view3);
    }
    // getResourceName turns the failing int id into a readable name such as one ending in
    // id/view2, which makes the exception point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
