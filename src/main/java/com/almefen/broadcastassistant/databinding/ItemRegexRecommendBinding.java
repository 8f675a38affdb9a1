/*
 * Holds direct references to the views of a recommended-rule card: an accent card root containing
 * an apps container, an accent name label and several type and detail text views. inflate builds
 * the card layout and passes its root to bind, or a caller passes an existing root to bind. bind
 * finds each child in a fixed order and throws at the first one missing, with that view's resource
 * name in the message. Any binding it returns therefore has every view field set, and rootView and
 * card are the same card object.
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
import com.almefen.broadcastassistant.ui.widget.AccentCardView;
import com.almefen.broadcastassistant.ui.widget.text.AccentTextView;

public final class ItemRegexRecommendBinding implements ViewBinding {
  @NonNull
  public final AccentCardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root view into both fields.
   */
  @NonNull
  public final AccentCardView card;

  @NonNull
  public final LinearLayout llApps;

  @NonNull
  public final TextView tvAppType;

  @NonNull
  public final TextView tvContentDetail;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final AccentTextView tvName;

  @NonNull
  public final TextView tvRuleDetail;

  @NonNull
  public final TextView tvRuleType;

  @NonNull
  public final TextView tvTitleDetail;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Stores the views exactly as given, with no checks. Only bind ensures that none of them is
   * null.
   */
  public ItemRegexRecommendBinding(@NonNull AccentCardView rootView,
      @NonNull AccentCardView card, @NonNull LinearLayout llApps, @NonNull TextView tvAppType,
      @NonNull TextView tvContentDetail, @NonNull TextView tvContentType,
      @NonNull TextView tvDes, @NonNull AccentTextView tvName, @NonNull TextView tvRuleDetail,
      @NonNull TextView tvRuleType, @NonNull TextView tvTitleDetail,
      @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.card = card;
    this.llApps = llApps;
    this.tvAppType = tvAppType;
    this.tvContentDetail = tvContentDetail;
    this.tvContentType = tvContentType;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvRuleDetail = tvRuleDetail;
    this.tvRuleType = tvRuleType;
    this.tvTitleDetail = tvTitleDetail;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public AccentCardView getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false, so the parent can supply layout parameters
   * without the view being added yet. The view is added to the parent only when the flag is true.
   */
  @NonNull
  public static ItemRegexRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_regex_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegexRecommendBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so a break out of the labeled block leaves the id
    // of the missing view in it.
    int id;
    missingId: {
      // The card is the root itself, so it is cast here instead of being looked up.
      // findChildViewById searches only the root's children, not the root. A root of any other
      // type fails here with ClassCastException before any child is checked.
      AccentCardView card = (AccentCardView) rootView;

      // The lookups run in this order, and the first null leaves the block. If several views are
      // missing, only the earliest one in this sequence is reported.
      id = R.id.ll_apps;
      LinearLayout llApps = ViewBindings.findChildViewById(rootView, id);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.tv_app_type;
      TextView tvAppType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppType == null) {
        break missingId;
      }

      id = R.id.tv_content_detail;
      TextView tvContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDetail == null) {
        break missingId;
      }

      id = R.id.tv_content_type;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // findChildViewById is generic, so a view with this id that is not an AccentTextView causes
      // ClassCastException on assignment, not a null.
      AccentTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rule_detail;
      TextView tvRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDetail == null) {
        break missingId;
      }

      id = R.id.tv_rule_type;
      TextView tvRuleType = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleType == null) {
        break missingId;
      }

      id = R.id.tv_title_detail;
      TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      return new ItemRegexRecommendBinding((AccentCardView) rootView, card, llApps, tvAppType,
          tvContentDetail, tvContentType, tvDes, tvName, tvRuleDetail, tvRuleType, tvTitleDetail,
          tvTitleType);
    }
    // This is reached only through a break. For example, if tv_des is missing, id equals
    // R.id.tv_des, and the message is the fixed prefix followed by the package-qualified name
    // ending in id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
