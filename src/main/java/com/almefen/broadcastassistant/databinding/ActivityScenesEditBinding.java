/*
 * Binds the activity_scenes_edit layout: a LinearLayout root with thirty-four required children.
 * They are three buttons, an edit field and its input layout, seven ImageViews, one LinearLayout,
 * seven ConstraintLayouts, seven TextViews, three AccentTextViews, three RecyclerViews and a
 * TitleBar. Both inflate overloads create the tree and pass its root to bind. bind looks every
 * child up by id in a fixed order, throws NullPointerException naming the first id it cannot find,
 * and otherwise hands all views to the constructor. The resulting object only holds references:
 * getRoot gives the root for attaching, and the public fields give direct access to each child.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.text.AccentTextView;
import com.almefen.broadcastassistant.ui.widget.text.EditText;
import com.almefen.broadcastassistant.ui.widget.text.TextInputLayout;

/**
 * Fields are public and final, so other code reads them directly, and each one is set exactly once
 * from the single tree that bind resolved.
 */
public final class ActivityScenesEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectApp;

  @NonNull
  public final AppCompatButton btnSelectDisableRule;

  @NonNull
  public final AppCompatButton btnSelectEnableRule;

  /**
   * EditText and TextInputLayout here are the imported classes from ui.widget.text, not the
   * platform ones; importing android.widget.EditText as well would clash with this single-type
   * import and not compile.
   */
  @NonNull
  public final EditText etSceneName;

  /**
   * iv1 to iv7 are required like every other child; bind checks iv_1 through iv_7 in that order,
   * so a layout lacking both iv_3 and iv_6 reports only iv_3.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The seven ll* fields typed ConstraintLayout rely on the typed local in bind, so if one of
   * these ids is given a different view class in the XML, bind fails with ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public final ConstraintLayout llEnableLocalDevice;

  @NonNull
  public final ConstraintLayout llPlayCall;

  @NonNull
  public final ConstraintLayout llPlayPowerBattery;

  @NonNull
  public final ConstraintLayout llPlayStreamType;

  @NonNull
  public final ConstraintLayout llPlayVolume;

  @NonNull
  public final ConstraintLayout llServiceSwitch;

  @NonNull
  public final ConstraintLayout llTtsEngine;

  /**
   * bind only locates the three RecyclerViews; nothing here sets an adapter or layout manager, so
   * that is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewApp;

  @NonNull
  public final RecyclerView recyclerViewDisableRule;

  @NonNull
  public final RecyclerView recyclerViewEnableRule;

  @NonNull
  public final TextInputLayout tilSceneName;

  @NonNull
  public final TitleBar titleBar;

  /**
   * tv1 to tv3 are AccentTextView, unlike the plain TextView fields below; the typed lookup in
   * bind requires the views at tv_1, tv_2 and tv_3 to be that class or a subclass.
   */
  @NonNull
  public final AccentTextView tv1;

  @NonNull
  public final AccentTextView tv2;

  @NonNull
  public final AccentTextView tv3;

  @NonNull
  public final TextView tvEnableLocalDevice;

  @NonNull
  public final TextView tvPlayCall;

  @NonNull
  public final TextView tvPlayPowerBattery;

  @NonNull
  public final TextView tvServiceSwitch;

  @NonNull
  public final TextView tvSteamType;

  @NonNull
  public final TextView tvTtsEngine;

  @NonNull
  public final TextView tvVolume;

  /**
   * Takes the root plus thirty-four views in field order; many share a type, so swapping two
   * same-typed arguments still compiles but binds the wrong views. bind passes them in exactly
   * this order.
   */
  public ActivityScenesEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSelectApp, @NonNull AppCompatButton btnSelectDisableRule,
      @NonNull AppCompatButton btnSelectEnableRule, @NonNull EditText etSceneName,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull ImageView iv7, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout llEnableLocalDevice, @NonNull ConstraintLayout llPlayCall,
      @NonNull ConstraintLayout llPlayPowerBattery, @NonNull ConstraintLayout llPlayStreamType,
      @NonNull ConstraintLayout llPlayVolume, @NonNull ConstraintLayout llServiceSwitch,
      @NonNull ConstraintLayout llTtsEngine, @NonNull RecyclerView recyclerViewApp,
      @NonNull RecyclerView recyclerViewDisableRule, @NonNull RecyclerView recyclerViewEnableRule,
      @NonNull TextInputLayout tilSceneName, @NonNull TitleBar titleBar, @NonNull AccentTextView tv1,
      @NonNull AccentTextView tv2, @NonNull AccentTextView tv3,
      @NonNull TextView tvEnableLocalDevice, @NonNull TextView tvPlayCall,
      @NonNull TextView tvPlayPowerBattery, @NonNull TextView tvServiceSwitch,
      @NonNull TextView tvSteamType, @NonNull TextView tvTtsEngine, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.btnSelectApp = btnSelectApp;
    this.btnSelectDisableRule = btnSelectDisableRule;
    this.btnSelectEnableRule = btnSelectEnableRule;
    this.etSceneName = etSceneName;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.llContent = llContent;
    this.llEnableLocalDevice = llEnableLocalDevice;
    this.llPlayCall = llPlayCall;
    this.llPlayPowerBattery = llPlayPowerBattery;
    this.llPlayStreamType = llPlayStreamType;
    this.llPlayVolume = llPlayVolume;
    this.llServiceSwitch = llServiceSwitch;
    this.llTtsEngine = llTtsEngine;
    this.recyclerViewApp = recyclerViewApp;
    this.recyclerViewDisableRule = recyclerViewDisableRule;
    this.recyclerViewEnableRule = recyclerViewEnableRule;
    this.tilSceneName = tilSceneName;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvEnableLocalDevice = tvEnableLocalDevice;
    this.tvPlayCall = tvPlayCall;
    this.tvPlayPowerBattery = tvPlayPowerBattery;
    this.tvServiceSwitch = tvServiceSwitch;
    this.tvSteamType = tvSteamType;
    this.tvTtsEngine = tvTtsEngine;
    this.tvVolume = tvVolume;
  }

  /**
   * Returns the LinearLayout root, so callers need no cast when attaching it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenesEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes have no parent type to be read against
    // and are not applied, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the layout root itself; a non-null parent
    // still sets the LayoutParams type of that root.
    View root = inflater.inflate(R.layout.activity_scenes_edit, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the view is added before bind checks its
      // children, so a later missing-view exception leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenesEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Each lookup stores its id in id before searching, so a break at any step carries that exact
    // id to the error below; later ids are never searched.
    missingId: {
      id = R.id.btn_select_app;
      AppCompatButton btnSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectApp == null) {
        break missingId;
      }

      id = R.id.btn_select_disable_rule;
      AppCompatButton btnSelectDisableRule = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDisableRule == null) {
        break missingId;
      }

      id = R.id.btn_select_enable_rule;
      AppCompatButton btnSelectEnableRule = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectEnableRule == null) {
        break missingId;
      }

      id = R.id.et_scene_name;
      EditText etSceneName = ViewBindings.findChildViewById(rootView, id);
      if (etSceneName == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_enable_local_device;
      ConstraintLayout llEnableLocalDevice = ViewBindings.findChildViewById(rootView, id);
      if (llEnableLocalDevice == null) {
        break missingId;
      }

      id = R.id.ll_play_call;
      ConstraintLayout llPlayCall = ViewBindings.findChildViewById(rootView, id);
      if (llPlayCall == null) {
        break missingId;
      }

      id = R.id.ll_play_power_battery;
      ConstraintLayout llPlayPowerBattery = ViewBindings.findChildViewById(rootView, id);
      if (llPlayPowerBattery == null) {
        break missingId;
      }

      id = R.id.ll_play_stream_type;
      ConstraintLayout llPlayStreamType = ViewBindings.findChildViewById(rootView, id);
      if (llPlayStreamType == null) {
        break missingId;
      }

      id = R.id.ll_play_volume;
      ConstraintLayout llPlayVolume = ViewBindings.findChildViewById(rootView, id);
      if (llPlayVolume == null) {
        break missingId;
      }

      id = R.id.ll_service_switch;
      ConstraintLayout llServiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llServiceSwitch == null) {
        break missingId;
      }

      id = R.id.ll_tts_engine;
      ConstraintLayout llTtsEngine = ViewBindings.findChildViewById(rootView, id);
      if (llTtsEngine == null) {
        break missingId;
      }

      id = R.id.recyclerView_app;
      RecyclerView recyclerViewApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApp == null) {
        break missingId;
      }

      id = R.id.recyclerView_disable_rule;
      RecyclerView recyclerViewDisableRule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDisableRule == null) {
        break missingId;
      }

      id = R.id.recyclerView_enable_rule;
      RecyclerView recyclerViewEnableRule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEnableRule == null) {
        break missingId;
      }

      id = R.id.til_scene_name;
      TextInputLayout tilSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tilSceneName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AccentTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AccentTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AccentTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_enable_local_device;
      TextView tvEnableLocalDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableLocalDevice == null) {
        break missingId;
      }

      id = R.id.tv_play_call;
      TextView tvPlayCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCall == null) {
        break missingId;
      }

      id = R.id.tv_play_power_battery;
      TextView tvPlayPowerBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPowerBattery == null) {
        break missingId;
      }

      id = R.id.tv_service_switch;
      TextView tvServiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSwitch == null) {
        break missingId;
      }

      // Ids are used exactly as written in the layout, including mixed forms such as
      // recyclerView_app and tv_steamType; a lookup only matches if the XML id has the same
      // spelling.
      id = R.id.tv_steamType;
      TextView tvSteamType = ViewBindings.findChildViewById(rootView, id);
      if (tvSteamType == null) {
        break missingId;
      }

      id = R.id.tv_tts_engine;
      TextView tvTtsEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsEngine == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups found a view, so every argument is non-null; the
      // root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityScenesEditBinding((LinearLayout) rootView, btnSelectApp,
          btnSelectDisableRule, btnSelectEnableRule, etSceneName, iv1, iv2, iv3, iv4, iv5, iv6, iv7,
          llContent, llEnableLocalDevice, llPlayCall, llPlayPowerBattery, llPlayStreamType,
          llPlayVolume, llServiceSwitch, llTtsEngine, recyclerViewApp, recyclerViewDisableRule,
          recyclerViewEnableRule, tilSceneName, titleBar, tv1, tv2, tv3, tvEnableLocalDevice,
          tvPlayCall, tvPlayPowerBattery, tvServiceSwitch, tvSteamType, tvTtsEngine, tvVolume);
    }
    // Converts the id of the first missing view into its resource name, so the message reads like
    // ...:id/tv_volume rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a bound view fail at bind time, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
