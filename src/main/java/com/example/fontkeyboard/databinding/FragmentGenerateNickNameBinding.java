/*
 * Binds fragment_generate_nick_name, whose root is a ScrollView rather than a ConstraintLayout.
 * bind looks up an image view, a Guideline, an included layout, a FrameLayout ad container and an
 * AppCompatEditText. The included layout is wrapped in its own PlaceholderAdLargeBinding, so
 * callers reach its views through incLayout. Any missing child ends binding with a
 * NullPointerException naming its resource; otherwise the constructor stores the finished set.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

public final class FragmentGenerateNickNameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView generateBtn;

  @NonNull
  public final Guideline guideline3;

  /**
   * Holds a nested binding, not a view; that binding is built from the view found under
   * R.id.incLayout.
   */
  @NonNull
  public final PlaceholderAdLargeBinding incLayout;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final AppCompatEditText nickNameEt;

  private FragmentGenerateNickNameBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView generateBtn, @NonNull Guideline guideline3,
      @NonNull PlaceholderAdLargeBinding incLayout, @NonNull FrameLayout nativeAdContainer,
      @NonNull AppCompatEditText nickNameEt) {
    this.rootView = rootView;
    this.generateBtn = generateBtn;
    this.guideline3 = guideline3;
    this.incLayout = incLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.nickNameEt = nickNameEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generate_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateNickNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.generateBtn;
      AppCompatImageView generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.incLayout;
      // Taken as a plain View because the binding for it is built from this view in the next step.
      View incLayout = ViewBindings.findChildViewById(rootView, id);
      if (incLayout == null) {
        break missingId;
      }
      // Runs before the nativeAdContainer lookup; if this nested bind throws, the remaining
      // lookups never run and the error comes from it, not from the exit below the block.
      PlaceholderAdLargeBinding binding_incLayout = PlaceholderAdLargeBinding.bind(incLayout);

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.nickNameEt;
      AppCompatEditText nickNameEt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEt == null) {
        break missingId;
      }

      // The root cast requires a ScrollView; the nested binding, not the raw included view, goes
      // to the constructor.
      return new FragmentGenerateNickNameBinding((ScrollView) rootView, generateBtn, guideline3,
          binding_incLayout, nativeAdContainer, nickNameEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
