package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A view binding class for the `layout_prefs` layout.
 */
public final class LayoutPrefsBinding implements ViewBinding {

    // The root view of the layout.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView summary;

  @NonNull
  public final SwitchMaterial switchWidget;

  @NonNull
  public final TextView title;

  /**
   * Constructs a new `LayoutPrefsBinding` object.
   *
   * @param rootView the root view of the layout
   * @param cardView2 the `cardView2` view
   * @param summary the `summary` view
   * @param switchWidget the `switchWidget` view
   * @param title the `title` view
   */
  private LayoutPrefsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView2,
      @NonNull TextView summary, @NonNull SwitchMaterial switchWidget, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.summary = summary;
    this.switchWidget = switchWidget;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrefsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ConstraintLayout as the returned root instead of parent; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_prefs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrefsBinding bind(@NonNull View rootView) {
    // The integer id of the missing view is reassigned each time we call findChildViewById.
    int id;
    // On break, id holds the first view not found, checked in the order cardView2, summary,
    // switchWidget, title.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // summary and title use framework ids from android.R, not the app's R, so the layout must
      // declare them in the android id namespace.
      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.switchWidget;
      SwitchMaterial switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutPrefsBinding((ConstraintLayout) rootView, cardView2, summary, switchWidget,
          title);
    }
    // For the framework ids the name reads like android:id/summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
