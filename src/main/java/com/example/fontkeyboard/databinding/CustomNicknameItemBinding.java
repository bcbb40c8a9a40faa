/*
 * Binds the custom nickname item layout: a CardView root holding a text view, a linear layout and
 * three image views for copy, delete and share. The static inflate methods build the tree and
 * defer to bind. bind resolves the five views in a fixed order and only then calls the private
 * constructor, so a returned instance has every field set.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

public final class CustomNicknameItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView copyNickName;

  @NonNull
  public final AppCompatTextView decorationTv;

  @NonNull
  public final AppCompatImageView deleteNickName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView shareNickName;

  private CustomNicknameItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView copyNickName, @NonNull AppCompatTextView decorationTv,
      @NonNull AppCompatImageView deleteNickName, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatImageView shareNickName) {
    this.rootView = rootView;
    this.copyNickName = copyNickName;
    this.decorationTv = decorationTv;
    this.deleteNickName = deleteNickName;
    this.linearLayout = linearLayout;
    this.shareNickName = shareNickName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNicknameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the root detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNicknameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, while the false flag keeps the inflater
    // from attaching. The addView below does the attaching instead and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_nickname_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNicknameItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run copyNickName, decorationTv, deleteNickName, linearLayout, shareNickName, and the
    // first null breaks out. For example, if both decorationTv and shareNickName were absent, the
    // message would name decorationTv only.
    missingId: {
      id = R.id.copyNickName;
      AppCompatImageView copyNickName = ViewBindings.findChildViewById(rootView, id);
      if (copyNickName == null) {
        break missingId;
      }

      id = R.id.decorationTv;
      AppCompatTextView decorationTv = ViewBindings.findChildViewById(rootView, id);
      if (decorationTv == null) {
        break missingId;
      }

      id = R.id.deleteNickName;
      AppCompatImageView deleteNickName = ViewBindings.findChildViewById(rootView, id);
      if (deleteNickName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.shareNickName;
      AppCompatImageView shareNickName = ViewBindings.findChildViewById(rootView, id);
      if (shareNickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a CardView.
      return new CustomNicknameItemBinding((CardView) rootView, copyNickName, decorationTv,
          deleteNickName, linearLayout, shareNickName);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
