/*
 * Binds a LinearLayout-rooted dialog with two NumberPicker views, minutePicker and secondPicker.
 * Either inflate overload produces the view tree and hands it to bind, which finds both pickers by
 * id and throws instead of returning a partial binding when one is absent.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;

public final class DialogZtimeRepeatDelayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final NumberPicker secondPicker;

  public DialogZtimeRepeatDelayBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker minutePicker, @NonNull NumberPicker secondPicker) {
    this.root = rootView;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogZtimeRepeatDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZtimeRepeatDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching is then done with addView only
    // when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ztime_repeat_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZtimeRepeatDelayBinding bind(@NonNull View rootView) {
    int id;
    // The minute picker is resolved first; if np_min is missing, the block is left at once with id
    // still R.id.np_min, so np_second is never looked up.
    missingId: {
      id = R.id.np_min;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.np_second;
      NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      return new DialogZtimeRepeatDelayBinding((LinearLayout) rootView, minutePicker, secondPicker);
    }
    // The failing id is turned into its resource entry name and added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
