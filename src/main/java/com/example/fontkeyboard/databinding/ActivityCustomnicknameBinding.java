/*
 * Builds activity_customnickname and exposes its toolbar, nickname TextView, character-count
 * TextView, TabLayout and ViewPager2. The included toolbar is wrapped in its own
 * CustomToolbarBinding, so that part is reached through a nested holder rather than a View. Bind
 * resolves the ids in order and calls the nested bind as soon as the toolbar view is found. Any
 * missing id stops construction with a NullPointerException.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.fontkeyboard.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCustomnicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A nested binding, not a View; the toolbar's children are read through this object's own
   * fields, and its root is the View found under R.id.includedToolbar.
   */
  @NonNull
  public final CustomToolbarBinding includedToolbar;

  @NonNull
  public final TextView nicknameInput;

  @NonNull
  public final TabLayout tabLayoutNicknames;

  @NonNull
  public final TextView textCountTv;

  @NonNull
  public final ViewPager2 viewPagerThemes;

  private ActivityCustomnicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CustomToolbarBinding includedToolbar,
      @NonNull TextView nicknameInput, @NonNull TabLayout tabLayoutNicknames,
      @NonNull TextView textCountTv, @NonNull ViewPager2 viewPagerThemes) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.includedToolbar = includedToolbar;
    this.nicknameInput = nicknameInput;
    this.tabLayoutNicknames = tabLayoutNicknames;
    this.textCountTv = textCountTv;
    this.viewPagerThemes = viewPagerThemes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomnicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomnicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the caller asks; attaching happens in the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customnickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomnicknameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.includedToolbar;
      // Found as a plain View because only its id is known at this level; the typed children come
      // from CustomToolbarBinding.bind on the next line, which runs before the remaining lookups.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_includedToolbar = CustomToolbarBinding.bind(includedToolbar);

      // The layout id nickname_input differs in form from the field name nicknameInput, so search
      // the XML for the id, not the field.
      id = R.id.nickname_input;
      TextView nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.tabLayoutNicknames;
      TabLayout tabLayoutNicknames = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutNicknames == null) {
        break missingId;
      }

      id = R.id.textCountTv;
      TextView textCountTv = ViewBindings.findChildViewById(rootView, id);
      if (textCountTv == null) {
        break missingId;
      }

      id = R.id.viewPagerThemes;
      ViewPager2 viewPagerThemes = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerThemes == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; the nested toolbar binding is stored
      // rather than the raw included View.
      return new ActivityCustomnicknameBinding((ConstraintLayout) rootView, constraintLayout,
          binding_includedToolbar, nicknameInput, tabLayoutNicknames, textCountTv, viewPagerThemes);
    }
    // id still holds the first failing lookup; a missing includedToolbar is reported here before
    // nickname_input or any later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
