/*
 * Gives typed access to the notifications dialog layout: a LinearLayout root holding a close
 * button, a RecyclerView, a placeholder text and a clear-all text. inflate builds the tree from
 * R.layout.dialog_notifications and hands the root to bind. bind finds the four views in field
 * order, throws on the first one absent, and otherwise constructs the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverex.app.R;

public final class DialogNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotificationClose;

  /**
   * Only located here. Nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView tvNoNotificationsPlaceholder;

  @NonNull
  public final TextView tvNotificationClearAll;

  /**
   * Called only from bind with four views already checked for null.
   */
  private DialogNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNotificationClose, @NonNull RecyclerView rvNotifications,
      @NonNull TextView tvNoNotificationsPlaceholder, @NonNull TextView tvNotificationClearAll) {
    this.rootView = rootView;
    this.btnNotificationClose = btnNotificationClose;
    this.rvNotifications = rvNotifications;
    this.tvNoNotificationsPlaceholder = tvNoNotificationsPlaceholder;
    this.tvNotificationClearAll = tvNotificationClearAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is a separate step,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run from btnNotificationClose to tvNotificationClearAll. A layout missing both
    // rvNotifications and the placeholder reports rvNotifications.
    missingId: {
      id = R.id.btnNotificationClose;
      Button btnNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationClose == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tvNoNotificationsPlaceholder;
      TextView tvNoNotificationsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotificationsPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvNotificationClearAll;
      TextView tvNotificationClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationClearAll == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogNotificationsBinding((LinearLayout) rootView, btnNotificationClose,
          rvNotifications, tvNoNotificationsPlaceholder, tvNotificationClearAll);
    }
    // id still holds the failed lookup, and getResourceName expands it to its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
