/*
 * Holds typed references to every view of the activity_ztime_edit layout, so callers do not have
 * to look up views by id again. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves each child by id, stops at the first one that is missing, and otherwise
 * passes all the views to the constructor. The root LinearLayout is stored twice, as rootView and
 * as scrollView, so both fields point at one object. The fields are final, so a binding never
 * switches to other views, but the views themselves can still be changed through it.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;
import com.almefen.broadcastassistant.ui.widget.FlexLayout;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.text.EditText;

public final class ActivityZtimeEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; it is the same instance as scrollView,
   * not a separate child.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * ck_1 is the first id bind checks. If the layout lacks it, the error names ck_1 even when later
   * views are missing too.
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

  @NonNull
  public final ATECheckBox customizeCheckBox;

  @NonNull
  public final ATECheckBox jieqiCheckBox;

  @NonNull
  public final ATECheckBox nonliCheckBox;

  @NonNull
  public final ATECheckBox timeCheckBox;

  @NonNull
  public final ATECheckBox time12CheckBox;

  @NonNull
  public final ATECheckBox weatherTodayCheckBox;

  @NonNull
  public final ATECheckBox weatherTomCheckBox;

  @NonNull
  public final ATECheckBox weekCheckBox;

  @NonNull
  public final ATECheckBox yangliCheckBox;

  /**
   * Typed as the project's EditText from the widget.text package rather than
   * android.widget.EditText, so that subclass's API is what callers get.
   */
  @NonNull
  public final EditText etTts;

  @NonNull
  public final RelativeLayout llAd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final FlexLayout llReadingContent;

  @NonNull
  public final LinearLayout llTimeRepeat;

  @NonNull
  public final LinearLayout llTimeRepeatDelay;

  @NonNull
  public final LinearLayout llTtsPreview;

  @NonNull
  public final LinearLayout llTtsRepeat;

  /**
   * The hour and minute pickers are exposed as plain NumberPicker. Nothing in this class sets
   * their range, formatter or value.
   */
  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMin;

  /**
   * This class attaches no adapter or layout manager to the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind does not look this up by id; it fills it with the root view cast to LinearLayout. Changes
   * made through scrollView or through rootView reach the same view.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRepeat;

  @NonNull
  public final TextView tvTimeRepeatDelay;

  @NonNull
  public final TextView tvTtsRepeat;

  @NonNull
  public final TextView tvWeeks;

  /**
   * Only stores the references it is given and checks none of them. Code that calls it directly
   * instead of going through bind must supply non-null views matching the layout itself.
   */
  public ActivityZtimeEditBinding(@NonNull LinearLayout rootView, @NonNull ATECheckBox checkBox1,
      @NonNull ATECheckBox checkBox2, @NonNull ATECheckBox checkBox3, @NonNull ATECheckBox checkBox4,
      @NonNull ATECheckBox checkBox5, @NonNull ATECheckBox checkBox6, @NonNull ATECheckBox checkBox7,
      @NonNull ATECheckBox customizeCheckBox, @NonNull ATECheckBox jieqiCheckBox,
      @NonNull ATECheckBox nonliCheckBox, @NonNull ATECheckBox timeCheckBox,
      @NonNull ATECheckBox time12CheckBox, @NonNull ATECheckBox weatherTodayCheckBox,
      @NonNull ATECheckBox weatherTomCheckBox, @NonNull ATECheckBox weekCheckBox,
      @NonNull ATECheckBox yangliCheckBox, @NonNull EditText etTts, @NonNull RelativeLayout llAd,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llQuestion,
      @NonNull FlexLayout llReadingContent, @NonNull LinearLayout llTimeRepeat,
      @NonNull LinearLayout llTimeRepeatDelay, @NonNull LinearLayout llTtsPreview,
      @NonNull LinearLayout llTtsRepeat, @NonNull NumberPicker npHour, @NonNull NumberPicker npMin,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView tvTime, @NonNull TextView tvTimeRepeat,
      @NonNull TextView tvTimeRepeatDelay, @NonNull TextView tvTtsRepeat,
      @NonNull TextView tvWeeks) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.customizeCheckBox = customizeCheckBox;
    this.jieqiCheckBox = jieqiCheckBox;
    this.nonliCheckBox = nonliCheckBox;
    this.timeCheckBox = timeCheckBox;
    this.time12CheckBox = time12CheckBox;
    this.weatherTodayCheckBox = weatherTodayCheckBox;
    this.weatherTomCheckBox = weatherTomCheckBox;
    this.weekCheckBox = weekCheckBox;
    this.yangliCheckBox = yangliCheckBox;
    this.etTts = etTts;
    this.llAd = llAd;
    this.llContent = llContent;
    this.llQuestion = llQuestion;
    this.llReadingContent = llReadingContent;
    this.llTimeRepeat = llTimeRepeat;
    this.llTimeRepeatDelay = llTimeRepeatDelay;
    this.llTtsPreview = llTtsPreview;
    this.llTtsRepeat = llTtsRepeat;
    this.npHour = npHour;
    this.npMin = npMin;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
    this.tvTimeRepeat = tvTimeRepeat;
    this.tvTimeRepeatDelay = tvTimeRepeatDelay;
    this.tvTtsRepeat = tvTtsRepeat;
    this.tvWeeks = tvWeeks;
  }

  /**
   * Fulfils ViewBinding by returning the root LinearLayout, the view to hand to something like
   * setContentView or a parent container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not resolved against any
   * container, and the result is detached.
   */
  @NonNull
  public static ActivityZtimeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityZtimeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with attach true returns
    // the parent instead of the new root. Adding the view afterwards keeps root pointing at this
    // layout's LinearLayout, which bind needs. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_ztime_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that is already inflated. The root must be a LinearLayout, or the cast
   * that fills scrollView throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityZtimeEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw with id still holding the id that failed. For example, if ck_1 and ck_2
    // are found but ck_3 is not, id equals R.id.ck_3 at the throw and no later id is checked.
    missingId: {
      id = R.id.ck_1;
      // findChildViewById searches only inside the root's children, so none of these ids can match
      // the root view itself.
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

      id = R.id.ck_customize;
      ATECheckBox customizeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (customizeCheckBox == null) {
        break missingId;
      }

      id = R.id.ck_jieqi;
      ATECheckBox jieqiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (jieqiCheckBox == null) {
        break missingId;
      }

      id = R.id.ck_nonli;
      ATECheckBox nonliCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nonliCheckBox == null) {
        break missingId;
      }

      id = R.id.ck_time;
      ATECheckBox timeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (timeCheckBox == null) {
        break missingId;
      }

      id = R.id.ck_time12;
      ATECheckBox time12CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (time12CheckBox == null) {
        break missingId;
      }

      id = R.id.ck_weather_today;
      ATECheckBox weatherTodayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (weatherTodayCheckBox == null) {
        break missingId;
      }

      id = R.id.ck_weather_tom;
      ATECheckBox weatherTomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (weatherTomCheckBox == null) {
        break missingId;
      }

      id = R.id.ck_week;
      ATECheckBox weekCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (weekCheckBox == null) {
        break missingId;
      }

      id = R.id.ck_yangli;
      ATECheckBox yangliCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (yangliCheckBox == null) {
        break missingId;
      }

      id = R.id.et_tts;
      EditText etTts = ViewBindings.findChildViewById(rootView, id);
      if (etTts == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      RelativeLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_reading_content;
      FlexLayout llReadingContent = ViewBindings.findChildViewById(rootView, id);
      if (llReadingContent == null) {
        break missingId;
      }

      id = R.id.ll_time_repeat;
      LinearLayout llTimeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRepeat == null) {
        break missingId;
      }

      id = R.id.ll_time_repeat_delay;
      LinearLayout llTimeRepeatDelay = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRepeatDelay == null) {
        break missingId;
      }

      id = R.id.ll_tts_preview;
      LinearLayout llTtsPreview = ViewBindings.findChildViewById(rootView, id);
      if (llTtsPreview == null) {
        break missingId;
      }

      id = R.id.ll_tts_repeat;
      LinearLayout llTtsRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llTtsRepeat == null) {
        break missingId;
      }

      id = R.id.np_hour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.np_min;
      NumberPicker npMin = ViewBindings.findChildViewById(rootView, id);
      if (npMin == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This step cannot fail. The value is the root itself cast to LinearLayout, so there is no
      // null check and id is not updated here.
      LinearLayout scrollView = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_repeat;
      TextView tvTimeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeat == null) {
        break missingId;
      }

      id = R.id.tv_time_repeat_delay;
      TextView tvTimeRepeatDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatDelay == null) {
        break missingId;
      }

      id = R.id.tv_tts_repeat;
      TextView tvTtsRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsRepeat == null) {
        break missingId;
      }

      id = R.id.tv_weeks;
      TextView tvWeeks = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeks == null) {
        break missingId;
      }

      // Reached only when all 34 lookups have succeeded. The root is passed twice, as rootView and
      // as scrollView, and the constructor stores the two positions independently.
      return new ActivityZtimeEditBinding(scrollView, checkBox1, checkBox2, checkBox3,
          checkBox4, checkBox5, checkBox6, checkBox7, customizeCheckBox, jieqiCheckBox, nonliCheckBox,
          timeCheckBox, time12CheckBox, weatherTodayCheckBox, weatherTomCheckBox, weekCheckBox,
          yangliCheckBox, etTts, llAd, llContent, llQuestion, llReadingContent, llTimeRepeat,
          llTimeRepeatDelay, llTtsPreview, llTtsRepeat, npHour, npMin, recyclerView, scrollView,
          titleBar, tvTime, tvTimeRepeat, tvTimeRepeatDelay, tvTtsRepeat, tvWeeks);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/ck_3. The message therefore names the layout id, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens at bind time, when the layout and the binding disagree, instead of later
    // when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
