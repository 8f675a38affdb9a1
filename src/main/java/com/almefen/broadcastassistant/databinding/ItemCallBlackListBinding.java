/*
 * Binds a list row whose AccentCardView root holds a more-menu icon, an AccentTextView name and a
 * number TextView. inflate creates the row from item_call_black_list and passes it to bind. bind
 * casts the root, looks up the three children in order and returns the binding only if all are
 * present. Otherwise it throws with the missing ID's resource name.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.lib.theme.ATEImageView;
import com.almefen.broadcastassistant.ui.widget.AccentCardView;
import com.almefen.broadcastassistant.ui.widget.text.AccentTextView;

public final class ItemCallBlackListBinding implements ViewBinding {
  @NonNull
  public final AccentCardView rootView;

  /**
   * Same view as rootView; bind reuses the cast root because findChildViewById searches only below
   * the root.
   */
  @NonNull
  public final AccentCardView cardView;

  @NonNull
  public final ATEImageView menuMore;

  @NonNull
  public final AccentTextView name;

  @NonNull
  public final TextView number;

  public ItemCallBlackListBinding(@NonNull AccentCardView rootView,
      @NonNull AccentCardView cardView, @NonNull ATEImageView menuMore,
      @NonNull AccentTextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.menuMore = menuMore;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public AccentCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the row gets layout parameters from it, while false keeps the row
    // detached until the check below decides.
    View root = inflater.inflate(R.layout.item_call_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallBlackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AccentCardView cardView = (AccentCardView) rootView;

      id = R.id.iv_menu_more;
      ATEImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AccentTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Looked up last, so this ID is reported only when the icon and name were both found.
      id = R.id.tv_number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new ItemCallBlackListBinding((AccentCardView) rootView, cardView, menuMore, name,
          number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
