/*
 * Binds the activity_tts_config layout, exposing two RecyclerViews, a seek bar, a spinner, a
 * TitleBar and a TextView as final fields beside the root LinearLayout. inflate builds the tree
 * and hands it to bind, which resolves the six children in a fixed order and then calls the
 * constructor. If any child is missing, bind throws a NullPointerException naming the first one
 * not found, so a binding never exists with a null field. The fields are plain references; reading
 * or changing the widgets' values is up to the callers.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.TitleBar;

public final class ActivityTtsConfigBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * Bound to the id recyclerView_style, whose spelling differs from the recycler_view_tts id used
   * for the other list.
   */
  @NonNull public final RecyclerView recyclerViewStyle;

  @NonNull public final RecyclerView recyclerViewTts;

  /**
   * An AppCompatSeekBar, so its progress value is an int within the bar's range as set on the
   * widget.
   */
  @NonNull public final AppCompatSeekBar seekStyleDegree;

  /**
   * An AppCompatSpinner; the values it offers come from whatever adapter callers attach.
   */
  @NonNull public final AppCompatSpinner spinnerStreamType;

  @NonNull public final TitleBar titleBar;

  @NonNull public final TextView tvStyleDegree;

  /**
   * Stores all six views plus the root without checks; bind is the caller that finds them under
   * one root first.
   */
  public ActivityTtsConfigBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewStyle,
      @NonNull RecyclerView recyclerViewTts,
      @NonNull AppCompatSeekBar seekStyleDegree,
      @NonNull AppCompatSpinner spinnerStreamType,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvStyleDegree) {
    this.rootView = rootView;
    this.recyclerViewStyle = recyclerViewStyle;
    this.recyclerViewTts = recyclerViewTts;
    this.seekStyleDegree = seekStyleDegree;
    this.spinnerStreamType = spinnerStreamType;
    this.titleBar = titleBar;
    this.tvStyleDegree = tvStyleDegree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtsConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtsConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that adding to the parent happens only in the explicit addView below;
    // a true flag with a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_tts_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtsConfigBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // The six lookups run in the order written; for example, if seek_style_degree and
    // tv_style_degree are both missing, the block is left at seek_style_degree and that name is
    // reported.
    missingId: {
      id = R.id.recyclerView_style;
      RecyclerView recyclerViewStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStyle == null) {
        break missingId;
      }

      id = R.id.recycler_view_tts;
      RecyclerView recyclerViewTts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTts == null) {
        break missingId;
      }

      id = R.id.seek_style_degree;
      AppCompatSeekBar seekStyleDegree = ViewBindings.findChildViewById(rootView, id);
      if (seekStyleDegree == null) {
        break missingId;
      }

      id = R.id.spinner_stream_type;
      AppCompatSpinner spinnerStreamType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStreamType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_style_degree;
      TextView tvStyleDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDegree == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must itself be a LinearLayout or the
      // cast throws.
      return new ActivityTtsConfigBinding((LinearLayout) rootView, recyclerViewStyle,
          recyclerViewTts, seekStyleDegree, spinnerStreamType, titleBar, tvStyleDegree);
    }
    // Only the break path reaches here; getResourceName gives the readable name of the last id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
