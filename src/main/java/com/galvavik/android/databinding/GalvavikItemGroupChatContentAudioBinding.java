/*
 * Inflates the galvavik_item_group_chat_content_audio layout and binds its LinearLayout root, a
 * text view, a play image and a PAGImageView. The root is also exposed as llBody, so that field
 * and getRoot return the same object. inflate creates the tree and passes it to bind. bind looks
 * up the three children in order and throws on the first missing one.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import org.libpag.PAGImageView;

/**
 * The private constructor is used only by bind, so every field is non-null once an instance
 * exists.
 */
public final class GalvavikItemGroupChatContentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final XImageView ivPlay;

  /**
   * The same object as rootView, so changes made through llBody act on the whole item.
   */
  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final PAGImageView pagAnimationView;

  private GalvavikItemGroupChatContentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull XImageView ivPlay,
      @NonNull LinearLayout llBody, @NonNull PAGImageView pagAnimationView) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.ivPlay = ivPlay;
    this.llBody = llBody;
    this.pagAnimationView = pagAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemGroupChatContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static GalvavikItemGroupChatContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. The view is attached manually below.
    View root = inflater.inflate(ResourceIds2.galvavik_item_group_chat_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGroupChatContentAudioBinding bind(@NonNull View rootView) {
    // Set before each checked lookup. The llBody step leaves it unchanged, because that step
    // cannot break.
    int id;
    // Example: if chatting_content_tv is found but iv_play is not, the block breaks with id equal
    // to iv_play's ID, and the llBody cast is never reached.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_play;
      XImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root layout itself serves as llBody.
      LinearLayout llBody = (LinearLayout) rootView;

      id = ResourceIds.pag_animation_view;
      PAGImageView pagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationView == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as llBody.
      return new GalvavikItemGroupChatContentAudioBinding((LinearLayout) rootView,
          chattingContentTv, ivPlay, llBody, pagAnimationView);
    }
    // Produces the full resource name of the first missing child for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
