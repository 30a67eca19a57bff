/*
 * Wraps one inflated items_audio_file_view row, whose root is a LinearLayout, and exposes its five
 * required children as final fields. Both inflate overloads create the view and pass it to bind.
 * bind looks up the children in declaration order and builds the binding only when all five exist;
 * a missing one raises a NullPointerException naming its resource. A caller can keep one binding
 * per row and reach the text and play views directly.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;

public final class ItemsAudioFileViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); it is kept private, so the typed getRoot() is the only way to
   * reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so the lookup for it accepts any widget class that carries this id.
   */
  @NonNull
  public final View adapterIncomingHrItemView;

  @NonNull
  public final ConstraintLayout adapterItemLayout;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView audioNumbring;

  @NonNull
  public final AppCompatImageView play;

  private ItemsAudioFileViewBinding(@NonNull LinearLayout rootView,
      @NonNull View adapterIncomingHrItemView, @NonNull ConstraintLayout adapterItemLayout,
      @NonNull TextView audioName, @NonNull TextView audioNumbring,
      @NonNull AppCompatImageView play) {
    this.rootView = rootView;
    this.adapterIncomingHrItemView = adapterIncomingHrItemView;
    this.adapterItemLayout = adapterItemLayout;
    this.audioName = audioName;
    this.audioNumbring = audioNumbring;
    this.play = play;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsAudioFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsAudioFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the row root itself. Attaching manually afterwards keeps bind working
    // on that root rather than on parent.
    View root = inflater.inflate(R.layout.items_audio_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsAudioFileViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the search. Later ids are then never
      // checked, so only one missing view is reported per call.
      id = R.id.adapter_incoming_hr_item_view;
      View adapterIncomingHrItemView = ViewBindings.findChildViewById(rootView, id);
      if (adapterIncomingHrItemView == null) {
        break missingId;
      }

      id = R.id.adapter_item_layout;
      ConstraintLayout adapterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemLayout == null) {
        break missingId;
      }

      id = R.id.audioName;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audioNumbring;
      TextView audioNumbring = ViewBindings.findChildViewById(rootView, id);
      if (audioNumbring == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast assumes the row root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemsAudioFileViewBinding((LinearLayout) rootView, adapterIncomingHrItemView,
          adapterItemLayout, audioName, audioNumbring, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
