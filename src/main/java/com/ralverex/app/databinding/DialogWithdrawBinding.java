/*
 * Gives typed access to the withdraw dialog layout: two text inputs, a RadioGroup and two
 * RadioButtons under a LinearLayout root. inflate builds the tree from R.layout.dialog_withdraw
 * and delegates to bind. bind resolves each id in field order and throws a NullPointerException
 * naming the first id that is absent. Otherwise it returns the binding from the private
 * constructor.
 */
package com.ralverex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverex.app.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etWithdrawAmount;

  @NonNull
  public final TextInputEditText etWithdrawDetails;

  @NonNull
  public final RadioButton rbWithdrawBank;

  @NonNull
  public final RadioButton rbWithdrawUpi;

  /**
   * Found by its own id, separately from the two buttons. bind does not check how the buttons sit
   * relative to the group.
   */
  @NonNull
  public final RadioGroup rgWithdrawMethod;

  /**
   * Stores the five views plus the root exactly as bind found them.
   */
  private DialogWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etWithdrawAmount, @NonNull TextInputEditText etWithdrawDetails,
      @NonNull RadioButton rbWithdrawBank, @NonNull RadioButton rbWithdrawUpi,
      @NonNull RadioGroup rgWithdrawMethod) {
    this.rootView = rootView;
    this.etWithdrawAmount = etWithdrawAmount;
    this.etWithdrawDetails = etWithdrawDetails;
    this.rbWithdrawBank = rbWithdrawBank;
    this.rbWithdrawUpi = rbWithdrawUpi;
    this.rgWithdrawMethod = rgWithdrawMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View equal to the layout root.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Checks go from etWithdrawAmount to rgWithdrawMethod. If both radio buttons are missing,
    // rbWithdrawBank is reported.
    missingId: {
      id = R.id.etWithdrawAmount;
      TextInputEditText etWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.etWithdrawDetails;
      TextInputEditText etWithdrawDetails = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawDetails == null) {
        break missingId;
      }

      id = R.id.rbWithdrawBank;
      RadioButton rbWithdrawBank = ViewBindings.findChildViewById(rootView, id);
      if (rbWithdrawBank == null) {
        break missingId;
      }

      id = R.id.rbWithdrawUpi;
      RadioButton rbWithdrawUpi = ViewBindings.findChildViewById(rootView, id);
      if (rbWithdrawUpi == null) {
        break missingId;
      }

      id = R.id.rgWithdrawMethod;
      RadioGroup rgWithdrawMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgWithdrawMethod == null) {
        break missingId;
      }

      // Only reached when all five views were found. The cast requires a LinearLayout root, or it
      // throws ClassCastException.
      return new DialogWithdrawBinding((LinearLayout) rootView, etWithdrawAmount, etWithdrawDetails,
          rbWithdrawBank, rbWithdrawUpi, rgWithdrawMethod);
    }
    // The failing id is expanded to package:id/name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
