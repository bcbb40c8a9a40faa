/*
 * Wraps the inflated fragment_rightnickname layout, whose root is itself a RecyclerView. The
 * inflate overloads build that root and pass it to bind, which stores the same view as both the
 * root and rightNickNameRv.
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

import java.util.Objects;

/**
 * A view binding class for the `fragment_rightnickname` layout.
 */
public final class FragmentRightnicknameBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rightNickNameRv;

  private FragmentRightnicknameBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rightNickNameRv) {
    this.rootView = rootView;
    this.rightNickNameRv = rightNickNameRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightnicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightnicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than the
    // parent, so bind receives the RecyclerView; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_rightnickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightnicknameBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Both fields get the same view; a root of any other type fails this cast with a
    // ClassCastException.
    return new FragmentRightnicknameBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
