/*
 * Holds typed references to the views of the font_fav_fragment layout, so callers can reach the
 * list, checkbox, counter text, buttons and containers without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves each required child id in a
 * fixed order and either builds an instance or throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so an instance stays tied to the tree
 * it was bound to. The root is a ConstraintLayout that is exposed through both getRoot and the
 * parent field.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FontFavFragmentBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; bind stores this same object in parent as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ConstraintLayout actionModeContainer;

  @NonNull
  public final ConstraintLayout actionsView;

  @NonNull
  public final Button deleteAllFavs;

  @NonNull
  public final RecyclerView favRv;

  @NonNull
  public final TextView itemCounterTv;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatImageView placeHolderFav;

  @NonNull
  public final MaterialCheckBox selectAllCheckBox;

  @NonNull
  public final Button shareAllFav;

  @NonNull
  public final TextView textView3;

  private FontFavFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View actionDivider,
      @NonNull ConstraintLayout actionModeContainer, @NonNull ConstraintLayout actionsView,
      @NonNull Button deleteAllFavs, @NonNull RecyclerView favRv, @NonNull TextView itemCounterTv,
      @NonNull ConstraintLayout parent, @NonNull AppCompatImageView placeHolderFav,
      @NonNull MaterialCheckBox selectAllCheckBox, @NonNull Button shareAllFav,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.actionModeContainer = actionModeContainer;
    this.actionsView = actionsView;
    this.deleteAllFavs = deleteAllFavs;
    this.favRv = favRv;
    this.itemCounterTv = itemCounterTv;
    this.parent = parent;
    this.placeHolderFav = placeHolderFav;
    this.selectAllCheckBox = selectAllCheckBox;
    this.shareAllFav = shareAllFav;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontFavFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no container the root gets no parent-derived layout params,
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontFavFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the root view rather than the container, while a
    // non-null parent still supplies layout params. Attaching is done by addView below instead.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.font_fav_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontFavFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw after it. The return inside runs
    // only when all ten lookups succeed, so views are checked in this order and the first missing
    // one is the one reported.
    missingId: {
      id = R.id.actionDivider;
      // The generic result is assigned to the declared type, so a view with this id but a
      // different class throws ClassCastException here rather than yielding null.
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.actionModeContainer;
      ConstraintLayout actionModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionModeContainer == null) {
        break missingId;
      }

      id = R.id.actionsView;
      ConstraintLayout actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = R.id.deleteAllFavs;
      Button deleteAllFavs = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllFavs == null) {
        break missingId;
      }

      id = R.id.favRv;
      RecyclerView favRv = ViewBindings.findChildViewById(rootView, id);
      if (favRv == null) {
        break missingId;
      }

      id = R.id.itemCounterTv;
      TextView itemCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCounterTv == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for. A root that is not a ConstraintLayout
      // throws ClassCastException before the remaining ids are checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.placeHolderFav;
      AppCompatImageView placeHolderFav = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderFav == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      MaterialCheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.shareAllFav;
      Button shareAllFav = ViewBindings.findChildViewById(rootView, id);
      if (shareAllFav == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new FontFavFragmentBinding((ConstraintLayout) rootView, actionDivider,
          actionModeContainer, actionsView, deleteAllFavs, favRv, itemCounterTv, parent,
          placeHolderFav, selectAllCheckBox, shareAllFav, textView3);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that int into a package:type/name string so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
