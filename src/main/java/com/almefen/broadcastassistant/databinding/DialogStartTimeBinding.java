/*
 * Binds a LinearLayout-rooted dialog with four NumberPicker views, exposed as hourStart,
 * minuteStart, hourEnd and minuteEnd. The inflate methods create the view tree and pass it to
 * bind, which looks up each picker by id. Only a root in which all four are found yields a
 * binding.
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

public final class DialogStartTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NumberPicker hourEnd;

  @NonNull
  public final NumberPicker hourStart;

  @NonNull
  public final NumberPicker minuteEnd;

  @NonNull
  public final NumberPicker minuteStart;

  public DialogStartTimeBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker hourEnd,
      @NonNull NumberPicker hourStart, @NonNull NumberPicker minuteEnd,
      @NonNull NumberPicker minuteStart) {
    this.root = rootView;
    this.hourEnd = hourEnd;
    this.hourStart = hourStart;
    this.minuteEnd = minuteEnd;
    this.minuteStart = minuteStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order end hour, start hour, end minute, start minute, and id is updated
    // before each one. The first absent picker ends the search, so if np_hour_end is missing the
    // error names it even when others are also missing.
    missingId: {
      id = R.id.np_hour_end;
      NumberPicker hourEnd = ViewBindings.findChildViewById(rootView, id);
      if (hourEnd == null) {
        break missingId;
      }

      id = R.id.np_hour_start;
      NumberPicker hourStart = ViewBindings.findChildViewById(rootView, id);
      if (hourStart == null) {
        break missingId;
      }

      id = R.id.np_min_end;
      NumberPicker minuteEnd = ViewBindings.findChildViewById(rootView, id);
      if (minuteEnd == null) {
        break missingId;
      }

      id = R.id.np_min_start;
      NumberPicker minuteStart = ViewBindings.findChildViewById(rootView, id);
      if (minuteStart == null) {
        break missingId;
      }

      return new DialogStartTimeBinding((LinearLayout) rootView, hourEnd, hourStart, minuteEnd,
          minuteStart);
    }
    // On this failure path, the last id tried is converted to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
