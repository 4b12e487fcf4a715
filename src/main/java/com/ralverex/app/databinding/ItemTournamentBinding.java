/*
 * Gives typed access to every view in the tournament card, either by inflating
 * R.layout.item_tournament or by wrapping a view that is already inflated. Both inflate overloads
 * end in bind. bind resolves twenty-eight child views by id in a fixed order and throws on the
 * first one it cannot find, so any instance that exists has all fields set. The card root serves
 * as both the object returned by getRoot and the cardTournament field, and bind casts it to
 * MaterialCardView without a check.
 */
package com.ralverex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverex.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemTournamentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnJoinMatch;

  /**
   * This field is not looked up by id. bind fills it by casting the root, so it always refers to
   * the root card, and the card's own id is never checked.
   */
  @NonNull
  public final MaterialCardView cardTournament;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivRibbonBg;

  @NonNull
  public final LinearLayout layoutCardContent;

  @NonNull
  public final FrameLayout layoutRibbon;

  @NonNull
  public final LinearLayout layoutStatusBadge;

  /**
   * Typed as the Material LinearProgressIndicator. The layout element with this id must be that
   * class or a subclass, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progressSlots;

  @NonNull
  public final TextView tvEntryFee;

  /**
   * The nine footer fields form three badges, numbered 1 to 3, each with icon, sub and title text.
   * bind resolves them badge by badge in that order.
   */
  @NonNull
  public final TextView tvFooterBadge1Icon;

  @NonNull
  public final TextView tvFooterBadge1Sub;

  @NonNull
  public final TextView tvFooterBadge1Title;

  @NonNull
  public final TextView tvFooterBadge2Icon;

  @NonNull
  public final TextView tvFooterBadge2Sub;

  @NonNull
  public final TextView tvFooterBadge2Title;

  @NonNull
  public final TextView tvFooterBadge3Icon;

  @NonNull
  public final TextView tvFooterBadge3Sub;

  @NonNull
  public final TextView tvFooterBadge3Title;

  @NonNull
  public final TextView tvMapTitle;

  @NonNull
  public final TextView tvMatchDateTime;

  @NonNull
  public final TextView tvPerKill;

  @NonNull
  public final TextView tvPrizePool;

  @NonNull
  public final TextView tvRibbonIcon;

  @NonNull
  public final TextView tvRibbonText;

  @NonNull
  public final TextView tvSlotsLabel;

  @NonNull
  public final TextView tvSlotsRemaining;

  @NonNull
  public final TextView tvStatusBadge;

  @NonNull
  public final TextView tvTournamentTitle;

  /**
   * Declared as a plain View, so any view type in the layout satisfies this lookup, and callers
   * get only the base View methods.
   */
  @NonNull
  public final View viewStatusDot;

  /**
   * Private, so instances come only from bind, which has already made sure no argument is null.
   * rootView and cardTournament receive the same card.
   */
  private ItemTournamentBinding(@NonNull MaterialCardView rootView, @NonNull Button btnJoinMatch,
      @NonNull MaterialCardView cardTournament, @NonNull ImageView ivCardBackground,
      @NonNull ImageView ivRibbonBg, @NonNull LinearLayout layoutCardContent,
      @NonNull FrameLayout layoutRibbon, @NonNull LinearLayout layoutStatusBadge,
      @NonNull LinearProgressIndicator progressSlots, @NonNull TextView tvEntryFee,
      @NonNull TextView tvFooterBadge1Icon, @NonNull TextView tvFooterBadge1Sub,
      @NonNull TextView tvFooterBadge1Title, @NonNull TextView tvFooterBadge2Icon,
      @NonNull TextView tvFooterBadge2Sub, @NonNull TextView tvFooterBadge2Title,
      @NonNull TextView tvFooterBadge3Icon, @NonNull TextView tvFooterBadge3Sub,
      @NonNull TextView tvFooterBadge3Title, @NonNull TextView tvMapTitle,
      @NonNull TextView tvMatchDateTime, @NonNull TextView tvPerKill, @NonNull TextView tvPrizePool,
      @NonNull TextView tvRibbonIcon, @NonNull TextView tvRibbonText,
      @NonNull TextView tvSlotsLabel, @NonNull TextView tvSlotsRemaining,
      @NonNull TextView tvStatusBadge, @NonNull TextView tvTournamentTitle,
      @NonNull View viewStatusDot) {
    this.rootView = rootView;
    this.btnJoinMatch = btnJoinMatch;
    this.cardTournament = cardTournament;
    this.ivCardBackground = ivCardBackground;
    this.ivRibbonBg = ivRibbonBg;
    this.layoutCardContent = layoutCardContent;
    this.layoutRibbon = layoutRibbon;
    this.layoutStatusBadge = layoutStatusBadge;
    this.progressSlots = progressSlots;
    this.tvEntryFee = tvEntryFee;
    this.tvFooterBadge1Icon = tvFooterBadge1Icon;
    this.tvFooterBadge1Sub = tvFooterBadge1Sub;
    this.tvFooterBadge1Title = tvFooterBadge1Title;
    this.tvFooterBadge2Icon = tvFooterBadge2Icon;
    this.tvFooterBadge2Sub = tvFooterBadge2Sub;
    this.tvFooterBadge2Title = tvFooterBadge2Title;
    this.tvFooterBadge3Icon = tvFooterBadge3Icon;
    this.tvFooterBadge3Sub = tvFooterBadge3Sub;
    this.tvFooterBadge3Title = tvFooterBadge3Title;
    this.tvMapTitle = tvMapTitle;
    this.tvMatchDateTime = tvMatchDateTime;
    this.tvPerKill = tvPerKill;
    this.tvPrizePool = tvPrizePool;
    this.tvRibbonIcon = tvRibbonIcon;
    this.tvRibbonText = tvRibbonText;
    this.tvSlotsLabel = tvSlotsLabel;
    this.tvSlotsRemaining = tvSlotsRemaining;
    this.tvStatusBadge = tvStatusBadge;
    this.tvTournamentTitle = tvTournamentTitle;
    this.viewStatusDot = viewStatusDot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card with no parent, so the root's layout params come from the layout
    // itself rather than from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater create layout
    // params suited to it. Attaching is left to the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the card has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemTournamentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so after a break out of this block it still holds the id
    // of the missing view. Checks run in the order shown, so if several views are absent, only the
    // first is named.
    missingId: {
      id = R.id.btnJoinMatch;
      Button btnJoinMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMatch == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the given view, so the root card cannot
      // be found that way and is taken by casting instead. If the root is not a MaterialCardView,
      // this cast throws ClassCastException before any later lookup runs.
      MaterialCardView cardTournament = (MaterialCardView) rootView;

      id = R.id.ivCardBackground;
      ImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBackground == null) {
        break missingId;
      }

      id = R.id.ivRibbonBg;
      ImageView ivRibbonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbonBg == null) {
        break missingId;
      }

      id = R.id.layoutCardContent;
      LinearLayout layoutCardContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardContent == null) {
        break missingId;
      }

      id = R.id.layoutRibbon;
      FrameLayout layoutRibbon = ViewBindings.findChildViewById(rootView, id);
      if (layoutRibbon == null) {
        break missingId;
      }

      id = R.id.layoutStatusBadge;
      LinearLayout layoutStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusBadge == null) {
        break missingId;
      }

      id = R.id.progressSlots;
      LinearProgressIndicator progressSlots = ViewBindings.findChildViewById(rootView, id);
      if (progressSlots == null) {
        break missingId;
      }

      id = R.id.tvEntryFee;
      TextView tvEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryFee == null) {
        break missingId;
      }

      id = R.id.tvFooterBadge1Icon;
      TextView tvFooterBadge1Icon = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterBadge1Icon == null) {
        break missingId;
      }

      id = R.id.tvFooterBadge1Sub;
      TextView tvFooterBadge1Sub = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterBadge1Sub == null) {
        break missingId;
      }

      id = R.id.tvFooterBadge1Title;
      TextView tvFooterBadge1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterBadge1Title == null) {
        break missingId;
      }

      id = R.id.tvFooterBadge2Icon;
      TextView tvFooterBadge2Icon = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterBadge2Icon == null) {
        break missingId;
      }

      id = R.id.tvFooterBadge2Sub;
      TextView tvFooterBadge2Sub = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterBadge2Sub == null) {
        break missingId;
      }

      id = R.id.tvFooterBadge2Title;
      TextView tvFooterBadge2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterBadge2Title == null) {
        break missingId;
      }

      id = R.id.tvFooterBadge3Icon;
      TextView tvFooterBadge3Icon = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterBadge3Icon == null) {
        break missingId;
      }

      id = R.id.tvFooterBadge3Sub;
      TextView tvFooterBadge3Sub = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterBadge3Sub == null) {
        break missingId;
      }

      id = R.id.tvFooterBadge3Title;
      TextView tvFooterBadge3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterBadge3Title == null) {
        break missingId;
      }

      id = R.id.tvMapTitle;
      TextView tvMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTitle == null) {
        break missingId;
      }

      id = R.id.tvMatchDateTime;
      TextView tvMatchDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDateTime == null) {
        break missingId;
      }

      id = R.id.tvPerKill;
      TextView tvPerKill = ViewBindings.findChildViewById(rootView, id);
      if (tvPerKill == null) {
        break missingId;
      }

      id = R.id.tvPrizePool;
      TextView tvPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizePool == null) {
        break missingId;
      }

      id = R.id.tvRibbonIcon;
      TextView tvRibbonIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonIcon == null) {
        break missingId;
      }

      id = R.id.tvRibbonText;
      TextView tvRibbonText = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonText == null) {
        break missingId;
      }

      id = R.id.tvSlotsLabel;
      TextView tvSlotsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotsLabel == null) {
        break missingId;
      }

      id = R.id.tvSlotsRemaining;
      TextView tvSlotsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotsRemaining == null) {
        break missingId;
      }

      id = R.id.tvStatusBadge;
      TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBadge == null) {
        break missingId;
      }

      id = R.id.tvTournamentTitle;
      TextView tvTournamentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentTitle == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all twenty-eight lookups
      // succeeded.
      id = R.id.viewStatusDot;
      View viewStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDot == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and cardTournament receive the same object.
      return new ItemTournamentBinding((MaterialCardView) rootView, btnJoinMatch, cardTournament,
          ivCardBackground, ivRibbonBg, layoutCardContent, layoutRibbon, layoutStatusBadge,
          progressSlots, tvEntryFee, tvFooterBadge1Icon, tvFooterBadge1Sub, tvFooterBadge1Title,
          tvFooterBadge2Icon, tvFooterBadge2Sub, tvFooterBadge2Title, tvFooterBadge3Icon,
          tvFooterBadge3Sub, tvFooterBadge3Title, tvMapTitle, tvMatchDateTime, tvPerKill,
          tvPrizePool, tvRibbonIcon, tvRibbonText, tvSlotsLabel, tvSlotsRemaining, tvStatusBadge,
          tvTournamentTitle, viewStatusDot);
    }
    // Converts the stored id into its full resource name for the message. For example, a missing
    // tvPerKill leaves id equal to R.id.tvPerKill, and the message ends with a name of the form
    // package:id/tvPerKill.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, a layout that lacks any required view fails at bind time instead of
    // leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
