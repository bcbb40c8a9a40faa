/*
 * View binding for the smartbar layout: both inflate forms go through bind, which wraps the
 * inflated root. The root must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dev.garroren.florisboard.R;

/**
 * Binds smartbar, the strip between the font tabs and the keys; it exposes only its root.
 */
public final class SmartbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SmartbarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand so that bind always gets the layout's root, not
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.smartbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartbarBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, hence the explicit throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SmartbarBinding((LinearLayout) rootView);
  }
}
