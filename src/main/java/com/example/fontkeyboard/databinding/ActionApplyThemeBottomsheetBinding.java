/*
 * Builds action_apply_theme_bottomsheet and gives typed, non-null references to its four TextViews
 * and three plain Views. Instances come only from inflate or bind. Inflate builds the view tree
 * and passes it to bind, which looks up each child by id in a fixed order and then either builds
 * the holder or throws. Every field is final and points into the same tree that getRoot returns.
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

public final class ActionApplyThemeBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyThemeTv;

  @NonNull
  public final TextView cancelBtnAT;

  @NonNull
  public final TextView deleteTextTvBs;

  @NonNull
  public final TextView titleActions;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so every instance has passed the lookups in bind first; that is what backs the
   * NonNull promise on each public field.
   */
  private ActionApplyThemeBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyThemeTv, @NonNull TextView cancelBtnAT,
      @NonNull TextView deleteTextTvBs, @NonNull TextView titleActions, @NonNull View view,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.applyThemeTv = applyThemeTv;
    this.cancelBtnAT = cancelBtnAT;
    this.deleteTextTvBs = deleteTextTvBs;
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
  public static ActionApplyThemeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionApplyThemeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit that parent's type;
    // attaching is left to the explicit addView below, so attachToParent set to true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.action_apply_theme_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionApplyThemeBottomsheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.applyThemeTv;
      // The result type is inferred from the declared local type, so if the layout gives this id
      // to something that is not a TextView, the assignment throws ClassCastException before the
      // null check runs.
      TextView applyThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (applyThemeTv == null) {
        break missingId;
      }

      id = R.id.cancelBtnAT;
      TextView cancelBtnAT = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnAT == null) {
        break missingId;
      }

      id = R.id.deleteTextTvBs;
      TextView deleteTextTvBs = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextTvBs == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActionApplyThemeBottomsheetBinding((ConstraintLayout) rootView, applyThemeTv,
          cancelBtnAT, deleteTextTvBs, titleActions, view, view2, view3);
    }
    // Reached only through a break, so id names the first lookup that failed. For example, if
    // applyThemeTv and cancelBtnAT are present but deleteTextTvBs is not, the message ends with
    // the resource name for id/deleteTextTvBs, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
