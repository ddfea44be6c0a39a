/*
 * Wraps the seat emotion layout in typed references to two Fresco image views and one LaoHuJIView.
 * inflate creates the tree from ResourceIds2.voice_room_seat_emotion_view_layout, attaches it only
 * on request, and passes the root to bind. bind resolves emotion, emotion_result and view_laohuji
 * in that order. It throws a NullPointerException naming the first one it cannot find. Instances
 * come only from bind, so all three fields are set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LantaRenSeatEmotionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView emotion;

  /**
   * Shares its type with emotion, and only its distinct id tells the two apart during lookup.
   */
  @NonNull
  public final LibxFrescoImageView emotionResult;

  @NonNull
  public final LaoHuJIView viewLaohuji;

  private LantaRenSeatEmotionViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView emotion, @NonNull LibxFrescoImageView emotionResult,
      @NonNull LaoHuJIView viewLaohuji) {
    this.rootView = rootView;
    this.emotion = emotion;
    this.emotionResult = emotionResult;
    this.viewLaohuji = viewLaohuji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenSeatEmotionViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenSeatEmotionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(ResourceIds2.voice_room_seat_emotion_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenSeatEmotionViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the code after the labeled block knows which view failed.
    int id;
    missingId: {
      id = ResourceIds.emotion;
      LibxFrescoImageView emotion = ViewBindings.findChildViewById(rootView, id);
      if (emotion == null) {
        break missingId;
      }

      id = ResourceIds.emotion_result;
      LibxFrescoImageView emotionResult = ViewBindings.findChildViewById(rootView, id);
      if (emotionResult == null) {
        break missingId;
      }

      id = ResourceIds.view_laohuji;
      LaoHuJIView viewLaohuji = ViewBindings.findChildViewById(rootView, id);
      if (viewLaohuji == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LantaRenSeatEmotionViewLayoutBinding((ConstraintLayout) rootView, emotion,
          emotionResult, viewLaohuji);
    }
    // For example, if emotion and emotion_result are found but view_laohuji is not, id equals
    // ResourceIds.view_laohuji and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
