/*
 * Binds the font decoration layout, whose root is itself a RecyclerView, so decorFontRv and the
 * root are the same object. No child lookup is needed: bind only checks for null and casts.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.fontkeyboard.R;

public final class FontDecorationLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView decorFontRv;

  private FontDecorationLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView decorFontRv) {
    this.rootView = rootView;
    this.decorFontRv = decorFontRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FontDecorationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontDecorationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.font_decoration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontDecorationLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get this one reference. A root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView decorFontRv = (RecyclerView) rootView;

    return new FontDecorationLayoutBinding((RecyclerView) rootView, decorFontRv);
  }
}
