/*
 * Binds fragment_emoji by finding, under its ConstraintLayout root, a nested ConstraintLayout,
 * copy, delete and favourite buttons, a text input, an EmojiKeyboardView and a Flow helper. Both
 * inflate methods end in bind, which resolves the seven children in order and passes them to the
 * constructor. A missing one ends binding with a NullPointerException carrying its resource name.
 * The fields are final and set once.
 */
package com.example.fontkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fontkeyboard.R;

import dev.garroren.florisboard.ime.media.emoji.EmojiKeyboardView;

public final class FragmentEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, a different view from rootView because child lookups
   * never return the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton emojiCopy;

  @NonNull
  public final ImageButton emojiDelete;

  @NonNull
  public final ImageButton emojiFav;

  @NonNull
  public final EditText emojiInput;

  @NonNull
  public final EmojiKeyboardView emojiKeyboard;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references; it is still a View
   * with an id, so bind finds it like any other child.
   */
  @NonNull
  public final Flow flow;

  private FragmentEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton emojiCopy,
      @NonNull ImageButton emojiDelete, @NonNull ImageButton emojiFav,
      @NonNull EditText emojiInput, @NonNull EmojiKeyboardView emojiKeyboard,
      @NonNull Flow flow) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emojiCopy = emojiCopy;
    this.emojiDelete = emojiDelete;
    this.emojiFav = emojiFav;
    this.emojiInput = emojiInput;
    this.emojiKeyboard = emojiKeyboard;
    this.flow = flow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the root's XML layout attributes are not applied until a parent
   * adds the view.
   */
  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from constraintLayout to flow; id is overwritten right before each lookup, so the
   * exception names the lookup that failed, not an earlier one.
   */
  @NonNull
  public static FragmentEmojiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emoji_copy;
      ImageButton emojiCopy = ViewBindings.findChildViewById(rootView, id);
      if (emojiCopy == null) {
        break missingId;
      }

      id = R.id.emoji_delete;
      ImageButton emojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (emojiDelete == null) {
        break missingId;
      }

      id = R.id.emoji_fav;
      ImageButton emojiFav = ViewBindings.findChildViewById(rootView, id);
      if (emojiFav == null) {
        break missingId;
      }

      id = R.id.emoji_input;
      EditText emojiInput = ViewBindings.findChildViewById(rootView, id);
      if (emojiInput == null) {
        break missingId;
      }

      id = R.id.emojiKeyboard;
      EmojiKeyboardView emojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboard == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // All seven lookups have passed here; the root cast still requires a ConstraintLayout root.
      return new FragmentEmojiBinding((ConstraintLayout) rootView, constraintLayout, emojiCopy,
          emojiDelete, emojiFav, emojiInput, emojiKeyboard, flow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
