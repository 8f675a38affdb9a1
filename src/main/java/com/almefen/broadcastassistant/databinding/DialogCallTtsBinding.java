/*
 * Binds the dialog_call_tts layout, which pairs two EditText fields with two TextInputLayout
 * wrappers, all project widget subclasses, under a LinearLayout root. A binding is created either
 * through inflate, which always calls bind, or by calling bind directly on an existing tree. bind
 * checks the four ids in the order et after, et before, ll after, ll before and stops at the first
 * one that is absent.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.text.EditText;
import com.almefen.broadcastassistant.ui.widget.text.TextInputLayout;

public final class DialogCallTtsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each EditText and each TextInputLayout is found separately by its own id. Nothing here checks
   * that an edit text actually sits inside its matching layout.
   */
  @NonNull
  public final EditText etCallTtsAfter;

  @NonNull
  public final EditText etCallTtsBefore;

  @NonNull
  public final TextInputLayout llCallTtsAfter;

  @NonNull
  public final TextInputLayout llCallTtsBefore;

  public DialogCallTtsBinding(@NonNull LinearLayout rootView, @NonNull EditText etCallTtsAfter,
      @NonNull EditText etCallTtsBefore, @NonNull TextInputLayout llCallTtsAfter,
      @NonNull TextInputLayout llCallTtsBefore) {
    this.rootView = rootView;
    this.etCallTtsAfter = etCallTtsAfter;
    this.etCallTtsBefore = etCallTtsBefore;
    this.llCallTtsAfter = llCallTtsAfter;
    this.llCallTtsBefore = llCallTtsBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so that bind receives the new root and
    // not the parent. A true flag requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_call_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallTtsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_call_tts_after;
      EditText etCallTtsAfter = ViewBindings.findChildViewById(rootView, id);
      if (etCallTtsAfter == null) {
        break missingId;
      }

      id = R.id.et_call_tts_before;
      EditText etCallTtsBefore = ViewBindings.findChildViewById(rootView, id);
      if (etCallTtsBefore == null) {
        break missingId;
      }

      id = R.id.ll_call_tts_after;
      TextInputLayout llCallTtsAfter = ViewBindings.findChildViewById(rootView, id);
      if (llCallTtsAfter == null) {
        break missingId;
      }

      id = R.id.ll_call_tts_before;
      TextInputLayout llCallTtsBefore = ViewBindings.findChildViewById(rootView, id);
      if (llCallTtsBefore == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast of the root to LinearLayout is not
      // checked and throws ClassCastException if the root has another type.
      return new DialogCallTtsBinding((LinearLayout) rootView, etCallTtsAfter, etCallTtsBefore,
          llCallTtsAfter, llCallTtsBefore);
    }
    // If only ll_call_tts_before is absent, id holds that id here, because every earlier lookup
    // succeeded and updated id before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
