/*
 * Gives typed access to the views of the registration layout. The two inflate methods build the
 * tree from R.layout.activity_register and hand its root to bind. bind looks up sixteen child
 * views by id, stops at the first one it cannot find, and passes the root and the views to the
 * private constructor. Afterwards the public final fields reach each view directly, and getRoot
 * returns the ScrollView at the top. The layout must have a ScrollView root that contains every
 * listed id.
 */
package com.ralverex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverex.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The constructor is private, so instances come only from bind. Each field is set once there and
 * is non-null whenever construction succeeds.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view whose R.id matches its name. The field's type must fit that
   * view's class in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnSendOtp;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final MaterialCardView cardRegister;

  @NonNull
  public final TextInputEditText etBgmiName;

  @NonNull
  public final TextInputEditText etBgmiUid;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etOtpCode;

  @NonNull
  public final TextInputEditText etRegPassword;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final LinearLayout llOtpVerification;

  @NonNull
  public final LinearLayout llRegisterFields;

  @NonNull
  public final TextView tvBackToRegister;

  @NonNull
  public final TextView tvGoToLogin;

  @NonNull
  public final TextView tvOtpMessage;

  /**
   * Receives views that bind has already found and null-checked. It does no lookups or checks of
   * its own, so bind is the only safe caller.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull Button btnSendOtp,
      @NonNull Button btnVerifyOtp, @NonNull MaterialCardView cardRegister,
      @NonNull TextInputEditText etBgmiName, @NonNull TextInputEditText etBgmiUid,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etMobile,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etOtpCode,
      @NonNull TextInputEditText etRegPassword, @NonNull TextInputEditText etState,
      @NonNull LinearLayout llOtpVerification, @NonNull LinearLayout llRegisterFields,
      @NonNull TextView tvBackToRegister, @NonNull TextView tvGoToLogin,
      @NonNull TextView tvOtpMessage) {
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.cardRegister = cardRegister;
    this.etBgmiName = etBgmiName;
    this.etBgmiUid = etBgmiUid;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etOtpCode = etOtpCode;
    this.etRegPassword = etRegPassword;
    this.etState = etState;
    this.llOtpVerification = llOtpVerification;
    this.llRegisterFields = llRegisterFields;
    this.tvBackToRegister = tvBackToRegister;
    this.tvGoToLogin = tvGoToLogin;
    this.tvOtpMessage = tvOtpMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to LayoutInflater.inflate with attachToRoot false, so the root gets
   * layout params that suit that parent. The returned View is then the layout root itself, not the
   * parent, which is what bind needs.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so binding a freshly inflated tree and binding an existing one
    // run the same checks.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from the same layout. For the final cast to pass, that root
   * must be a ScrollView.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order, so when several ids are absent only the first is reported. For
    // example, with both btnVerifyOtp and etEmail missing, the message names btnVerifyOtp.
    missingId: {
      // id is reassigned before every lookup, so at a break it holds exactly the id that just
      // failed.
      id = R.id.btnSendOtp;
      Button btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.cardRegister;
      MaterialCardView cardRegister = ViewBindings.findChildViewById(rootView, id);
      if (cardRegister == null) {
        break missingId;
      }

      id = R.id.etBgmiName;
      TextInputEditText etBgmiName = ViewBindings.findChildViewById(rootView, id);
      if (etBgmiName == null) {
        break missingId;
      }

      id = R.id.etBgmiUid;
      TextInputEditText etBgmiUid = ViewBindings.findChildViewById(rootView, id);
      if (etBgmiUid == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOtpCode;
      TextInputEditText etOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (etOtpCode == null) {
        break missingId;
      }

      id = R.id.etRegPassword;
      TextInputEditText etRegPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegPassword == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.llOtpVerification;
      LinearLayout llOtpVerification = ViewBindings.findChildViewById(rootView, id);
      if (llOtpVerification == null) {
        break missingId;
      }

      id = R.id.llRegisterFields;
      LinearLayout llRegisterFields = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterFields == null) {
        break missingId;
      }

      id = R.id.tvBackToRegister;
      TextView tvBackToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToRegister == null) {
        break missingId;
      }

      id = R.id.tvGoToLogin;
      TextView tvGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToLogin == null) {
        break missingId;
      }

      id = R.id.tvOtpMessage;
      TextView tvOtpMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpMessage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ActivityRegisterBinding((ScrollView) rootView, btnSendOtp, btnVerifyOtp,
          cardRegister, etBgmiName, etBgmiUid, etEmail, etMobile, etName, etOtpCode, etRegPassword,
          etState, llOtpVerification, llRegisterFields, tvBackToRegister, tvGoToLogin,
          tvOtpMessage);
    }
    // getResourceName turns the int id into its full package:id/name form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
