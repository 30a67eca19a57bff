/*
 * Binds the nav_header_main layout, exposing a back button, an image, a logo container and two
 * text views as typed final fields. bind looks up each child under the root in order and stores
 * the root RelativeLayout itself as the header field. It throws a NullPointerException naming the
 * first id it cannot find. The inflate overloads only create the view tree and hand it to bind, so
 * bind is the single place where the field set is checked.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Not a separate child: bind stores the root here, so llHeader and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWhatsdelete;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ImageView imageView,
      @NonNull RelativeLayout llHeader, @NonNull LinearLayout logo, @NonNull TextView tvWebsite,
      @NonNull TextView tvWhatsdelete) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageView = imageView;
    this.llHeader = llHeader;
    this.logo = logo;
    this.tvWebsite = tvWebsite;
    this.tvWhatsdelete = tvWhatsdelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the header root and not parent. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The header layout is the root view itself.
      RelativeLayout llHeader = (RelativeLayout) rootView;

      id = R.id.logo;
      LinearLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tv_whatsdelete;
      TextView tvWhatsdelete = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsdelete == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same RelativeLayout. A root
      // that is not a RelativeLayout therefore fails at the earlier llHeader cast with
      // ClassCastException, before logo is looked up.
      return new NavHeaderMainBinding((RelativeLayout) rootView, backButton, imageView, llHeader,
          logo, tvWebsite, tvWhatsdelete);
    }
    // For example, if tv_website is absent, id is R.id.tv_website here and tv_whatsdelete is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
