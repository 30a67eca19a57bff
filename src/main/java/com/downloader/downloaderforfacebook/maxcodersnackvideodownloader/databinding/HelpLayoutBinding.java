/*
 * Holds typed references to the views of the help_layout resource, so callers avoid repeated
 * findViewById lookups. Instances come only from bind, and both inflate overloads end there. bind
 * resolves the settingApp, title and youtubeGuide children beneath the given root and fails fast
 * if any of them is absent. All fields are final and set once in the private constructor, so a
 * binding always points at one fixed view tree.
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

public final class HelpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout settingApp;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout youtubeGuide;

  private HelpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout settingApp, @NonNull TextView title,
      @NonNull RelativeLayout youtubeGuide) {
    this.rootView = rootView;
    this.settingApp = settingApp;
    this.title = title;
    this.youtubeGuide = youtubeGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated view rather than the parent,
    // while the parent still supplies layout params. Attaching is done by hand so that bind
    // receives the new root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.settingApp;
      RelativeLayout settingApp = ViewBindings.findChildViewById(rootView, id);
      if (settingApp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.youtubeGuide;
      RelativeLayout youtubeGuide = ViewBindings.findChildViewById(rootView, id);
      if (youtubeGuide == null) {
        break missingId;
      }

      return new HelpLayoutBinding((RelativeLayout) rootView, settingApp, title, youtubeGuide);
    }
    // id holds whichever lookup failed. For example, if settingApp is found but title is absent,
    // id is R.id.title here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
