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
 * A view binding class for the `fragment_leftnickname` layout.
 */
public final class FragmentLeftnicknameBinding implements ViewBinding {
  /**
   * The layout's root is itself the RecyclerView, so rootView and leftNickNameRv always hold the
   * same object.
   */
  @NonNull
  private final RecyclerView rootView;

  /**
   * The `leftNickNameRv` view.
   */
  @NonNull
  public final RecyclerView leftNickNameRv;

  /**
   * Constructs a new `FragmentLeftnicknameBinding` object.
   *
   * @param rootView the root view of the layout
   * @param leftNickNameRv the `leftNickNameRv` view
   */
  private FragmentLeftnicknameBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView leftNickNameRv) {
    this.rootView = rootView;
    this.leftNickNameRv = leftNickNameRv;
  }

  /**
   * Gets the root view of the layout.
   *
   * @return the root view of the layout
   */
  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new `FragmentLeftnicknameBinding` object from the given layout inflater.
   *
   * @param inflater the layout inflater
   * @return a new `FragmentLeftnicknameBinding` object
   */
  @NonNull
  public static FragmentLeftnicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new `FragmentLeftnicknameBinding` object from the given layout inflater.
   *
   * @param inflater the layout inflater
   * @param parent the parent view group
   * @param attachToParent whether to attach the root view to the parent view group
   * @return a new `FragmentLeftnicknameBinding` object
   */
  @NonNull
  public static FragmentLeftnicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated RecyclerView rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_leftnickname, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new `FragmentLeftnicknameBinding` object to the given root view.
   *
   * @param rootView the root view of the layout
   * @return a new `FragmentLeftnicknameBinding` object
   */
  @NonNull
  public static FragmentLeftnicknameBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" instead of later at the cast.
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is needed; a root of any other view type throws ClassCastException.
    return new FragmentLeftnicknameBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
