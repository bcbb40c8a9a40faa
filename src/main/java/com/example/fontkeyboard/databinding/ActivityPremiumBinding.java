/*
 * Holds typed references to the views of the activity_premium layout: the included toolbar, three
 * plan radio buttons in their group, and the subscribe button. inflate creates the view tree and
 * passes it to bind. bind finds each view under the root in a fixed order and either returns a
 * binding with all of them set or throws, naming the first id it could not find.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so instances come only from bind, and a binding never exists with an
 * unset field.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbarBinding includedToolbar;

  @NonNull
  public final RadioButton monthlyPlan;

  @NonNull
  public final RadioGroup plansGroup;

  @NonNull
  public final RadioButton quarterlyPlan;

  @NonNull
  public final MaterialButton subscribeBtn;

  @NonNull
  public final RadioButton yearlyPlan;

  private ActivityPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbarBinding includedToolbar, @NonNull RadioButton monthlyPlan,
      @NonNull RadioGroup plansGroup, @NonNull RadioButton quarterlyPlan,
      @NonNull MaterialButton subscribeBtn, @NonNull RadioButton yearlyPlan) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.monthlyPlan = monthlyPlan;
    this.plansGroup = plansGroup;
    this.quarterlyPlan = quarterlyPlan;
    this.subscribeBtn = subscribeBtn;
    this.yearlyPlan = yearlyPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request, so the root returned is
    // always the layout's LinearLayout. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves the missing view's id behind for
      // the message.
      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The include's own bind runs at once. A toolbar layout lacking its inner views therefore
      // throws there, before monthlyPlan is checked.
      CustomToolbarBinding binding_includedToolbar = CustomToolbarBinding.bind(includedToolbar);

      id = R.id.monthlyPlan;
      RadioButton monthlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlan == null) {
        break missingId;
      }

      id = R.id.plansGroup;
      RadioGroup plansGroup = ViewBindings.findChildViewById(rootView, id);
      if (plansGroup == null) {
        break missingId;
      }

      id = R.id.quarterlyPlan;
      RadioButton quarterlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (quarterlyPlan == null) {
        break missingId;
      }

      id = R.id.subscribeBtn;
      MaterialButton subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.yearlyPlan;
      RadioButton yearlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPlan == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPremiumBinding((LinearLayout) rootView, binding_includedToolbar,
          monthlyPlan, plansGroup, quarterlyPlan, subscribeBtn, yearlyPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
