/*
 * Inflates or wraps the galvavik_fragment_chatting_panel_emoji layout and returns one object
 * holding its LinearLayout root and four descendant views. Both inflate overloads end in bind.
 * Only bind calls the private constructor, so an instance exists only when all four views were
 * found. bind looks the children up in a fixed order and stops at the first absent one, turning
 * its id into a readable resource name for the exception.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.viewpager.LibxViewPager;

public final class GalvavikFragmentChattingPanelEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idEmojiAddFl;

  @NonNull
  public final RecyclerView idEmojiContainerRv;

  @NonNull
  public final LibxViewPager idEmojiPanelVp;

  @NonNull
  public final ImageView idNewTipsIv;

  private GalvavikFragmentChattingPanelEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idEmojiAddFl, @NonNull RecyclerView idEmojiContainerRv,
      @NonNull LibxViewPager idEmojiPanelVp, @NonNull ImageView idNewTipsIv) {
    this.rootView = rootView;
    this.idEmojiAddFl = idEmojiAddFl;
    this.idEmojiContainerRv = idEmojiContainerRv;
    this.idEmojiPanelVp = idEmojiPanelVp;
    this.idNewTipsIv = idNewTipsIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentChattingPanelEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentChattingPanelEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // the parent and still return the inflated root rather than the parent. The addView call below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_chatting_panel_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentChattingPanelEmojiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the view just not found. For
    // example, if the first two lookups succeed and id_emoji_panel_vp is absent, the exception
    // names id_emoji_panel_vp and the fourth lookup never runs.
    missingId: {
      id = ResourceIds.id_emoji_add_fl;
      FrameLayout idEmojiAddFl = ViewBindings.findChildViewById(rootView, id);
      if (idEmojiAddFl == null) {
        break missingId;
      }

      id = ResourceIds.id_emoji_container_rv;
      RecyclerView idEmojiContainerRv = ViewBindings.findChildViewById(rootView, id);
      if (idEmojiContainerRv == null) {
        break missingId;
      }

      id = ResourceIds.id_emoji_panel_vp;
      LibxViewPager idEmojiPanelVp = ViewBindings.findChildViewById(rootView, id);
      if (idEmojiPanelVp == null) {
        break missingId;
      }

      id = ResourceIds.id_new_tips_iv;
      ImageView idNewTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (idNewTipsIv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new GalvavikFragmentChattingPanelEmojiBinding((LinearLayout) rootView, idEmojiAddFl,
          idEmojiContainerRv, idEmojiPanelVp, idNewTipsIv);
    }
    // getResourceName turns the numeric id into a package:type/entry string so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
