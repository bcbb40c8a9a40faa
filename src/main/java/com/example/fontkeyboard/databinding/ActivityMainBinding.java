/*
 * Holds typed references to the views of the activity_main layout, so callers need no
 * findViewById. inflate builds the view tree and hands it to bind. bind looks up each required
 * view and wraps the two included layouts in their own bindings. It then either returns a complete
 * binding or throws, naming the first id it could not find. Once built, every field refers to a
 * view inside the tree that getRoot returns.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds activity_main; the toolbar and the ad placeholder are included layouts, each held as its own
 * binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final PlaceholderAdLargeBinding incLayout;

  @NonNull
  public final CustomToolbarBinding includedToolbar;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull PlaceholderAdLargeBinding incLayout, @NonNull CustomToolbarBinding includedToolbar,
      @NonNull FrameLayout nativeAdContainer, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.incLayout = incLayout;
    this.includedToolbar = includedToolbar;
    this.nativeAdContainer = nativeAdContainer;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (false) and attached afterwards only when asked, so
    // the returned root is the layout's own root, never the parent. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so after a break it names the first missing one.
    // With incLayout and nativeAdContainer both absent, for example, the message names incLayout.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.incLayout;
      View incLayout = ViewBindings.findChildViewById(rootView, id);
      if (incLayout == null) {
        break missingId;
      }
      // Binding the include here also checks its inner views. A missing placeHolderView therefore
      // throws from PlaceholderAdLargeBinding before includedToolbar is even looked up.
      PlaceholderAdLargeBinding binding_incLayout = PlaceholderAdLargeBinding.bind(incLayout);

      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_includedToolbar = CustomToolbarBinding.bind(includedToolbar);

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root view throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          binding_incLayout, binding_includedToolbar, nativeAdContainer, navHostFragment);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
