/*
 * Gathers the many views of the activity_auto_switch_edit layout into one object so callers can
 * read and set the form without their own lookups. The inflate overloads inflate the layout and
 * delegate to bind, which resolves 26 children in a fixed order and throws on the first missing
 * one. The root is stored twice, as root and as rootLayout, and both refer to the same view.
 * Nothing here sets values, listeners or ranges; the fields only hold references to the views.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.lib.theme.ATERadioButton;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.text.EditText;
import com.almefen.broadcastassistant.ui.widget.text.TextInputLayout;

public final class ActivityAutoSwitchEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * checkBox1 to checkBox7 come from ids ck_1 to ck_7 in matching order, so checkBoxN always
   * refers to the view with id ck_N.
   */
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

  /**
   * The edit field (et_tts) and its surrounding input layout (til_tts) are looked up separately,
   * as two independent references.
   */
  @NonNull
  public final EditText ttsEditText;

  @NonNull
  public final LinearLayout allowLocalDeviceLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout scenesLayout;

  @NonNull
  public final LinearLayout switchLayout;

  /**
   * The hour and minute pickers come from np_hour and np_min; bind sets no minimum, maximum or
   * value on them.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  /**
   * Five radio buttons are bound, from ids rb_close, rb_device_close, rb_device_keep,
   * rb_device_open and rb_open; bind does not group them or select any of them.
   */
  @NonNull
  public final ATERadioButton closeRadioButton;

  @NonNull
  public final ATERadioButton deviceCloseRadioButton;

  @NonNull
  public final ATERadioButton deviceKeepRadioButton;

  @NonNull
  public final ATERadioButton deviceOpenRadioButton;

  @NonNull
  public final ATERadioButton openRadioButton;

  /**
   * Not looked up by id: bind casts rootView itself, so this field is the same object as root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputLayout ttsInputLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView scenesNameTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView weeksTextView;

  /**
   * Typed as plain View, so any view class carrying the view_divider id satisfies the binding.
   */
  @NonNull
  public final View dividerView;

  /**
   * Stores every reference unchanged in the order it is given; the argument order must match the
   * order that bind passes them in.
   */
  public ActivityAutoSwitchEditBinding(@NonNull LinearLayout root,
      @NonNull ATECheckBox checkBox1, @NonNull ATECheckBox checkBox2,
      @NonNull ATECheckBox checkBox3, @NonNull ATECheckBox checkBox4,
      @NonNull ATECheckBox checkBox5, @NonNull ATECheckBox checkBox6,
      @NonNull ATECheckBox checkBox7, @NonNull EditText ttsEditText,
      @NonNull LinearLayout allowLocalDeviceLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout scenesLayout, @NonNull LinearLayout switchLayout,
      @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
      @NonNull ATERadioButton closeRadioButton, @NonNull ATERadioButton deviceCloseRadioButton,
      @NonNull ATERadioButton deviceKeepRadioButton, @NonNull ATERadioButton deviceOpenRadioButton,
      @NonNull ATERadioButton openRadioButton, @NonNull LinearLayout rootLayout,
      @NonNull TextInputLayout ttsInputLayout, @NonNull TitleBar titleBar,
      @NonNull TextView scenesNameTextView, @NonNull TextView timeTextView,
      @NonNull TextView weeksTextView, @NonNull View dividerView) {
    this.root = root;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.ttsEditText = ttsEditText;
    this.allowLocalDeviceLayout = allowLocalDeviceLayout;
    this.contentLayout = contentLayout;
    this.scenesLayout = scenesLayout;
    this.switchLayout = switchLayout;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.closeRadioButton = closeRadioButton;
    this.deviceCloseRadioButton = deviceCloseRadioButton;
    this.deviceKeepRadioButton = deviceKeepRadioButton;
    this.deviceOpenRadioButton = deviceOpenRadioButton;
    this.openRadioButton = openRadioButton;
    this.rootLayout = rootLayout;
    this.ttsInputLayout = ttsInputLayout;
    this.titleBar = titleBar;
    this.scenesNameTextView = scenesNameTextView;
    this.timeTextView = timeTextView;
    this.weeksTextView = weeksTextView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAutoSwitchEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoSwitchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and addView attaches the tree only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_auto_switch_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoSwitchEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a null result breaks out of the block, id names
    // the missing view. For example, if np_min is absent, every lookup up to np_hour succeeds and
    // the error reports np_min.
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

      id = R.id.et_tts;
      EditText ttsEditText = ViewBindings.findChildViewById(rootView, id);
      if (ttsEditText == null) {
        break missingId;
      }

      id = R.id.ll_allow_local_device;
      LinearLayout allowLocalDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowLocalDeviceLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_scenes;
      LinearLayout scenesLayout = ViewBindings.findChildViewById(rootView, id);
      if (scenesLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.np_hour;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.np_min;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.rb_close;
      ATERadioButton closeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (closeRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_device_close;
      ATERadioButton deviceCloseRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceCloseRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_device_keep;
      ATERadioButton deviceKeepRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceKeepRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_device_open;
      ATERadioButton deviceOpenRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceOpenRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_open;
      ATERadioButton openRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (openRadioButton == null) {
        break missingId;
      }

      // rootLayout is assigned between lookups without touching id, because
      // ViewBindings.findChildViewById searches only the descendants of rootView and would not
      // return rootView itself; the cast fails if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.til_tts;
      TextInputLayout ttsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttsInputLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_scenes_name;
      TextView scenesNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (scenesNameTextView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.tv_weeks;
      TextView weeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeksTextView == null) {
        break missingId;
      }

      // The last required lookup; getting past it means all 26 children were found.
      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // root and rootLayout are both passed as the same rootView, which keeps the two fields
      // identical.
      return new ActivityAutoSwitchEditBinding((LinearLayout) rootView, checkBox1, checkBox2,
          checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, ttsEditText,
          allowLocalDeviceLayout, contentLayout, scenesLayout, switchLayout, hourPicker,
          minutePicker, closeRadioButton, deviceCloseRadioButton, deviceKeepRadioButton,
          deviceOpenRadioButton, openRadioButton, rootLayout, ttsInputLayout, titleBar,
          scenesNameTextView, timeTextView, weeksTextView, dividerView);
    }
    // getResourceName gives the full name, such as <package>:id/np_min, so the message points to
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
