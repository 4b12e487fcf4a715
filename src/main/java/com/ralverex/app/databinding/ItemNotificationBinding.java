/*
 * Gives typed access to one notification list item: a LinearLayout root holding a delete icon, a
 * date text and a message text. inflate builds the item from R.layout.item_notification and hands
 * the root to bind. bind resolves the three ids in field order, throws a NullPointerException
 * naming the first one absent, and otherwise builds the binding.
 */
package com.ralverex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverex.app.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The delete control is typed as an ImageView, not a Button. Its class in the layout must match,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivNotificationDelete;

  @NonNull
  public final TextView tvNotificationDate;

  @NonNull
  public final TextView tvNotificationText;

  /**
   * Receives views already found by bind and performs no checks itself.
   */
  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotificationDelete, @NonNull TextView tvNotificationDate,
      @NonNull TextView tvNotificationText) {
    this.rootView = rootView;
    this.ivNotificationDelete = ivNotificationDelete;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationText = tvNotificationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the item root. When attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Checks run ivNotificationDelete, tvNotificationDate, tvNotificationText. With the date and
    // the text both missing, the date id is the one reported.
    missingId: {
      id = R.id.ivNotificationDelete;
      ImageView ivNotificationDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationDelete == null) {
        break missingId;
      }

      id = R.id.tvNotificationDate;
      TextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationText;
      TextView tvNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationText == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ItemNotificationBinding((LinearLayout) rootView, ivNotificationDelete,
          tvNotificationDate, tvNotificationText);
    }
    // getResourceName gives the full package:id/name of the failed id, so the error identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
