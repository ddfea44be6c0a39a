/*
 * Binds a user item layout whose root is an XLinearLayout and which holds nine required children:
 * an avatar, a gender view, a name text, image and text views for birthday and country, and
 * another XImageView. inflate creates the tree and passes the root to bind. bind looks up each
 * child in a fixed order and either wraps all of them in a binding or throws for the first one
 * absent. The fields are final, so a binding keeps the views found when it was bound.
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
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemUserBinding implements ViewBinding {
  /**
   * Typed as XLinearLayout rather than a plain LinearLayout, so getRoot returns that subtype
   * without a cast at the call site.
   */
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final AvatarImageView idHead;

  @NonNull
  public final LinearLayout idMsgDescContentView;

  @NonNull
  public final XTextView idUserNameTv;

  @NonNull
  public final XImageView ivBirthday;

  @NonNull
  public final LibxFrescoImageView ivCountry;

  @NonNull
  public final XImageView ivV;

  @NonNull
  public final LibxTextView tvBirthday;

  @NonNull
  public final LibxTextView tvCountry;

  /**
   * Called only by bind once every lookup has returned non-null. The arguments follow the lookup
   * order, and the pairs that share a type (ivBirthday and ivV, tvBirthday and tvCountry) must not
   * be swapped, since the compiler would not catch it.
   */
  private GalvavikItemUserBinding(@NonNull XLinearLayout rootView, @NonNull GenderView genderView,
      @NonNull AvatarImageView idHead, @NonNull LinearLayout idMsgDescContentView,
      @NonNull XTextView idUserNameTv, @NonNull XImageView ivBirthday,
      @NonNull LibxFrescoImageView ivCountry, @NonNull XImageView ivV,
      @NonNull LibxTextView tvBirthday, @NonNull LibxTextView tvCountry) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.idHead = idHead;
    this.idMsgDescContentView = idMsgDescContentView;
    this.idUserNameTv = idUserNameTv;
    this.ivBirthday = ivBirthday;
    this.ivCountry = ivCountry;
    this.ivV = ivV;
    this.tvBirthday = tvBirthday;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public XLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root element's layout_ attributes produce no
    // LayoutParams, and placing the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build LayoutParams from the parent's
    // type. The addView below is then the only place the root is attached.
    View root = inflater.inflate(ResourceIds2.galvavik_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root reaches bind the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static GalvavikItemUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id changes before each lookup, it names the failing child when the block is left
    // early. Example: if tv_birthday is missing and all earlier children exist, id equals
    // ResourceIds.tv_birthday at the break, and tv_country is not searched.
    missingId: {
      id = ResourceIds.gender_view;
      // findChildViewById searches beneath rootView only, so a root carrying this id would not
      // match; it returns null when nothing below has the id.
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = ResourceIds.id_head;
      AvatarImageView idHead = ViewBindings.findChildViewById(rootView, id);
      if (idHead == null) {
        break missingId;
      }

      id = ResourceIds.id_msg_desc_content_view;
      LinearLayout idMsgDescContentView = ViewBindings.findChildViewById(rootView, id);
      if (idMsgDescContentView == null) {
        break missingId;
      }

      id = ResourceIds.id_user_name_tv;
      XTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_birthday;
      XImageView ivBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = ResourceIds.iv_country;
      LibxFrescoImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = ResourceIds.iv_v;
      XImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = ResourceIds.tv_birthday;
      LibxTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = ResourceIds.tv_country;
      LibxTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not an XLinearLayout, even when
      // all nine children were found.
      return new GalvavikItemUserBinding((XLinearLayout) rootView, genderView, idHead,
          idMsgDescContentView, idUserNameTv, ivBirthday, ivCountry, ivV, tvBirthday, tvCountry);
    }
    // getResourceName converts the failing id to its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
