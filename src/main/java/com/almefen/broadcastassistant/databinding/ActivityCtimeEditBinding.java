/*
 * Holds typed references to the activity_ctime_edit layout: its root LinearLayout plus 26 child
 * views looked up by id, namely sixteen ATECheckBox toggles, an EditText, a RelativeLayout, three
 * LinearLayouts, a FlexLayout, a TitleBar and three TextViews. inflate loads the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * child in a fixed order and constructs the holder only when every lookup succeeds. The first
 * failure stops the sequence and throws a NullPointerException naming that id. The root is exposed
 * twice, as rootView and rootLayout.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;
import com.almefen.broadcastassistant.ui.widget.FlexLayout;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.text.EditText;

public final class ActivityCtimeEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.ck_1; the seven weekday boxes map in order to ck_1 through ck_7.
   */
  @NonNull
  public final ATECheckBox ckWeekdayOne;

  @NonNull
  public final ATECheckBox ckWeekdayTwo;

  @NonNull
  public final ATECheckBox ckWeekdayThree;

  @NonNull
  public final ATECheckBox ckWeekdayFour;

  @NonNull
  public final ATECheckBox ckWeekdayFive;

  @NonNull
  public final ATECheckBox ckWeekdaySix;

  @NonNull
  public final ATECheckBox ckWeekdaySeven;

  /**
   * ckCustomize through ckYangli are each bound to the R.id entry with the matching suffix, except
   * ckWeatherTomorrow, which comes from ck_weather_tom.
   */
  @NonNull
  public final ATECheckBox ckCustomize;

  @NonNull
  public final ATECheckBox ckJieqi;

  @NonNull
  public final ATECheckBox ckNonli;

  @NonNull
  public final ATECheckBox ckTime;

  @NonNull
  public final ATECheckBox ckTime12;

  @NonNull
  public final ATECheckBox ckWeatherToday;

  @NonNull
  public final ATECheckBox ckWeatherTomorrow;

  @NonNull
  public final ATECheckBox ckWeek;

  @NonNull
  public final ATECheckBox ckYangli;

  /**
   * Typed as the app's own EditText from ui.widget.text, not android.widget.EditText, so code
   * using this field gets that class's API.
   */
  @NonNull
  public final EditText ttsEditText;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Looked up under R.id.ll_reading_content but typed as FlexLayout, so the view at that id in the
   * layout must be that class.
   */
  @NonNull
  public final FlexLayout readingContentLayout;

  @NonNull
  public final LinearLayout ttsPreviewLayout;

  @NonNull
  public final LinearLayout ttsRepeatLayout;

  /**
   * Same object as rootView, because bind assigns the cast root to both, so changes made through
   * either reference affect one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView ttsRepeatTextView;

  @NonNull
  public final TextView weeksTextView;

  /**
   * Argument order must match the call at the end of bind. Swapping two ATECheckBox or two
   * TextView arguments would still compile but would bind the wrong views to these fields.
   */
  public ActivityCtimeEditBinding(@NonNull LinearLayout rootView,
      @NonNull ATECheckBox ckWeekdayOne, @NonNull ATECheckBox ckWeekdayTwo,
      @NonNull ATECheckBox ckWeekdayThree, @NonNull ATECheckBox ckWeekdayFour,
      @NonNull ATECheckBox ckWeekdayFive, @NonNull ATECheckBox ckWeekdaySix,
      @NonNull ATECheckBox ckWeekdaySeven, @NonNull ATECheckBox ckCustomize,
      @NonNull ATECheckBox ckJieqi, @NonNull ATECheckBox ckNonli, @NonNull ATECheckBox ckTime,
      @NonNull ATECheckBox ckTime12, @NonNull ATECheckBox ckWeatherToday,
      @NonNull ATECheckBox ckWeatherTomorrow, @NonNull ATECheckBox ckWeek,
      @NonNull ATECheckBox ckYangli, @NonNull EditText ttsEditText,
      @NonNull RelativeLayout adLayout, @NonNull LinearLayout contentLayout,
      @NonNull FlexLayout readingContentLayout, @NonNull LinearLayout ttsPreviewLayout,
      @NonNull LinearLayout ttsRepeatLayout, @NonNull LinearLayout rootLayout,
      @NonNull TitleBar titleBar, @NonNull TextView timeTextView,
      @NonNull TextView ttsRepeatTextView, @NonNull TextView weeksTextView) {
    this.rootView = rootView;
    this.ckWeekdayOne = ckWeekdayOne;
    this.ckWeekdayTwo = ckWeekdayTwo;
    this.ckWeekdayThree = ckWeekdayThree;
    this.ckWeekdayFour = ckWeekdayFour;
    this.ckWeekdayFive = ckWeekdayFive;
    this.ckWeekdaySix = ckWeekdaySix;
    this.ckWeekdaySeven = ckWeekdaySeven;
    this.ckCustomize = ckCustomize;
    this.ckJieqi = ckJieqi;
    this.ckNonli = ckNonli;
    this.ckTime = ckTime;
    this.ckTime12 = ckTime12;
    this.ckWeatherToday = ckWeatherToday;
    this.ckWeatherTomorrow = ckWeatherTomorrow;
    this.ckWeek = ckWeek;
    this.ckYangli = ckYangli;
    this.ttsEditText = ttsEditText;
    this.adLayout = adLayout;
    this.contentLayout = contentLayout;
    this.readingContentLayout = readingContentLayout;
    this.ttsPreviewLayout = ttsPreviewLayout;
    this.ttsRepeatLayout = ttsRepeatLayout;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.timeTextView = timeTextView;
    this.ttsRepeatTextView = ttsRepeatTextView;
    this.weeksTextView = weeksTextView;
  }

  /**
   * Returns the root LinearLayout, the same object as rootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCtimeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCtimeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. With true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_ctime_edit, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCtimeEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; only a full
    // run reaches the return inside it.
    missingId: {
      // Lookups run in the order the fields are declared, so when several views are absent only
      // the earliest one is reported.
      id = R.id.ck_1;
      ATECheckBox ckWeekdayOne = ViewBindings.findChildViewById(rootView, id);
      if (ckWeekdayOne == null) {
        break missingId;
      }

      id = R.id.ck_2;
      ATECheckBox ckWeekdayTwo = ViewBindings.findChildViewById(rootView, id);
      if (ckWeekdayTwo == null) {
        break missingId;
      }

      id = R.id.ck_3;
      ATECheckBox ckWeekdayThree = ViewBindings.findChildViewById(rootView, id);
      if (ckWeekdayThree == null) {
        break missingId;
      }

      id = R.id.ck_4;
      ATECheckBox ckWeekdayFour = ViewBindings.findChildViewById(rootView, id);
      if (ckWeekdayFour == null) {
        break missingId;
      }

      id = R.id.ck_5;
      ATECheckBox ckWeekdayFive = ViewBindings.findChildViewById(rootView, id);
      if (ckWeekdayFive == null) {
        break missingId;
      }

      id = R.id.ck_6;
      ATECheckBox ckWeekdaySix = ViewBindings.findChildViewById(rootView, id);
      if (ckWeekdaySix == null) {
        break missingId;
      }

      id = R.id.ck_7;
      ATECheckBox ckWeekdaySeven = ViewBindings.findChildViewById(rootView, id);
      if (ckWeekdaySeven == null) {
        break missingId;
      }

      id = R.id.ck_customize;
      ATECheckBox ckCustomize = ViewBindings.findChildViewById(rootView, id);
      if (ckCustomize == null) {
        break missingId;
      }

      id = R.id.ck_jieqi;
      ATECheckBox ckJieqi = ViewBindings.findChildViewById(rootView, id);
      if (ckJieqi == null) {
        break missingId;
      }

      id = R.id.ck_nonli;
      ATECheckBox ckNonli = ViewBindings.findChildViewById(rootView, id);
      if (ckNonli == null) {
        break missingId;
      }

      id = R.id.ck_time;
      ATECheckBox ckTime = ViewBindings.findChildViewById(rootView, id);
      if (ckTime == null) {
        break missingId;
      }

      id = R.id.ck_time12;
      ATECheckBox ckTime12 = ViewBindings.findChildViewById(rootView, id);
      if (ckTime12 == null) {
        break missingId;
      }

      id = R.id.ck_weather_today;
      ATECheckBox ckWeatherToday = ViewBindings.findChildViewById(rootView, id);
      if (ckWeatherToday == null) {
        break missingId;
      }

      id = R.id.ck_weather_tom;
      ATECheckBox ckWeatherTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (ckWeatherTomorrow == null) {
        break missingId;
      }

      id = R.id.ck_week;
      ATECheckBox ckWeek = ViewBindings.findChildViewById(rootView, id);
      if (ckWeek == null) {
        break missingId;
      }

      id = R.id.ck_yangli;
      ATECheckBox ckYangli = ViewBindings.findChildViewById(rootView, id);
      if (ckYangli == null) {
        break missingId;
      }

      id = R.id.et_tts;
      // A view at this id that is not the ui.widget.text EditText fails with a ClassCastException
      // at this assignment, not with the missing-view NullPointerException.
      EditText ttsEditText = ViewBindings.findChildViewById(rootView, id);
      if (ttsEditText == null) {
        break missingId;
      }

      // Declared as RelativeLayout, unlike the other ll_ containers, so the view at R.id.ll_ad
      // must be that class.
      id = R.id.ll_ad;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_reading_content;
      FlexLayout readingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (readingContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_tts_preview;
      LinearLayout ttsPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttsPreviewLayout == null) {
        break missingId;
      }

      id = R.id.ll_tts_repeat;
      LinearLayout ttsRepeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttsRepeatLayout == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, and id is left unchanged. A root that is not a
      // LinearLayout throws ClassCastException here, after all earlier children were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.tv_tts_repeat;
      TextView ttsRepeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (ttsRepeatTextView == null) {
        break missingId;
      }

      id = R.id.tv_weeks;
      TextView weeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeksTextView == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, keeping the two fields
      // pointing at the same LinearLayout.
      return new ActivityCtimeEditBinding(rootLayout, ckWeekdayOne, ckWeekdayTwo,
          ckWeekdayThree, ckWeekdayFour, ckWeekdayFive, ckWeekdaySix, ckWeekdaySeven, ckCustomize,
          ckJieqi, ckNonli, ckTime, ckTime12, ckWeatherToday, ckWeatherTomorrow, ckWeek, ckYangli,
          ttsEditText, adLayout, contentLayout, readingContentLayout, ttsPreviewLayout,
          ttsRepeatLayout, rootLayout, titleBar, timeTextView, ttsRepeatTextView, weeksTextView);
    }
    // Example: if all lookups through title_bar succeed but tv_time is absent, id still holds
    // R.id.tv_time, and getResourceName turns it into the full package:id/tv_time name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
