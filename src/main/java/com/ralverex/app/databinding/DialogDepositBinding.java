/*
 * Gives typed access to the six child views of the deposit dialog layout, whose root must be a
 * ScrollView. inflate creates the tree from R.layout.dialog_deposit and delegates to bind. bind
 * finds each view by id in field order and throws a NullPointerException naming the first id that
 * is absent. On success it builds the binding through the private constructor.
 */
package com.ralverex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverex.app.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances come only from bind, since the constructor is private. Its fields never change after
 * that.
 */
public final class DialogDepositBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDialogSelectScreenshot;

  @NonNull
  public final TextInputEditText etDialogAmount;

  @NonNull
  public final TextInputEditText etDialogUtr;

  @NonNull
  public final ImageView ivDialogQrCode;

  @NonNull
  public final TextView tvDialogScreenshotStatus;

  @NonNull
  public final TextView tvDialogUpiId;

  /**
   * Stores views that bind has already checked. It repeats no lookup.
   */
  private DialogDepositBinding(@NonNull ScrollView rootView,
      @NonNull Button btnDialogSelectScreenshot, @NonNull TextInputEditText etDialogAmount,
      @NonNull TextInputEditText etDialogUtr, @NonNull ImageView ivDialogQrCode,
      @NonNull TextView tvDialogScreenshotStatus, @NonNull TextView tvDialogUpiId) {
    this.rootView = rootView;
    this.btnDialogSelectScreenshot = btnDialogSelectScreenshot;
    this.etDialogAmount = etDialogAmount;
    this.etDialogUtr = etDialogUtr;
    this.ivDialogQrCode = ivDialogQrCode;
    this.tvDialogScreenshotStatus = tvDialogScreenshotStatus;
    this.tvDialogUpiId = tvDialogUpiId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the dialog root. Adding it to a parent
    // happens in the next step only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Checks go in field order, from btnDialogSelectScreenshot to tvDialogUpiId. If both
    // etDialogUtr and ivDialogQrCode are missing, the error names etDialogUtr.
    missingId: {
      id = R.id.btnDialogSelectScreenshot;
      Button btnDialogSelectScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSelectScreenshot == null) {
        break missingId;
      }

      id = R.id.etDialogAmount;
      TextInputEditText etDialogAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDialogAmount == null) {
        break missingId;
      }

      id = R.id.etDialogUtr;
      TextInputEditText etDialogUtr = ViewBindings.findChildViewById(rootView, id);
      if (etDialogUtr == null) {
        break missingId;
      }

      id = R.id.ivDialogQrCode;
      ImageView ivDialogQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogQrCode == null) {
        break missingId;
      }

      id = R.id.tvDialogScreenshotStatus;
      TextView tvDialogScreenshotStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScreenshotStatus == null) {
        break missingId;
      }

      id = R.id.tvDialogUpiId;
      TextView tvDialogUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUpiId == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a ScrollView.
      return new DialogDepositBinding((ScrollView) rootView, btnDialogSelectScreenshot,
          etDialogAmount, etDialogUtr, ivDialogQrCode, tvDialogScreenshotStatus, tvDialogUpiId);
    }
    // The id still holds the failed lookup, and getResourceName expands it to package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
