package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the `fragment_nick_name` layout.
 */
public final class FragmentNickNameBinding implements ViewBinding {

  // The root view of the layout. This is a ConstraintLayout for this layout.
  @NonNull
  private final ConstraintLayout rootView;

  // The container view for the font fragment.
  @NonNull
  public final RelativeLayout containerFontFrag;

  // The tab layout for the nick names.
  @NonNull
  public final TabLayout tabLayoutNickName;

  /**
   * Constructs a new `FragmentNickNameBinding` object.
   *
   * @param rootView the root view of the layout
   * @param containerFontFrag the container view for the font fragment
   * @param tabLayoutNickName the tab layout for the nick names
   */
  private FragmentNickNameBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerFontFrag,
      @NonNull TabLayout tabLayoutNickName) {
    // Both child views are required; bind never builds this object with either missing.
    this.rootView = rootView;
    this.containerFontFrag = containerFontFrag;
    this.tabLayoutNickName = tabLayoutNickName;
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
   * Inflates the layout and binds the views in the layout to the `FragmentNickNameBinding` object.
   *
   * @param inflater the LayoutInflater object used to inflate the layout
   * @return the `FragmentNickNameBinding` object
   */
  @NonNull
  public static FragmentNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds the views in the layout to the `FragmentNickNameBinding` object.
   *
   * @param inflater the LayoutInflater object used to inflate the layout
   * @param parent the parent view group for the inflated layout
   * @param attachToParent whether to attach the inflated layout to the parent view group
   * @return the `FragmentNickNameBinding` object
   */
  @NonNull
  public static FragmentNickNameBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below so that root
    // stays the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_nick_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout to the `FragmentNickNameBinding` object.
   *
   * @param rootView the root view of the layout
   * @return the `FragmentNickNameBinding` object
   */
  @NonNull
  public static FragmentNickNameBinding bind(@NonNull View rootView) {
    // Find the views in the layout.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the first missing view and later
    // lookups never run.
    missingId: {
      id = R.id.containerFontFrag;
      // containerFontFrag is checked before tabLayoutNickName, so if both are missing only
      // containerFontFrag is reported.
      RelativeLayout containerFontFrag = ViewBindings.findChildViewById(rootView, id);
      if (containerFontFrag == null) {
        break missingId;
      }

      id = R.id.tabLayoutNickName;
      TabLayout tabLayoutNickName = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutNickName == null) {
        break missingId;
      }

      // Return the `FragmentNickNameBinding` object.
      return new FragmentNickNameBinding((ConstraintLayout) rootView, containerFontFrag,
          tabLayoutNickName);
    }

    // If a view is not found, throw a `NullPointerException`.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id into a readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
