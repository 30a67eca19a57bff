/*
 * Binds the our_other_apps layout, which holds four RelativeLayout entries and a title TextView
 * under a RelativeLayout root. Both inflate overloads route through bind. bind searches the root
 * for each id in declaration order and returns a binding only when all of them resolve. On the
 * first miss it stops and throws a NullPointerException whose message carries that id's resource
 * name.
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

public final class OurOtherAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout facebook;

  @NonNull
  public final RelativeLayout kinemaster;

  @NonNull
  public final RelativeLayout statusSaver;

  @NonNull
  public final RelativeLayout tikTok;

  @NonNull
  public final TextView title;

  private OurOtherAppsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout facebook,
      @NonNull RelativeLayout kinemaster, @NonNull RelativeLayout statusSaver,
      @NonNull RelativeLayout tikTok, @NonNull TextView title) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.kinemaster = kinemaster;
    this.statusSaver = statusSaver;
    this.tikTok = tikTok;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent,
    // while the call still returns that root for bind.
    View root = inflater.inflate(R.layout.our_other_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurOtherAppsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Ids are checked in declaration order, so a layout missing two of them reports only the
      // earlier one.
      id = R.id.facebook;
      RelativeLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.kinemaster;
      RelativeLayout kinemaster = ViewBindings.findChildViewById(rootView, id);
      if (kinemaster == null) {
        break missingId;
      }

      id = R.id.statusSaver;
      RelativeLayout statusSaver = ViewBindings.findChildViewById(rootView, id);
      if (statusSaver == null) {
        break missingId;
      }

      id = R.id.tikTok;
      RelativeLayout tikTok = ViewBindings.findChildViewById(rootView, id);
      if (tikTok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups succeeded at this point. The root is assumed to be a RelativeLayout, and
      // any other root type throws ClassCastException here.
      return new OurOtherAppsBinding((RelativeLayout) rootView, facebook, kinemaster, statusSaver,
          tikTok, title);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable. For example, it ends in id/title when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
