/*
 * Turns the activity_about layout into an object with one typed field per view it needs. Both
 * inflate overloads end in bind, and bind can also take a root that was inflated elsewhere. bind
 * looks up four child views by id and throws on the first one it cannot find, so every constructed
 * instance holds all of them. The root must be a LinearLayout, because bind casts it.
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
import com.almefen.broadcastassistant.ui.widget.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout configFrameLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView privateHtmlTextView;

  @NonNull
  public final TextView versionTextView;

  public ActivityAboutBinding(@NonNull LinearLayout root, @NonNull LinearLayout configFrameLayout,
      @NonNull TitleBar titleBar, @NonNull TextView privateHtmlTextView,
      @NonNull TextView versionTextView) {
    this.root = root;
    this.configFrameLayout = configFrameLayout;
    this.titleBar = titleBar;
    this.privateHtmlTextView = privateHtmlTextView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated tree gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it can supply layout params while
    // attaching is done explicitly below; attachToParent set to true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it still holds the id of the view
    // that was missing, and the error below reports that view.
    missingId: {
      id = R.id.configFrameLayout;
      LinearLayout configFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (configFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_private_html;
      TextView privateHtmlTextView = ViewBindings.findChildViewById(rootView, id);
      if (privateHtmlTextView == null) {
        break missingId;
      }

      id = R.id.version;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, configFrameLayout, titleBar,
          privateHtmlTextView, versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
