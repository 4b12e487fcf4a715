/*
 * Gives typed access to one earn-link list item, a MaterialCardView root with a button and two
 * texts. inflate builds the item from R.layout.item_earn_link and passes the root to bind. bind
 * finds the three views in field order, throws on the first missing one, and otherwise constructs
 * the binding.
 */
package com.ralverex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverex.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Created only through bind, since the constructor is private. getRoot returns the card typed as
 * MaterialCardView.
 */
public final class ItemEarnLinkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnVisitEarn;

  @NonNull
  public final TextView tvEarnDetails;

  @NonNull
  public final TextView tvEarnTitle;

  private ItemEarnLinkBinding(@NonNull MaterialCardView rootView, @NonNull Button btnVisitEarn,
      @NonNull TextView tvEarnDetails, @NonNull TextView tvEarnTitle) {
    this.rootView = rootView;
    this.btnVisitEarn = btnVisitEarn;
    this.tvEarnDetails = tvEarnDetails;
    this.tvEarnTitle = tvEarnTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarnLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the card root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent supplies layout params for the card without attaching it, so bind still receives
    // the card itself. attachToParent true then requires that parent to be non-null.
    View root = inflater.inflate(R.layout.item_earn_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run btnVisitEarn, tvEarnDetails, tvEarnTitle, and only the first absent one is
    // reported.
    missingId: {
      id = R.id.btnVisitEarn;
      Button btnVisitEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitEarn == null) {
        break missingId;
      }

      id = R.id.tvEarnDetails;
      TextView tvEarnDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnDetails == null) {
        break missingId;
      }

      id = R.id.tvEarnTitle;
      TextView tvEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the item layout's root is a MaterialCardView.
      return new ItemEarnLinkBinding((MaterialCardView) rootView, btnVisitEarn, tvEarnDetails,
          tvEarnTitle);
    }
    // id still names the failed lookup, and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
