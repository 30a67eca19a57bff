/*
 * Binds the update_layout resource, whose root is a ConstraintLayout, to two AppCompatButtons, a
 * LinearLayoutCompat and a TextView. Both inflate overloads end in bind. bind finds each child by
 * id in declaration order and builds the binding only when all four exist. The first absent child
 * makes it throw a NullPointerException naming that id, and later ids are not examined.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;

public final class UpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancle;

  @NonNull
  public final LinearLayoutCompat googleNative;

  @NonNull
  public final TextView textview8;

  @NonNull
  public final AppCompatButton update;

  private UpdateLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton cancle,
      @NonNull LinearLayoutCompat googleNative, @NonNull TextView textview8,
      @NonNull AppCompatButton update) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.googleNative = googleNative;
    this.textview8 = textview8;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the update_layout root rather than parent, so bind
    // gets the right view. Attaching is done manually only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cancle;
      AppCompatButton cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      // Typed as LinearLayoutCompat, so the view with this id must be that class or a subclass, or
      // the assignment throws ClassCastException.
      id = R.id.googleNative;
      LinearLayoutCompat googleNative = ViewBindings.findChildViewById(rootView, id);
      if (googleNative == null) {
        break missingId;
      }

      id = R.id.textview8;
      TextView textview8 = ViewBindings.findChildViewById(rootView, id);
      if (textview8 == null) {
        break missingId;
      }

      id = R.id.update;
      AppCompatButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new UpdateLayoutBinding((ConstraintLayout) rootView, cancle, googleNative, textview8,
          update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
