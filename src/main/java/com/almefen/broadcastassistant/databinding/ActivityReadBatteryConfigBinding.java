/*
 * Binds the battery settings layout to typed fields, so callers reach its dividers, row layouts,
 * ATESwitch toggles, TextViews, title bar and ad container without calling findViewById
 * themselves. Both inflate overloads inflate R.layout.activity_read_battery_config and pass the
 * root to bind. bind looks up each child by resource id in a fixed order, then either builds the
 * binding or throws on the first id it cannot find. The binding keeps no state beyond these final
 * references, and all of them point into the one view tree under rootView.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.lib.theme.ATESwitch;
import com.almefen.broadcastassistant.ui.widget.TitleBar;

/**
 * Every field is final and set once in the constructor, and all of them point into one inflated
 * hierarchy, so a re-inflated layout needs a new binding from bind.
 */
public final class ActivityReadBatteryConfigBinding implements ViewBinding {
  /**
   * Top view of the layout, also returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Ten divider fields follow, found under divider_1 to divider_6 and divider_a to divider_d; they
   * are typed only as View, so a view of any class meets the lookup.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final View dividerD;

  /**
   * Found under ll_ad and typed RelativeLayout, so the view with that id must be a RelativeLayout
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final LinearLayout batteryPercentLayout;

  /**
   * Found under ll_content but typed ScrollView, unlike the LinearLayout rows whose ids share the
   * ll_ prefix.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final LinearLayout customBatteryLayout;

  @NonNull
  public final LinearLayout customBatteryValueLayout;

  @NonNull
  public final LinearLayout fullBatteryTtsLayout;

  @NonNull
  public final LinearLayout lowBatteryLayout;

  @NonNull
  public final LinearLayout lowBatteryValueLayout;

  @NonNull
  public final LinearLayout powerConnectedLayout;

  @NonNull
  public final LinearLayout powerDisconnectedLayout;

  /**
   * Seven ATESwitch fields follow, each bound from an id that starts with switch_; the view under
   * each id must be an ATESwitch.
   */
  @NonNull
  public final ATESwitch fullBatterySwitch;

  @NonNull
  public final ATESwitch lowBatterySwitch;

  @NonNull
  public final ATESwitch onlyChargeSwitch;

  @NonNull
  public final ATESwitch percent10Switch;

  @NonNull
  public final ATESwitch percentCustomeSwitch;

  @NonNull
  public final ATESwitch powerBatterySwitch;

  @NonNull
  public final ATESwitch powerStatusSwitch;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Eight TextView fields follow, bound from ids that start with tv_.
   */
  @NonNull
  public final TextView batteryPercentTtsText;

  @NonNull
  public final TextView customBatteryTtsText;

  @NonNull
  public final TextView customBatteryValueText;

  @NonNull
  public final TextView fullBatteryTtsText;

  @NonNull
  public final TextView lowBatteryTtsText;

  @NonNull
  public final TextView lowBatteryValueText;

  @NonNull
  public final TextView powerConnectedTtsText;

  @NonNull
  public final TextView powerDisconnectedTtsText;

  /**
   * Bound under view_timer, the last id bind checks, and typed LinearLayout.
   */
  @NonNull
  public final LinearLayout timerLayout;

  public ActivityReadBatteryConfigBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull View dividerFive, @NonNull View dividerSix,
      @NonNull View dividerA, @NonNull View dividerB, @NonNull View dividerC,
      @NonNull View dividerD, @NonNull RelativeLayout adLayout,
      @NonNull LinearLayout batteryPercentLayout, @NonNull ScrollView contentScroll,
      @NonNull LinearLayout customBatteryLayout, @NonNull LinearLayout customBatteryValueLayout,
      @NonNull LinearLayout fullBatteryTtsLayout, @NonNull LinearLayout lowBatteryLayout,
      @NonNull LinearLayout lowBatteryValueLayout, @NonNull LinearLayout powerConnectedLayout,
      @NonNull LinearLayout powerDisconnectedLayout, @NonNull ATESwitch fullBatterySwitch,
      @NonNull ATESwitch lowBatterySwitch, @NonNull ATESwitch onlyChargeSwitch,
      @NonNull ATESwitch percent10Switch, @NonNull ATESwitch percentCustomeSwitch,
      @NonNull ATESwitch powerBatterySwitch, @NonNull ATESwitch powerStatusSwitch,
      @NonNull TitleBar titleBar, @NonNull TextView batteryPercentTtsText,
      @NonNull TextView customBatteryTtsText, @NonNull TextView customBatteryValueText,
      @NonNull TextView fullBatteryTtsText, @NonNull TextView lowBatteryTtsText,
      @NonNull TextView lowBatteryValueText, @NonNull TextView powerConnectedTtsText,
      @NonNull TextView powerDisconnectedTtsText, @NonNull LinearLayout timerLayout) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.adLayout = adLayout;
    this.batteryPercentLayout = batteryPercentLayout;
    this.contentScroll = contentScroll;
    this.customBatteryLayout = customBatteryLayout;
    this.customBatteryValueLayout = customBatteryValueLayout;
    this.fullBatteryTtsLayout = fullBatteryTtsLayout;
    this.lowBatteryLayout = lowBatteryLayout;
    this.lowBatteryValueLayout = lowBatteryValueLayout;
    this.powerConnectedLayout = powerConnectedLayout;
    this.powerDisconnectedLayout = powerDisconnectedLayout;
    this.fullBatterySwitch = fullBatterySwitch;
    this.lowBatterySwitch = lowBatterySwitch;
    this.onlyChargeSwitch = onlyChargeSwitch;
    this.percent10Switch = percent10Switch;
    this.percentCustomeSwitch = percentCustomeSwitch;
    this.powerBatterySwitch = powerBatterySwitch;
    this.powerStatusSwitch = powerStatusSwitch;
    this.titleBar = titleBar;
    this.batteryPercentTtsText = batteryPercentTtsText;
    this.customBatteryTtsText = customBatteryTtsText;
    this.customBatteryValueText = customBatteryValueText;
    this.fullBatteryTtsText = fullBatteryTtsText;
    this.lowBatteryTtsText = lowBatteryTtsText;
    this.lowBatteryValueText = lowBatteryValueText;
    this.powerConnectedTtsText = powerConnectedTtsText;
    this.powerDisconnectedTtsText = powerDisconnectedTtsText;
    this.timerLayout = timerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBatteryConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBatteryConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the inflated root itself rather than
    // the parent; the parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_read_battery_config, parent, false);
    // Attaching by hand afterwards keeps root as the view handed to bind; when attachToParent is
    // true the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup in bind reaches the caller here as the NullPointerException that bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivityReadBatteryConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks past the return to the throw below while id still
    // holds the failing id; for example, if divider_1 is found but divider_2 is not, the message
    // names divider_2.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants; the result is
      // cast to the local's declared type, so a view of the wrong class fails with
      // ClassCastException instead of the missing-view error.
      id = R.id.divider_1;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.divider_6;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.divider_a;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = R.id.divider_b;
      View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) {
        break missingId;
      }

      id = R.id.divider_c;
      View dividerC = ViewBindings.findChildViewById(rootView, id);
      if (dividerC == null) {
        break missingId;
      }

      id = R.id.divider_d;
      View dividerD = ViewBindings.findChildViewById(rootView, id);
      if (dividerD == null) {
        break missingId;
      }

      // First lookup with a type narrower than View; the view found under ll_ad must be a
      // RelativeLayout.
      id = R.id.ll_ad;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ll_battery_precent;
      LinearLayout batteryPercentLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentLayout == null) {
        break missingId;
      }

      // ll_content must resolve to a ScrollView.
      id = R.id.ll_content;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.ll_custome_battery;
      LinearLayout customBatteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (customBatteryLayout == null) {
        break missingId;
      }

      id = R.id.ll_custome_battery_value;
      LinearLayout customBatteryValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (customBatteryValueLayout == null) {
        break missingId;
      }

      id = R.id.ll_full_battery_tts;
      LinearLayout fullBatteryTtsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullBatteryTtsLayout == null) {
        break missingId;
      }

      id = R.id.ll_low_battery;
      LinearLayout lowBatteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryLayout == null) {
        break missingId;
      }

      id = R.id.ll_low_battery_value;
      LinearLayout lowBatteryValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryValueLayout == null) {
        break missingId;
      }

      id = R.id.ll_power_connected;
      LinearLayout powerConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerConnectedLayout == null) {
        break missingId;
      }

      id = R.id.ll_power_disconnected;
      LinearLayout powerDisconnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerDisconnectedLayout == null) {
        break missingId;
      }

      // Switch lookups start here; only the first failure is reported, so the order of lookups
      // decides which id the message names when several are missing.
      id = R.id.switch_full_battery;
      ATESwitch fullBatterySwitch = ViewBindings.findChildViewById(rootView, id);
      if (fullBatterySwitch == null) {
        break missingId;
      }

      id = R.id.switch_low_battery;
      ATESwitch lowBatterySwitch = ViewBindings.findChildViewById(rootView, id);
      if (lowBatterySwitch == null) {
        break missingId;
      }

      id = R.id.switch_only_charge;
      ATESwitch onlyChargeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlyChargeSwitch == null) {
        break missingId;
      }

      id = R.id.switch_percent_10;
      ATESwitch percent10Switch = ViewBindings.findChildViewById(rootView, id);
      if (percent10Switch == null) {
        break missingId;
      }

      id = R.id.switch_percent_custome;
      ATESwitch percentCustomeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (percentCustomeSwitch == null) {
        break missingId;
      }

      id = R.id.switch_power_battery;
      ATESwitch powerBatterySwitch = ViewBindings.findChildViewById(rootView, id);
      if (powerBatterySwitch == null) {
        break missingId;
      }

      id = R.id.switch_power_status;
      ATESwitch powerStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (powerStatusSwitch == null) {
        break missingId;
      }

      // TitleBar is a custom view class, so the layout must use that class for title_bar.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_battery_precent_tts;
      TextView batteryPercentTtsText = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentTtsText == null) {
        break missingId;
      }

      id = R.id.tv_custome_battery_tts;
      TextView customBatteryTtsText = ViewBindings.findChildViewById(rootView, id);
      if (customBatteryTtsText == null) {
        break missingId;
      }

      id = R.id.tv_custome_battery_value;
      TextView customBatteryValueText = ViewBindings.findChildViewById(rootView, id);
      if (customBatteryValueText == null) {
        break missingId;
      }

      id = R.id.tv_full_battery_tts;
      TextView fullBatteryTtsText = ViewBindings.findChildViewById(rootView, id);
      if (fullBatteryTtsText == null) {
        break missingId;
      }

      id = R.id.tv_low_battery_tts;
      TextView lowBatteryTtsText = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryTtsText == null) {
        break missingId;
      }

      id = R.id.tv_low_battery_value;
      TextView lowBatteryValueText = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryValueText == null) {
        break missingId;
      }

      id = R.id.tv_power_connected_tts;
      TextView powerConnectedTtsText = ViewBindings.findChildViewById(rootView, id);
      if (powerConnectedTtsText == null) {
        break missingId;
      }

      id = R.id.tv_power_disconnected_tts;
      TextView powerDisconnectedTtsText = ViewBindings.findChildViewById(rootView, id);
      if (powerDisconnectedTtsText == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all 37 child views were found.
      id = R.id.view_timer;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; the arguments must follow
      // the constructor's parameter order, because many neighbours share a type and a swap would
      // still compile.
      return new ActivityReadBatteryConfigBinding((LinearLayout) rootView, dividerOne,
          dividerTwo, dividerThree, dividerFour, dividerFive, dividerSix, dividerA, dividerB,
          dividerC, dividerD, adLayout, batteryPercentLayout, contentScroll, customBatteryLayout,
          customBatteryValueLayout, fullBatteryTtsLayout, lowBatteryLayout, lowBatteryValueLayout,
          powerConnectedLayout, powerDisconnectedLayout, fullBatterySwitch, lowBatterySwitch,
          onlyChargeSwitch, percent10Switch, percentCustomeSwitch, powerBatterySwitch,
          powerStatusSwitch, titleBar, batteryPercentTtsText, customBatteryTtsText,
          customBatteryValueText, fullBatteryTtsText, lowBatteryTtsText, lowBatteryValueText,
          powerConnectedTtsText, powerDisconnectedTtsText, timerLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding that bind returns is complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
