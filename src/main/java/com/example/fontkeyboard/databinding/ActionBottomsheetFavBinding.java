/*
 * Builds action_bottomsheet_fav and exposes its five TextViews, among them copyTextTvBs,
 * shareFavTvBs and selectAllBs, plus one View. Inflate creates the tree and passes its root to
 * bind. Bind resolves all six ids, stops at the first one that is absent, and reports it in a
 * NullPointerException.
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

public final class ActionBottomsheetFavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyTextTvBs;

  @NonNull
  public final TextView deleteTextTvBs;

  @NonNull
  public final TextView selectAllBs;

  @NonNull
  public final TextView shareFavTvBs;

  @NonNull
  public final TextView titleActions;

  @NonNull
  public final View view;

  /**
   * Reachable only from bind, so each instance holds six views that were found in the same tree as
   * rootView.
   */
  private ActionBottomsheetFavBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyTextTvBs, @NonNull TextView deleteTextTvBs,
      @NonNull TextView selectAllBs, @NonNull TextView shareFavTvBs, @NonNull TextView titleActions,
      @NonNull View view) {
    this.rootView = rootView;
    this.copyTextTvBs = copyTextTvBs;
    this.deleteTextTvBs = deleteTextTvBs;
    this.selectAllBs = selectAllBs;
    this.shareFavTvBs = shareFavTvBs;
    this.titleActions = titleActions;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBottomsheetFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBottomsheetFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given; the parent only shapes the
    // layout params, and the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bottomsheet_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBottomsheetFavBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.copyTextTvBs;
      // Lookups happen in the order of the fields, and each must succeed before the next is tried.
      TextView copyTextTvBs = ViewBindings.findChildViewById(rootView, id);
      if (copyTextTvBs == null) {
        break missingId;
      }

      id = R.id.deleteTextTvBs;
      TextView deleteTextTvBs = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextTvBs == null) {
        break missingId;
      }

      id = R.id.selectAllBs;
      TextView selectAllBs = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBs == null) {
        break missingId;
      }

      id = R.id.shareFavTvBs;
      TextView shareFavTvBs = ViewBindings.findChildViewById(rootView, id);
      if (shareFavTvBs == null) {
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

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActionBottomsheetFavBinding((ConstraintLayout) rootView, copyTextTvBs,
          deleteTextTvBs, selectAllBs, shareFavTvBs, titleActions, view);
    }
    // For example, if only view is absent, the five TextView lookups succeed first and the message
    // names id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
