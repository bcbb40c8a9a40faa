/*
 * Binds the views of the fragment_change_keys layout into one object with a field per view. That
 * layout is a ConstraintLayout root holding image views, three cards, a colour RecyclerView, an
 * opacity Slider and labels. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind directly on a root they already have. bind looks
 * each child up once, in a fixed order, and the constructor only stores what was found, so the
 * fields are set once and none is null. A missing child ends binding with a NullPointerException
 * that carries the resource name of the first id not found.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public final class FragmentChangeKeysBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind passes this same object as
   * keyChangeParentLayout, so both references point at one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final MaterialCardView cardViewColors;

  @NonNull
  public final MaterialCardView cardViewTransp;

  @NonNull
  public final RecyclerView colorsRv;

  /**
   * The root view itself, not a child: bind fills it by casting rootView rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout keyChangeParentLayout;

  @NonNull
  public final Slider keyOpacitySlider;

  @NonNull
  public final ConstraintLayout keyRoundBgParent;

  @NonNull
  public final TextView opacityText;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvColors;

  @NonNull
  public final TextView tvTransp;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null and is stored without further checks.
   */
  private FragmentChangeKeysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView4,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatImageView appCompatImageView6, @NonNull MaterialCardView cardView2,
      @NonNull MaterialCardView cardViewColors, @NonNull MaterialCardView cardViewTransp,
      @NonNull RecyclerView colorsRv, @NonNull ConstraintLayout keyChangeParentLayout,
      @NonNull Slider keyOpacitySlider, @NonNull ConstraintLayout keyRoundBgParent,
      @NonNull TextView opacityText, @NonNull TextView textView5, @NonNull TextView tvColors,
      @NonNull TextView tvTransp) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatImageView6 = appCompatImageView6;
    this.cardView2 = cardView2;
    this.cardViewColors = cardViewColors;
    this.cardViewTransp = cardViewTransp;
    this.colorsRv = colorsRv;
    this.keyChangeParentLayout = keyChangeParentLayout;
    this.keyOpacitySlider = keyOpacitySlider;
    this.keyRoundBgParent = keyRoundBgParent;
    this.opacityText = opacityText;
    this.textView5 = textView5;
    this.tvColors = tvColors;
    this.tvTransp = tvTransp;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed to the layout's root class so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
   * not turned into layout params until some parent adds the view.
   */
  @NonNull
  public static FragmentChangeKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and, when asked, attaches afterwards with addView;
   * parent is still passed so LayoutInflater can build layout params from it. When attachToParent
   * is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentChangeKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block is the single failure exit: each lookup that returns null breaks out,
   * skipping the constructor, and the code after the block turns id into a resource name for the
   * exception. Lookups run in field order, so with both colorsRv and tvTransp absent the message
   * names colorsRv.
   */
  @NonNull
  public static FragmentChangeKeysBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardViewColors;
      MaterialCardView cardViewColors = ViewBindings.findChildViewById(rootView, id);
      if (cardViewColors == null) {
        break missingId;
      }

      id = R.id.cardViewTransp;
      MaterialCardView cardViewTransp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransp == null) {
        break missingId;
      }

      id = R.id.colorsRv;
      RecyclerView colorsRv = ViewBindings.findChildViewById(rootView, id);
      if (colorsRv == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the children of rootView, never rootView
      // itself, so the root's own id is bound by casting; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout keyChangeParentLayout = (ConstraintLayout) rootView;

      id = R.id.keyOpacitySlider;
      Slider keyOpacitySlider = ViewBindings.findChildViewById(rootView, id);
      if (keyOpacitySlider == null) {
        break missingId;
      }

      id = R.id.keyRoundBgParent;
      ConstraintLayout keyRoundBgParent = ViewBindings.findChildViewById(rootView, id);
      if (keyRoundBgParent == null) {
        break missingId;
      }

      id = R.id.opacityText;
      TextView opacityText = ViewBindings.findChildViewById(rootView, id);
      if (opacityText == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvColors;
      TextView tvColors = ViewBindings.findChildViewById(rootView, id);
      if (tvColors == null) {
        break missingId;
      }

      id = R.id.tvTransp;
      TextView tvTransp = ViewBindings.findChildViewById(rootView, id);
      if (tvTransp == null) {
        break missingId;
      }

      return new FragmentChangeKeysBinding((ConstraintLayout) rootView, appCompatImageView2,
          appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6,
          cardView2, cardViewColors, cardViewTransp, colorsRv, keyChangeParentLayout,
          keyOpacitySlider, keyRoundBgParent, opacityText, textView5, tvColors, tvTransp);
    }
    // getResourceName gives the full package:type/entry name of id; an id with no resource makes
    // it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
