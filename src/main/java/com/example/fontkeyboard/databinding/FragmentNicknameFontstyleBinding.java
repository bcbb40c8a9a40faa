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
 * A view binding class for the `fragment_nickname_fontstyle` layout.
 */
public final class FragmentNicknameFontstyleBinding implements ViewBinding {
  /**
   * The layout's root is the RecyclerView itself, so rootView and styleNickNameRv always refer to
   * the same object.
   */
  @NonNull
  private final RecyclerView rootView;

  /**
   * The `styleNickNameRv` view.
   */
  @NonNull
  public final RecyclerView styleNickNameRv;

  /**
   * Constructs a new `FragmentNicknameFontstyleBinding` object.
   *
   * @param rootView the root view of the layout
   * @param styleNickNameRv the `styleNickNameRv` view
   */
  private FragmentNicknameFontstyleBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView styleNickNameRv) {
    this.rootView = rootView;
    this.styleNickNameRv = styleNickNameRv;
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
   * Inflates a new `FragmentNicknameFontstyleBinding` object from the given layout inflater.
   *
   * @param inflater the layout inflater
   * @return a new `FragmentNicknameFontstyleBinding` object
   */
  @NonNull
  public static FragmentNicknameFontstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new `FragmentNicknameFontstyleBinding` object from the given layout inflater.
   *
   * @param inflater the layout inflater
   * @param parent the parent view group
   * @param attachToParent whether to attach the root view to the parent view group
   * @return a new `FragmentNicknameFontstyleBinding` object
   */
  @NonNull
  public static FragmentNicknameFontstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RecyclerView, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_nickname_fontstyle, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new `FragmentNicknameFontstyleBinding` object to the given root view.
   *
   * @param rootView the root view of the layout
   * @return a new `FragmentNicknameFontstyleBinding` object
   */
  @NonNull
  public static FragmentNicknameFontstyleBinding bind(@NonNull View rootView) {
    // A null argument fails early here with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // No child search is made; a root that is not a RecyclerView throws ClassCastException.
    return new FragmentNicknameFontstyleBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
