/*
 * Binds the views of the text input layout to typed fields, so callers can reach the font tabs,
 * keyboard view, settings button, smartbar and top layout without repeated lookups. inflate builds
 * the view tree from R.layout.text_input_layout and passes its root to bind. bind looks up each
 * required child by ID, wraps the smartbar in its own binding and builds the instance. The root
 * must be a LinearLayout, and it serves as both getRoot() and textInput. A missing child stops
 * binding with an exception that names its resource.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.garroren.florisboard.R;
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboardView;
import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout;

public final class TextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontsTabLayout fontTabs;

  @NonNull
  public final TextKeyboardView mainKeyboardView;

  @NonNull
  public final AppCompatImageView settingBtn;

  @NonNull
  public final SmartbarBinding smartbar;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout textInput;

  @NonNull
  public final LinearLayout topLayout;

  private TextInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull FontsTabLayout fontTabs,
      @NonNull TextKeyboardView mainKeyboardView, @NonNull AppCompatImageView settingBtn,
      @NonNull SmartbarBinding smartbar, @NonNull LinearLayout textInput,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.fontTabs = fontTabs;
    this.mainKeyboardView = mainKeyboardView;
    this.settingBtn = settingBtn;
    this.smartbar = smartbar;
    this.textInput = textInput;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent, so bind
    // receives the layout's own LinearLayout; attaching to the parent is done afterwards by hand.
    View root = inflater.inflate(R.layout.text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.fontTabs;
      FontsTabLayout fontTabs = ViewBindings.findChildViewById(rootView, id);
      if (fontTabs == null) {
        break missingId;
      }

      id = R.id.main_keyboard_view;
      TextKeyboardView mainKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (mainKeyboardView == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      AppCompatImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.smartbar;
      // The smartbar is a nested layout, so it is looked up as a plain View and then wrapped
      // through SmartbarBinding.bind.
      View smartbar = ViewBindings.findChildViewById(rootView, id);
      if (smartbar == null) {
        break missingId;
      }
      SmartbarBinding binding_smartbar = SmartbarBinding.bind(smartbar);

      // The root itself is the textInput view, so no lookup is needed.
      LinearLayout textInput = (LinearLayout) rootView;

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new TextInputLayoutBinding((LinearLayout) rootView, fontTabs, mainKeyboardView,
          settingBtn, binding_smartbar, textInput, topLayout);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
