/*
 * Binds a LinearLayout-rooted dialog layout holding seven ATECheckBox views and a TextView, giving
 * callers typed fields instead of repeated id lookups. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or hand an already inflated root
 * straight to bind. bind resolves every child before constructing the object, so a binding that
 * exists always has all nine fields set.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;

public final class DialogSetAllRepeatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ATECheckBox checkBox1;

  @NonNull
  public final ATECheckBox checkBox2;

  @NonNull
  public final ATECheckBox checkBox3;

  @NonNull
  public final ATECheckBox checkBox4;

  @NonNull
  public final ATECheckBox checkBox5;

  @NonNull
  public final ATECheckBox checkBox6;

  @NonNull
  public final ATECheckBox checkBox7;

  @NonNull
  public final TextView weeks;

  public DialogSetAllRepeatBinding(@NonNull LinearLayout rootView, @NonNull ATECheckBox checkBox1,
      @NonNull ATECheckBox checkBox2, @NonNull ATECheckBox checkBox3,
      @NonNull ATECheckBox checkBox4, @NonNull ATECheckBox checkBox5,
      @NonNull ATECheckBox checkBox6, @NonNull ATECheckBox checkBox7,
      @NonNull TextView weeks) {
    this.root = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.weeks = weeks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSetAllRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAllRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_set_all_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAllRepeatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource id in id, so when a child is absent the break leaves
    // id naming the first missing view. For example, with ck_1 and ck_2 present and ck_3 absent,
    // id ends as R.id.ck_3.
    missingId: {
      id = R.id.ck_1;
      ATECheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.ck_2;
      ATECheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.ck_3;
      ATECheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.ck_4;
      ATECheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.ck_5;
      ATECheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.ck_6;
      ATECheckBox checkBox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.ck_7;
      ATECheckBox checkBox7 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox7 == null) {
        break missingId;
      }

      id = R.id.tv_weeks;
      TextView weeks = ViewBindings.findChildViewById(rootView, id);
      if (weeks == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new DialogSetAllRepeatBinding((LinearLayout) rootView, checkBox1, checkBox2, checkBox3,
          checkBox4, checkBox5, checkBox6, checkBox7, weeks);
    }
    // getResourceName turns the saved id into its full package:type/entry name, which is appended
    // to the exception message, so the report names the exact view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
