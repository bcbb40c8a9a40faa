package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.fontkeyboard.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the `fragment_themes` layout.
 */
public final class FragmentThemesBinding implements ViewBinding {

  // The root view of the layout.
  @NonNull
  private final ConstraintLayout rootView;

  // The tab layout for the themes.
  @NonNull
  public final TabLayout tabLayoutThemes;

  // The view pager for the themes.
  @NonNull
  public final ViewPager2 viewPagerThemes;

  /**
   * This constructor is called by the factory methods in this class.
   *
   * @param rootView The root view of the layout.
   * @param tabLayoutThemes The tab layout for the themes.
   * @param viewPagerThemes The view pager for the themes.
   */
  private FragmentThemesBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutThemes,
      @NonNull ViewPager2 viewPagerThemes) {
    // Both views are required; bind only constructs this object once both are found.
    this.rootView = rootView;
    this.tabLayoutThemes = tabLayoutThemes;
    this.viewPagerThemes = viewPagerThemes;
  }

  /**
   * This method returns the root view of the layout.
   *
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This method inflates the layout and returns a new instance of this class.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new instance of this class.
   */
  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This method inflates the layout and returns a new instance of this class.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent view to inflate the layout into.
   * @param attachToParent Whether to attach the layout to the parent view.
   * @return A new instance of this class.
   */
  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false keeps root as the inflated
    // ConstraintLayout that bind expects.
    View root = inflater.inflate(R.layout.fragment_themes, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the layout to the provided root view and returns a new instance of this
   * class.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of this class.
   */
  @NonNull
  public static FragmentThemesBinding bind(@NonNull View rootView) {
    // Find the views in the layout.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found;
    // tabLayoutThemes is checked before viewPagerThemes.
    missingId: {
      id = R.id.tabLayoutThemes;
      TabLayout tabLayoutThemes = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutThemes == null) {
        break missingId;
      }

      // Reached only once tabLayoutThemes has been found.
      id = R.id.viewPagerThemes;
      ViewPager2 viewPagerThemes = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerThemes == null) {
        break missingId;
      }

      // Return a new instance of this class if all views are found.
      return new FragmentThemesBinding((ConstraintLayout) rootView, tabLayoutThemes,
          viewPagerThemes);
    }

    // If any of the views are missing, throw an exception.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name from getResourceName rather than the raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
