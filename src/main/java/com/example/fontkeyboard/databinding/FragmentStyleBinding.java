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
 * A view binding class for the `fragment_style` layout.
 */
public final class FragmentStyleBinding implements ViewBinding {
  /**
   * The layout's root is itself the RecyclerView, so rootView and fontStylesRv always hold the
   * same object.
   */
  @NonNull
  private final RecyclerView rootView;

  /**
   * The `fontStylesRv` view.
   */
  @NonNull
  public final RecyclerView fontStylesRv;

  /**
   * Constructs a new `FragmentStyleBinding` object.
   *
   * @param rootView the root view of the layout
   * @param fontStylesRv the `fontStylesRv` view
   */
  private FragmentStyleBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView fontStylesRv) {
    this.rootView = rootView;
    this.fontStylesRv = fontStylesRv;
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
   * Inflates a new `FragmentStyleBinding` object from the given layout inflater.
   *
   * @param inflater the layout inflater
   * @return a new `FragmentStyleBinding` object
   */
  @NonNull
  public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new `FragmentStyleBinding` object from the given layout inflater.
   *
   * @param inflater the layout inflater
   * @param parent the parent view group
   * @param attachToParent whether to attach the root view to the parent view group
   * @return a new `FragmentStyleBinding` object
   */
  @NonNull
  public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the RecyclerView, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_style, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind casts root to RecyclerView, so a different root element throws ClassCastException.
    return bind(root);
  }

  /**
   * Binds a new `FragmentStyleBinding` object to the given root view.
   *
   * @param rootView the root view of the layout
   * @return a new `FragmentStyleBinding` object
   */
  @NonNull
  public static FragmentStyleBinding bind(@NonNull View rootView) {
    // Check if the root view is null.
    Objects.requireNonNull(rootView, "rootView");

    // The root view itself is the `fontStylesRv` view.
    RecyclerView fontStylesRv = (RecyclerView) rootView;

    // Create a new `FragmentStyleBinding` object.
    return new FragmentStyleBinding((RecyclerView) rootView, fontStylesRv);
  }
}
