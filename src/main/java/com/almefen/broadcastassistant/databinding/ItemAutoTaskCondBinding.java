/*
 * Binds a condition row: a LinearLayout root with a more-menu icon and two sections, each a
 * LinearLayout container paired with a TextView. inflate builds the row from item_auto_task_cond
 * and calls bind. bind looks up the five children in order and throws, naming the first absent ID.
 * The section containers and their texts are kept as separate fields.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;

public final class ItemAutoTaskCondBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView menuMore;

  /**
   * Container found by ll_cond_name. condNameText is a separate lookup, so bind does not require
   * the text to sit inside this container.
   */
  @NonNull
  public final LinearLayout condName;

  @NonNull
  public final LinearLayout condType;

  @NonNull
  public final TextView condNameText;

  @NonNull
  public final TextView condTypeText;

  public ItemAutoTaskCondBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView menuMore, @NonNull LinearLayout condName,
      @NonNull LinearLayout condType, @NonNull TextView condNameText,
      @NonNull TextView condTypeText) {
    this.rootView = rootView;
    this.menuMore = menuMore;
    this.condName = condName;
    this.condType = condType;
    this.condNameText = condNameText;
    this.condTypeText = condTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoTaskCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_task_cond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoTaskCondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the child that was just
      // searched for.
      id = R.id.iv_menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.ll_cond_name;
      LinearLayout condName = ViewBindings.findChildViewById(rootView, id);
      if (condName == null) {
        break missingId;
      }

      id = R.id.ll_cond_type;
      LinearLayout condType = ViewBindings.findChildViewById(rootView, id);
      if (condType == null) {
        break missingId;
      }

      id = R.id.tv_cond_name;
      TextView condNameText = ViewBindings.findChildViewById(rootView, id);
      if (condNameText == null) {
        break missingId;
      }

      id = R.id.tv_cond_type;
      TextView condTypeText = ViewBindings.findChildViewById(rootView, id);
      if (condTypeText == null) {
        break missingId;
      }

      return new ItemAutoTaskCondBinding((LinearLayout) rootView, menuMore, condName, condType,
          condNameText, condTypeText);
    }
    // getResourceName resolves against the row's resources. For example, a missing ll_cond_type
    // produces a message ending in id/ll_cond_type after the icon and name container were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
