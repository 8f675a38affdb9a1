/*
 * Holds typed references to the views of the history group edit layout, so callers reach them
 * without repeated id lookups. A caller can inflate the layout through either inflate method, both
 * of which end in bind, or can pass an already inflated tree straight to bind. bind looks up
 * fifteen child views in a fixed order and builds an instance only when every one is found.
 * Otherwise it throws, naming the first id it could not find. Every field is final and set once in
 * the constructor, so an instance does not change after it is built.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.AccentCardView;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.text.AccentTextView;
import com.almefen.broadcastassistant.ui.widget.text.EditText;

public final class ActivityHistoryGroupEditBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout. getRoot returns this reference
   * unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectApp;

  @NonNull
  public final AppCompatButton btnSelectEnableRule;

  @NonNull
  public final EditText etHistoryGroupName;

  @NonNull
  public final AccentCardView llApps;

  @NonNull
  public final AccentCardView llRule;

  @NonNull
  public final RadioButton rbApps;

  @NonNull
  public final RadioButton rbRule;

  @NonNull
  public final RecyclerView recyclerViewApp;

  @NonNull
  public final RecyclerView recyclerViewEnableRule;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AccentTextView tv0;

  @NonNull
  public final AccentTextView tv1;

  @NonNull
  public final AccentTextView tv3;

  @NonNull
  public final AccentTextView tvHistoryGroupName;

  /**
   * Stores each reference as given, with no null checks of its own. The lookups and the
   * missing-view check live in bind, so building an instance directly skips them.
   */
  public ActivityHistoryGroupEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSelectApp, @NonNull AppCompatButton btnSelectEnableRule,
      @NonNull EditText etHistoryGroupName, @NonNull AccentCardView llApps,
      @NonNull AccentCardView llRule, @NonNull RadioButton rbApps, @NonNull RadioButton rbRule,
      @NonNull RecyclerView recyclerViewApp, @NonNull RecyclerView recyclerViewEnableRule,
      @NonNull RadioGroup rgType, @NonNull TitleBar titleBar, @NonNull AccentTextView tv0,
      @NonNull AccentTextView tv1, @NonNull AccentTextView tv3,
      @NonNull AccentTextView tvHistoryGroupName) {
    this.rootView = rootView;
    this.btnSelectApp = btnSelectApp;
    this.btnSelectEnableRule = btnSelectEnableRule;
    this.etHistoryGroupName = etHistoryGroupName;
    this.llApps = llApps;
    this.llRule = llRule;
    this.rbApps = rbApps;
    this.rbRule = rbRule;
    this.recyclerViewApp = recyclerViewApp;
    this.recyclerViewEnableRule = recyclerViewEnableRule;
    this.rgType = rgType;
    this.titleBar = titleBar;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvHistoryGroupName = tvHistoryGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root gets no layout params from a parent, and
   * the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityHistoryGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityHistoryGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so parent is used only for layout
    // params. Attaching is then done explicitly by the check below.
    View root = inflater.inflate(R.layout.activity_history_group_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in declaration order. The first null result leaves the labeled block, and the
   * id variable still holds that view's id when control reaches the throw.
   */
  @NonNull
  public static ActivityHistoryGroupEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Success returns from inside this block. The statements after the block run only after a
    // break, that is, only when a lookup returned null.
    missingId: {
      id = R.id.btn_select_app;
      AppCompatButton btnSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectApp == null) {
        break missingId;
      }

      id = R.id.btn_select_enable_rule;
      AppCompatButton btnSelectEnableRule = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectEnableRule == null) {
        break missingId;
      }

      id = R.id.et_history_group_name;
      EditText etHistoryGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etHistoryGroupName == null) {
        break missingId;
      }

      id = R.id.ll_apps;
      AccentCardView llApps = ViewBindings.findChildViewById(rootView, id);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      AccentCardView llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.rb_apps;
      RadioButton rbApps = ViewBindings.findChildViewById(rootView, id);
      if (rbApps == null) {
        break missingId;
      }

      id = R.id.rb_rule;
      RadioButton rbRule = ViewBindings.findChildViewById(rootView, id);
      if (rbRule == null) {
        break missingId;
      }

      id = R.id.recyclerView_app;
      RecyclerView recyclerViewApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApp == null) {
        break missingId;
      }

      id = R.id.recyclerView_enable_rule;
      RecyclerView recyclerViewEnableRule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEnableRule == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_0;
      AccentTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AccentTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AccentTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_history_group_name;
      AccentTextView tvHistoryGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryGroupName == null) {
        break missingId;
      }

      // By this point all fifteen lookups have returned non-null views. The cast throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityHistoryGroupEditBinding((LinearLayout) rootView, btnSelectApp,
          btnSelectEnableRule, etHistoryGroupName, llApps, llRule, rbApps, rbRule, recyclerViewApp,
          recyclerViewEnableRule, rgType, titleBar, tv0, tv1, tv3, tvHistoryGroupName);
    }
    // Example: if btn_select_app is found but btn_select_enable_rule is not, id still equals
    // R.id.btn_select_enable_rule. The message names that entry even if later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name, not a null field on a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
