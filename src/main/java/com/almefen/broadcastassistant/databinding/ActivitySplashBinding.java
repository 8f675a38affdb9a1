/*
 * Binds the activity_splash layout, giving typed access to a FrameLayout held as adContain, a
 * CardView held as ivLogo and a LinearLayout held as llLogo, besides the root LinearLayout.
 * inflate produces the tree and delegates to bind, which checks the three children in that order
 * and constructs the binding only when all are found. Any missing child ends in a
 * NullPointerException naming it, so callers get either a complete binding or an exception.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * FrameLayout container; being a FrameLayout it can hold child views that callers add at run
   * time.
   */
  @NonNull public final FrameLayout adContain;

  /**
   * Typed as CardView, so callers get card behaviour from this field rather than ImageView
   * methods.
   */
  @NonNull public final CardView ivLogo;

  @NonNull public final LinearLayout llLogo;

  public ActivitySplashBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout adContain,
      @NonNull CardView ivLogo,
      @NonNull LinearLayout llLogo) {
    this.rootView = rootView;
    this.adContain = adContain;
    this.ivLogo = ivLogo;
    this.llLogo = llLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root the parent's layout params, while
    // the addView call below decides whether it is actually attached.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // If ad_contain is missing the later lookups are skipped and the block is left with id still
    // set to ad_contain.
    missingId: {
      id = R.id.ad_contain;
      FrameLayout adContain = ViewBindings.findChildViewById(rootView, id);
      if (adContain == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CardView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivitySplashBinding((LinearLayout) rootView, adContain, ivLogo, llLogo);
    }
    // Only the break path reaches here; the id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
