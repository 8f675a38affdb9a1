/*
 * Binds a list row whose root is a CardView holding an icon and three TextViews: name, language
 * and description. inflate creates the row from item_actor_list, optionally attaches it, then
 * hands it to bind. bind resolves every child by ID and fails fast with the missing ID's name. The
 * finished object keeps the root twice, as rootView and as cardView.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;

public final class ItemActorListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Identical to rootView; bind casts the root instead of looking it up, because findChildViewById
   * searches only below the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView name;

  public ItemActorListBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icon,
      @NonNull CardView cardView, @NonNull TextView desc, @NonNull TextView language,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.cardView = cardView;
    this.desc = desc;
    this.language = language;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent supply layout parameters while delaying
    // the attach. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_actor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemActorListBinding((CardView) rootView, icon, cardView, desc, language, name);
    }
    // Turns the failed id into its package:type/entry resource name for the message. For example,
    // a missing tv_name yields a name ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
