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
 * A view binding class for the `fragment_neon_layout` layout.
 */
public final class FragmentNeonLayoutBinding implements ViewBinding {

  // The root view of the layout. This is the view that is inflated when the layout is used.
  @NonNull
  private final RecyclerView rootView;

  // The Neon RecyclerView in the layout.
  @NonNull
  public final RecyclerView neonRv;

  /**
   * Constructor for the binding class.
   *
   * @param rootView The root view of the layout.
   * @param neonRv The Neon RecyclerView in the layout.
   */
  private FragmentNeonLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView neonRv) {
    // bind passes the same RecyclerView for both arguments, so neonRv and rootView are one object.
    this.rootView = rootView;
    this.neonRv = neonRv;
  }

  /**
   * Gets the root view of the layout.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds the views.
   *
   * @param inflater The LayoutInflater to use.
   * @return The binding object.
   */
  @NonNull
  public static FragmentNeonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds the views.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent view group.
   * @param attachToParent Whether to attach the inflated layout to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static FragmentNeonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the RecyclerView itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_neon_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind casts root to RecyclerView, so the layout's root element must stay a RecyclerView.
    return bind(root);
  }

  /**
   * Binds the views in the given root view to the binding object.
   *
   * @param rootView The root view to bind.
   * @return The binding object.
   */
  @NonNull
  public static FragmentNeonLayoutBinding bind(@NonNull View rootView) {
    // Check if the root view is null.
    Objects.requireNonNull(rootView, "rootView");

    // The root view itself is the Neon RecyclerView.
    RecyclerView neonRv = (RecyclerView) rootView;

    // Return the binding object.
    return new FragmentNeonLayoutBinding((RecyclerView) rootView, neonRv);
  }
}
