/*
 * Binds fragment_inner_themes, whose whole layout is one RecyclerView; the same view is exposed
 * both as the root and as themesRv. inflate loads it and bind casts it without any child lookup.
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

public final class FragmentInnerThemesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView themesRv;

  private FragmentInnerThemesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView themesRv) {
    this.rootView = rootView;
    this.themesRv = themesRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inner_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerThemesBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null; without it a null rootView would produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the RecyclerView itself, so it is cast instead of looked up, since a child
    // lookup would not match the root. A root of another type throws ClassCastException.
    RecyclerView themesRv = (RecyclerView) rootView;

    return new FragmentInnerThemesBinding((RecyclerView) rootView, themesRv);
  }
}
