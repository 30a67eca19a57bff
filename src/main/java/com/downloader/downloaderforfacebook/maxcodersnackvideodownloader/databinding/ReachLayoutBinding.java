/*
 * Binds the reach_layout resource, a RelativeLayout root holding four RelativeLayout entries and a
 * title TextView, to typed final fields. The inflate overloads build the tree and delegate to
 * bind. bind resolves more, myPolicy, rateUs, shareApp and title in that order and builds the
 * binding only if all of them are present. The first absent id ends the search and is reported
 * through a NullPointerException.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;

public final class ReachLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout more;

  @NonNull
  public final RelativeLayout myPolicy;

  @NonNull
  public final RelativeLayout rateUs;

  @NonNull
  public final RelativeLayout shareApp;

  @NonNull
  public final TextView title;

  private ReachLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout more,
      @NonNull RelativeLayout myPolicy, @NonNull RelativeLayout rateUs,
      @NonNull RelativeLayout shareApp, @NonNull TextView title) {
    this.rootView = rootView;
    this.more = more;
    this.myPolicy = myPolicy;
    this.rateUs = rateUs;
    this.shareApp = shareApp;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReachLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReachLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false returns the reach_layout root itself, with
    // layout params taken from parent. The root is added to parent only on request.
    View root = inflater.inflate(R.layout.reach_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReachLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each step reassigns id before its lookup, so after any break id matches the view that was
      // not found.
      id = R.id.more;
      RelativeLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.myPolicy;
      RelativeLayout myPolicy = ViewBindings.findChildViewById(rootView, id);
      if (myPolicy == null) {
        break missingId;
      }

      id = R.id.rateUs;
      RelativeLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.shareApp;
      RelativeLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only when every lookup returned a view. The cast assumes a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new ReachLayoutBinding((RelativeLayout) rootView, more, myPolicy, rateUs, shareApp,
          title);
    }
    // Example: a layout that lacks rateUs but holds more and myPolicy leaves id as R.id.rateUs,
    // and shareApp and title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
