package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

/**
 * A view binding class for the `fragment_saved_nick_names` layout.
 */
public final class FragmentSavedNickNamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The `placeHolderNickName` view.
   */
  @NonNull
  public final AppCompatImageView placeHolderNickName;

  /**
   * The `savedNickNameRv` view.
   */
  @NonNull
  public final RecyclerView savedNickNameRv;

  /**
   * Constructs a new `FragmentSavedNickNamesBinding` object.
   *
   * @param rootView the root view of the layout
   * @param placeHolderNickName the `placeHolderNickName` view
   * @param savedNickNameRv the `savedNickNameRv` view
   */
  private FragmentSavedNickNamesBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView placeHolderNickName,
      @NonNull RecyclerView savedNickNameRv) {
    this.rootView = rootView;
    this.placeHolderNickName = placeHolderNickName;
    this.savedNickNameRv = savedNickNameRv;
  }

  /**
   * Gets the root view of the layout.
   *
   * @return the root view of the layout
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new `FragmentSavedNickNamesBinding` object from the given layout inflater.
   *
   * @param inflater the layout inflater
   * @return a new `FragmentSavedNickNamesBinding` object
   */
  @NonNull
  public static FragmentSavedNickNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new `FragmentSavedNickNamesBinding` object from the given layout inflater.
   *
   * @param inflater the layout inflater
   * @param parent the parent view group
   * @param attachToParent whether to attach the root view to the parent view group
   * @return a new `FragmentSavedNickNamesBinding` object
   */
  @NonNull
  public static FragmentSavedNickNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated ConstraintLayout rather than parent, as bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_saved_nick_names, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true, which needs a non-null parent or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new `FragmentSavedNickNamesBinding` object to the given root view.
   *
   * @param rootView the root view of the layout
   * @return a new `FragmentSavedNickNamesBinding` object
   */
  @NonNull
  public static FragmentSavedNickNamesBinding bind(@NonNull View rootView) {
    // The integer id of the missing view is reassigned each time we call findChildViewById.
    int id;
    // On break, id holds the id of the first view not found; views after it are never searched.
    missingId: {
      id = R.id.placeHolderNickName;
      // placeHolderNickName is checked first, so it is the one reported when both views are
      // absent.
      AppCompatImageView placeHolderNickName = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderNickName == null) {
        break missingId;
      }

      id = R.id.savedNickNameRv;
      RecyclerView savedNickNameRv = ViewBindings.findChildViewById(rootView, id);
      if (savedNickNameRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSavedNickNamesBinding((ConstraintLayout) rootView, placeHolderNickName,
          savedNickNameRv);
    }
    // getResourceName gives a readable name like com.example.fontkeyboard:id/savedNickNameRv for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
