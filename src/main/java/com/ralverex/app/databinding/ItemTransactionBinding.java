/*
 * Wraps the five text views of a transaction card, obtained by inflating R.layout.item_transaction
 * or by binding an existing view. Both inflate paths finish in bind, which throws on the first
 * child it cannot find, so every field of a returned instance is set.
 */
package com.ralverex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverex.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvTxnAmount;

  @NonNull
  public final TextView tvTxnDate;

  @NonNull
  public final TextView tvTxnIcon;

  @NonNull
  public final TextView tvTxnStatus;

  @NonNull
  public final TextView tvTxnTitle;

  private ItemTransactionBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvTxnAmount,
      @NonNull TextView tvTxnDate, @NonNull TextView tvTxnIcon, @NonNull TextView tvTxnStatus,
      @NonNull TextView tvTxnTitle) {
    this.rootView = rootView;
    this.tvTxnAmount = tvTxnAmount;
    this.tvTxnDate = tvTxnDate;
    this.tvTxnIcon = tvTxnIcon;
    this.tvTxnStatus = tvTxnStatus;
    this.tvTxnTitle = tvTxnTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params. Attaching happens in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so a break leaves id pointing at the missing view.
    // Views are checked in the order amount, date, icon, status, title.
    missingId: {
      id = R.id.tvTxnAmount;
      TextView tvTxnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnAmount == null) {
        break missingId;
      }

      id = R.id.tvTxnDate;
      TextView tvTxnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnDate == null) {
        break missingId;
      }

      id = R.id.tvTxnIcon;
      TextView tvTxnIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnIcon == null) {
        break missingId;
      }

      id = R.id.tvTxnStatus;
      TextView tvTxnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnStatus == null) {
        break missingId;
      }

      id = R.id.tvTxnTitle;
      TextView tvTxnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a MaterialCardView throws
      // ClassCastException here, after all five lookups.
      return new ItemTransactionBinding((MaterialCardView) rootView, tvTxnAmount, tvTxnDate,
          tvTxnIcon, tvTxnStatus, tvTxnTitle);
    }
    // getResourceName turns the stored id into a readable name, such as package:id/tvTxnDate, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
