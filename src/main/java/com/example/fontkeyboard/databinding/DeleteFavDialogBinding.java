/*
 * Binds the delete favourites dialog layout: a CardView root with four TextViews and two plain
 * Views. bind checks six ids in turn and builds the instance only when all six are found. The
 * inflate overloads create the view tree and pass it to bind, and getRoot hands back the card for
 * the caller to place.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

public final class DeleteFavDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelBtnTv;

  @NonNull
  public final TextView deletBtnTv;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field or view3.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  private DeleteFavDialogBinding(@NonNull CardView rootView, @NonNull TextView cancelBtnTv,
      @NonNull TextView deletBtnTv, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull View view, @NonNull View view3) {
    this.rootView = rootView;
    this.cancelBtnTv = cancelBtnTv;
    this.deletBtnTv = deletBtnTv;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.view = view;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteFavDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are left to whatever later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteFavDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The check below adds the root to parent
    // instead.
    View root = inflater.inflate(R.layout.delete_fav_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteFavDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancelBtnTv, deletBtnTv, textView4, textView5, view, view3. id
    // tracks the current one, so the message after the block names the first absent view.
    missingId: {
      id = R.id.cancelBtnTv;
      TextView cancelBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnTv == null) {
        break missingId;
      }

      id = R.id.deletBtnTv;
      TextView deletBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (deletBtnTv == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // A ClassCastException results if rootView is not a CardView.
      return new DeleteFavDialogBinding((CardView) rootView, cancelBtnTv, deletBtnTv, textView4,
          textView5, view, view3);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
