/*
 * Holds typed references to the views of a single room card, obtained either by inflating
 * R.layout.item_room or by binding a view that is already inflated. Both inflate overloads end in
 * bind. bind looks up nine required children by id and throws if any is missing, so every field of
 * a returned instance is set. The root must be a MaterialCardView, because bind casts it without a
 * check.
 */
package com.ralverex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverex.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemRoomBinding implements ViewBinding {
  /**
   * Backing reference for getRoot. It is the card itself rather than one of its children.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnCopyRoomId;

  @NonNull
  public final Button btnCopyRoomPass;

  @NonNull
  public final LinearLayout llCredentials;

  @NonNull
  public final TextView tvRoomIdVal;

  @NonNull
  public final TextView tvRoomMeta;

  @NonNull
  public final TextView tvRoomPassVal;

  @NonNull
  public final TextView tvRoomStatus;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvRoomWaitingMsg;

  private ItemRoomBinding(@NonNull MaterialCardView rootView, @NonNull Button btnCopyRoomId,
      @NonNull Button btnCopyRoomPass, @NonNull LinearLayout llCredentials,
      @NonNull TextView tvRoomIdVal, @NonNull TextView tvRoomMeta, @NonNull TextView tvRoomPassVal,
      @NonNull TextView tvRoomStatus, @NonNull TextView tvRoomTitle,
      @NonNull TextView tvRoomWaitingMsg) {
    this.rootView = rootView;
    this.btnCopyRoomId = btnCopyRoomId;
    this.btnCopyRoomPass = btnCopyRoomPass;
    this.llCredentials = llCredentials;
    this.tvRoomIdVal = tvRoomIdVal;
    this.tvRoomMeta = tvRoomMeta;
    this.tvRoomPassVal = tvRoomPassVal;
    this.tvRoomStatus = tvRoomStatus;
    this.tvRoomTitle = tvRoomTitle;
    this.tvRoomWaitingMsg = tvRoomWaitingMsg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned card is detached and takes its layout
    // params only from the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out, id
    // still names the missing view. If several views are absent, only the first one in this order
    // is reported.
    missingId: {
      id = R.id.btnCopyRoomId;
      Button btnCopyRoomId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRoomId == null) {
        break missingId;
      }

      id = R.id.btnCopyRoomPass;
      Button btnCopyRoomPass = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRoomPass == null) {
        break missingId;
      }

      id = R.id.llCredentials;
      LinearLayout llCredentials = ViewBindings.findChildViewById(rootView, id);
      if (llCredentials == null) {
        break missingId;
      }

      id = R.id.tvRoomIdVal;
      TextView tvRoomIdVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIdVal == null) {
        break missingId;
      }

      id = R.id.tvRoomMeta;
      TextView tvRoomMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMeta == null) {
        break missingId;
      }

      id = R.id.tvRoomPassVal;
      TextView tvRoomPassVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPassVal == null) {
        break missingId;
      }

      id = R.id.tvRoomStatus;
      TextView tvRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomStatus == null) {
        break missingId;
      }

      id = R.id.tvRoomTitle;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tvRoomWaitingMsg;
      TextView tvRoomWaitingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomWaitingMsg == null) {
        break missingId;
      }

      // This is reached only when all nine children were found. The cast throws ClassCastException
      // if the view passed in is not a MaterialCardView.
      return new ItemRoomBinding((MaterialCardView) rootView, btnCopyRoomId, btnCopyRoomPass,
          llCredentials, tvRoomIdVal, tvRoomMeta, tvRoomPassVal, tvRoomStatus, tvRoomTitle,
          tvRoomWaitingMsg);
    }
    // Turns the numeric id into its resource name for the message. For example, if only tvRoomMeta
    // is missing, id still equals R.id.tvRoomMeta and the message ends with a name of the form
    // package:id/tvRoomMeta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
