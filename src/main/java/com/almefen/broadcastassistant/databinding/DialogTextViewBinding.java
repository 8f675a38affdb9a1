/*
 * Binds a ConstraintLayout-rooted view holding a BadgeView and an InertiaScrollTextView. There is
 * no inflate method, so callers must inflate the layout themselves and pass its root to bind,
 * which resolves both children before building the binding.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.text.BadgeView;
import com.almefen.broadcastassistant.ui.widget.text.InertiaScrollTextView;

public final class DialogTextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final InertiaScrollTextView textView;

  public DialogTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull BadgeView badgeView,
      @NonNull InertiaScrollTextView textView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextViewBinding bind(@NonNull View rootView) {
    int id;
    // badge_view is looked up before text_view, and id always holds the id being sought, so a
    // missing badge is reported even if the text view is missing too.
    missingId: {
      id = R.id.badge_view;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.text_view;
      InertiaScrollTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogTextViewBinding((ConstraintLayout) rootView, badgeView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
