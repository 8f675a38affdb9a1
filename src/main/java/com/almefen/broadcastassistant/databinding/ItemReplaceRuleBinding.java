/*
 * Holds direct references to the views of a replace-rule card: an accent card root with a menu
 * icon, an enable switch, several type rows and their text views. inflate builds the layout and
 * passes its root to bind, or a caller passes an existing root to bind. bind resolves the children
 * one at a time in a fixed order. It stops at the first one missing and throws with that view's
 * resource name. Any binding it returns has every field non-null, and rootView and card are the
 * same card object.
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
import com.almefen.broadcastassistant.lib.theme.ATEImageView;
import com.almefen.broadcastassistant.lib.theme.ATESwitch;
import com.almefen.broadcastassistant.ui.widget.AccentCardView;
import com.almefen.broadcastassistant.ui.widget.text.AccentTextView;

public final class ItemReplaceRuleBinding implements ViewBinding {
  @NonNull
  public final AccentCardView rootView;

  /**
   * This is the same object as rootView. bind casts the root view into this field instead of
   * looking it up by id.
   */
  @NonNull
  public final AccentCardView card;

  @NonNull
  public final ATEImageView ivMenuMore;

  @NonNull
  public final LinearLayout llActionType;

  @NonNull
  public final LinearLayout llAppType;

  @NonNull
  public final LinearLayout llApps;

  @NonNull
  public final LinearLayout llContentType;

  @NonNull
  public final LinearLayout llTitleType;

  @NonNull
  public final ATESwitch swtEnabled;

  @NonNull
  public final TextView tvAppType;

  @NonNull
  public final TextView tvContentDetail;

  @NonNull
  public final TextView tvContentType;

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
   * Stores all seventeen views as passed, with no null or type checks. The guarantee that every
   * field is present comes only from bind.
   */
  public ItemReplaceRuleBinding(@NonNull AccentCardView rootView, @NonNull AccentCardView card,
      @NonNull ATEImageView ivMenuMore, @NonNull LinearLayout llActionType,
      @NonNull LinearLayout llAppType, @NonNull LinearLayout llApps,
      @NonNull LinearLayout llContentType, @NonNull LinearLayout llTitleType,
      @NonNull ATESwitch swtEnabled, @NonNull TextView tvAppType,
      @NonNull TextView tvContentDetail, @NonNull TextView tvContentType,
      @NonNull AccentTextView tvName, @NonNull TextView tvRuleDetail,
      @NonNull TextView tvRuleType, @NonNull TextView tvTitleDetail,
      @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.card = card;
    this.ivMenuMore = ivMenuMore;
    this.llActionType = llActionType;
    this.llAppType = llAppType;
    this.llApps = llApps;
    this.llContentType = llContentType;
    this.llTitleType = llTitleType;
    this.swtEnabled = swtEnabled;
    this.tvAppType = tvAppType;
    this.tvContentDetail = tvContentDetail;
    this.tvContentType = tvContentType;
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
   * The layout is inflated without attaching, so the parent's layout parameters still apply. The
   * view is added to the parent only when attachToParent is true.
   */
  @NonNull
  public static ItemReplaceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_replace_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplaceRuleBinding bind(@NonNull View rootView) {
    // id is set before each lookup. If a lookup returns null, the break leaves id naming the view
    // that was not found.
    int id;
    missingId: {
      // The root carries the card itself, so it is cast directly. findChildViewById looks only
      // among the root's children. A root that is not an AccentCardView throws ClassCastException
      // here, before any child lookup.
      AccentCardView card = (AccentCardView) rootView;

      // The children are checked in this order, and the first null exits the labeled block. When
      // more than one view is missing, only the first in this order appears in the exception.
      id = R.id.iv_menu_more;
      ATEImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.ll_action_type;
      LinearLayout llActionType = ViewBindings.findChildViewById(rootView, id);
      if (llActionType == null) {
        break missingId;
      }

      id = R.id.ll_app_type;
      LinearLayout llAppType = ViewBindings.findChildViewById(rootView, id);
      if (llAppType == null) {
        break missingId;
      }

      id = R.id.ll_apps;
      LinearLayout llApps = ViewBindings.findChildViewById(rootView, id);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.ll_content_type;
      LinearLayout llContentType = ViewBindings.findChildViewById(rootView, id);
      if (llContentType == null) {
        break missingId;
      }

      id = R.id.ll_title_type;
      LinearLayout llTitleType = ViewBindings.findChildViewById(rootView, id);
      if (llTitleType == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      // The generic lookup result is cast to ATESwitch on assignment. If a view with this id
      // exists but is of another type, this line throws ClassCastException, not the missing-view
      // exception.
      ATESwitch swtEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swtEnabled == null) {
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

      id = R.id.tv_name;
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

      // The root is cast again for the rootView field, so rootView and card point at one object.
      return new ItemReplaceRuleBinding((AccentCardView) rootView, card, ivMenuMore, llActionType,
          llAppType, llApps, llContentType, llTitleType, swtEnabled, tvAppType, tvContentDetail,
          tvContentType, tvName, tvRuleDetail, tvRuleType, tvTitleDetail, tvTitleType);
    }
    // This runs only after a break. For example, if ll_title_type is missing, id equals
    // R.id.ll_title_type, and the message is the fixed prefix followed by the package-qualified
    // name ending in id/ll_title_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
