/*
 * Binds the party room new message view, a ConstraintLayout root holding a down icon and a message
 * count text view. inflate builds the tree and hands it to bind, which looks up the two children
 * in turn and throws a NullPointerException naming the first one missing. linearNewMsgTip is not
 * looked up but cast from the root, so it and getRoot return the same view.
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

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_party_room_new_message_view. linearNewMsgTip is the root itself, so it and
 * getRoot() return the same ConstraintLayout.
 */
public final class GalvavikPartyRoomNewMessageViewBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LibxImageView downIcon;

   /**
    * The same object as the private rootView field, set from the root in bind rather than found
    * among its children.
    */
   @NonNull
   public final ConstraintLayout linearNewMsgTip;

   @NonNull
   public final LibxTextView newMessageNum;

   private GalvavikPartyRoomNewMessageViewBinding(@NonNull ConstraintLayout rootView,
       @NonNull LibxImageView downIcon, @NonNull ConstraintLayout linearNewMsgTip,
       @NonNull LibxTextView newMessageNum) {
      this.rootView = rootView;
      this.downIcon = downIcon;
      this.linearNewMsgTip = linearNewMsgTip;
      this.newMessageNum = newMessageNum;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static GalvavikPartyRoomNewMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root stays detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GalvavikPartyRoomNewMessageViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by the explicit addView below, which needs a non-null parent when
      // attachToParent is true; otherwise the parent only supplies layout params.
      View root = inflater.inflate(ResourceIds2.galvavik_party_room_new_message_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GalvavikPartyRoomNewMessageViewBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        // down_icon is checked first, so when both children are absent the error names down_icon.
        id = ResourceIds.down_icon;
        LibxImageView downIcon = ViewBindings.findChildViewById(rootView, id);
        if (downIcon == null) {
          break missingId;
        }

        // Taken from the root rather than by id lookup, so this step cannot break out of the block
        // and id is left at down_icon until the next lookup.
        ConstraintLayout linearNewMsgTip = (ConstraintLayout) rootView;

        // Resetting id here keeps the error path naming new_message_num if only this lookup fails.
        id = ResourceIds.new_message_num;
        LibxTextView newMessageNum = ViewBindings.findChildViewById(rootView, id);
        if (newMessageNum == null) {
          break missingId;
        }

        // The root is cast twice, once for rootView and once earlier for linearNewMsgTip; a root
        // that is not a ConstraintLayout would already have thrown at the earlier cast.
        return new GalvavikPartyRoomNewMessageViewBinding((ConstraintLayout) rootView, downIcon,
            linearNewMsgTip, newMessageNum);
      }
      // id is either down_icon or new_message_num, whichever lookup broke out of the block.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
