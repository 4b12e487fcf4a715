/*
 * Ties the views of the activity_main layout to typed fields, so callers can reach each one
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * methods, which pass the new root on to bind, or calls bind directly on a view tree it already
 * has. bind checks every required ID in a fixed alphabetical order and builds the object only when
 * all of them are present. The first missing ID stops the search and is reported by its resource
 * name in a NullPointerException. After that, the object only holds references and does no further
 * lookups.
 */
package com.ralverex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverex.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances come only from bind, through the private constructor. A caller holding one can
 * therefore rely on every field below pointing at a view found under the root. The fields are
 * final, so they keep referring to those same view objects for the life of the binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot. bind casts the view it is
   * given to RelativeLayout, so this field always has that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final like every view field below, so callers read these fields directly. bind
   * checks each one against null before the constructor runs, which is what makes the NonNull
   * marking hold.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Seven Button fields in a row. The lookup in bind cannot tell them apart by type, so only the
   * IDs keep them from being mixed up.
   */
  @NonNull
  public final Button btnConvert;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final Button btnProfileLogout;

  @NonNull
  public final Button btnSelectClaimScreenshot;

  @NonNull
  public final Button btnShareRefer;

  @NonNull
  public final Button btnSubmitClaim;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final MaterialCardView cardAnnouncement;

  @NonNull
  public final MaterialCardView cardCategoryBgmi;

  @NonNull
  public final MaterialCardView cardCategoryFreeFire;

  /**
   * The three claim inputs are typed TextInputEditText. If the layout puts another view class
   * under one of these IDs, bind fails with a ClassCastException at that assignment, not through
   * the missing-ID path.
   */
  @NonNull
  public final TextInputEditText etClaimKills;

  @NonNull
  public final TextInputEditText etClaimMatchId;

  @NonNull
  public final TextInputEditText etClaimPlacement;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final ImageView ivNotificationBell;

  /**
   * The five layout fields and the five ll fields below are all LinearLayouts. As with the
   * buttons, a shared type means nothing but the ID separates one from another.
   */
  @NonNull
  public final LinearLayout layoutEarn;

  @NonNull
  public final LinearLayout layoutMatches;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutRooms;

  @NonNull
  public final LinearLayout layoutWallet;

  @NonNull
  public final LinearLayout llEarnLinksContainer;

  @NonNull
  public final LinearLayout llNoEarnLinks;

  @NonNull
  public final LinearLayout llNoRooms;

  @NonNull
  public final LinearLayout llNoTransactions;

  @NonNull
  public final LinearLayout llTransactionsContainer;

  /**
   * Same class as the root but a different view, found by its own ID. getRoot returns the outer
   * layout, not this header.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * bind only locates the two RecyclerViews. Nothing in this class sets an adapter or a layout
   * manager on them, so they stay empty until other code supplies those.
   */
  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final RecyclerView rvTournaments;

  /**
   * Located by ID like the rest. No refresh listener is attached here, so pulling it does nothing
   * until a caller registers one.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Twenty-two TextView fields follow, through tvWelcomeUser. Any subclass of TextView placed
   * under one of these IDs would also pass the typed assignment in bind.
   */
  @NonNull
  public final TextView tvAnnouncementText;

  @NonNull
  public final TextView tvBgmiActiveDot;

  @NonNull
  public final TextView tvBgmiLabel;

  @NonNull
  public final TextView tvClaimScreenshotSelected;

  @NonNull
  public final TextView tvDinnersCount;

  @NonNull
  public final TextView tvEarnLimitProgress;

  @NonNull
  public final TextView tvFreeFireActiveDot;

  @NonNull
  public final TextView tvFreeFireLabel;

  @NonNull
  public final TextView tvKillsCount;

  @NonNull
  public final TextView tvPlayedCount;

  @NonNull
  public final TextView tvProfileAvatar;

  @NonNull
  public final TextView tvProfileEmail;

  @NonNull
  public final TextView tvProfileLevel;

  @NonNull
  public final TextView tvProfileMobile;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileState;

  @NonNull
  public final TextView tvProfileUid;

  @NonNull
  public final TextView tvReferCode;

  @NonNull
  public final TextView tvTotalWinnings;

  @NonNull
  public final TextView tvWalletCash;

  @NonNull
  public final TextView tvWalletCoins;

  @NonNull
  public final TextView tvWelcomeUser;

  /**
   * Does no checking of its own and only stores what bind passes in. Parameters are positional and
   * follow the field order, and many neighbours share a type, for example seven Buttons and
   * twenty-two TextViews. Swapping two arguments of the same type still compiles but binds the
   * wrong view to a field.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Button btnConvert,
      @NonNull Button btnDeposit, @NonNull Button btnProfileLogout,
      @NonNull Button btnSelectClaimScreenshot, @NonNull Button btnShareRefer,
      @NonNull Button btnSubmitClaim, @NonNull Button btnWithdraw,
      @NonNull MaterialCardView cardAnnouncement, @NonNull MaterialCardView cardCategoryBgmi,
      @NonNull MaterialCardView cardCategoryFreeFire, @NonNull TextInputEditText etClaimKills,
      @NonNull TextInputEditText etClaimMatchId, @NonNull TextInputEditText etClaimPlacement,
      @NonNull ImageView ivMenuMore, @NonNull ImageView ivNotificationBell,
      @NonNull LinearLayout layoutEarn, @NonNull LinearLayout layoutMatches,
      @NonNull LinearLayout layoutProfile, @NonNull LinearLayout layoutRooms,
      @NonNull LinearLayout layoutWallet, @NonNull LinearLayout llEarnLinksContainer,
      @NonNull LinearLayout llNoEarnLinks, @NonNull LinearLayout llNoRooms,
      @NonNull LinearLayout llNoTransactions, @NonNull LinearLayout llTransactionsContainer,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvRooms,
      @NonNull RecyclerView rvTournaments, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAnnouncementText, @NonNull TextView tvBgmiActiveDot,
      @NonNull TextView tvBgmiLabel, @NonNull TextView tvClaimScreenshotSelected,
      @NonNull TextView tvDinnersCount, @NonNull TextView tvEarnLimitProgress,
      @NonNull TextView tvFreeFireActiveDot, @NonNull TextView tvFreeFireLabel,
      @NonNull TextView tvKillsCount, @NonNull TextView tvPlayedCount,
      @NonNull TextView tvProfileAvatar, @NonNull TextView tvProfileEmail,
      @NonNull TextView tvProfileLevel, @NonNull TextView tvProfileMobile,
      @NonNull TextView tvProfileName, @NonNull TextView tvProfileState,
      @NonNull TextView tvProfileUid, @NonNull TextView tvReferCode,
      @NonNull TextView tvTotalWinnings, @NonNull TextView tvWalletCash,
      @NonNull TextView tvWalletCoins, @NonNull TextView tvWelcomeUser) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnConvert = btnConvert;
    this.btnDeposit = btnDeposit;
    this.btnProfileLogout = btnProfileLogout;
    this.btnSelectClaimScreenshot = btnSelectClaimScreenshot;
    this.btnShareRefer = btnShareRefer;
    this.btnSubmitClaim = btnSubmitClaim;
    this.btnWithdraw = btnWithdraw;
    this.cardAnnouncement = cardAnnouncement;
    this.cardCategoryBgmi = cardCategoryBgmi;
    this.cardCategoryFreeFire = cardCategoryFreeFire;
    this.etClaimKills = etClaimKills;
    this.etClaimMatchId = etClaimMatchId;
    this.etClaimPlacement = etClaimPlacement;
    this.ivMenuMore = ivMenuMore;
    this.ivNotificationBell = ivNotificationBell;
    this.layoutEarn = layoutEarn;
    this.layoutMatches = layoutMatches;
    this.layoutProfile = layoutProfile;
    this.layoutRooms = layoutRooms;
    this.layoutWallet = layoutWallet;
    this.llEarnLinksContainer = llEarnLinksContainer;
    this.llNoEarnLinks = llNoEarnLinks;
    this.llNoRooms = llNoRooms;
    this.llNoTransactions = llNoTransactions;
    this.llTransactionsContainer = llTransactionsContainer;
    this.rlHeader = rlHeader;
    this.rvRooms = rvRooms;
    this.rvTournaments = rvTournaments;
    this.swipeRefresh = swipeRefresh;
    this.tvAnnouncementText = tvAnnouncementText;
    this.tvBgmiActiveDot = tvBgmiActiveDot;
    this.tvBgmiLabel = tvBgmiLabel;
    this.tvClaimScreenshotSelected = tvClaimScreenshotSelected;
    this.tvDinnersCount = tvDinnersCount;
    this.tvEarnLimitProgress = tvEarnLimitProgress;
    this.tvFreeFireActiveDot = tvFreeFireActiveDot;
    this.tvFreeFireLabel = tvFreeFireLabel;
    this.tvKillsCount = tvKillsCount;
    this.tvPlayedCount = tvPlayedCount;
    this.tvProfileAvatar = tvProfileAvatar;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileLevel = tvProfileLevel;
    this.tvProfileMobile = tvProfileMobile;
    this.tvProfileName = tvProfileName;
    this.tvProfileState = tvProfileState;
    this.tvProfileUid = tvProfileUid;
    this.tvReferCode = tvReferCode;
    this.tvTotalWinnings = tvTotalWinnings;
    this.tvWalletCash = tvWalletCash;
    this.tvWalletCoins = tvWalletCoins;
    this.tvWelcomeUser = tvWelcomeUser;
  }

  /**
   * Returns RelativeLayout rather than the plain View declared by ViewBinding, so callers that
   * need the root's own class need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching. With a null parent, LayoutInflater cannot turn the root's
   * layout attributes from the XML into layout params at this point.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built from it, but attachToRoot is
    // always false. With true, LayoutInflater would return the parent instead of the inflated
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws before bind
      // runs. The view is added before the lookups, so it is already in parent when bind searches
      // it.
      parent.addView(root);
    }
    // Every path to a binding goes through bind, so inflated and pre-existing trees are checked in
    // the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break and names the lookup that
    // failed.
    int id;
    // Each break jumps to just after this block. The success path returns from inside it, so
    // reaching the code after the block always means some lookup returned null.
    missingId: {
      id = R.id.bottomNavigation;
      // Each lookup writes id before searching, which keeps id equal to the current ID when a
      // break fires. The generic result type comes from the declared local variable. A view with
      // the right ID but the wrong class therefore throws a ClassCastException on this assignment
      // instead of returning null.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      Button btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnProfileLogout;
      Button btnProfileLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileLogout == null) {
        break missingId;
      }

      id = R.id.btnSelectClaimScreenshot;
      Button btnSelectClaimScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectClaimScreenshot == null) {
        break missingId;
      }

      id = R.id.btnShareRefer;
      Button btnShareRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnShareRefer == null) {
        break missingId;
      }

      id = R.id.btnSubmitClaim;
      Button btnSubmitClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitClaim == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.cardAnnouncement;
      MaterialCardView cardAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (cardAnnouncement == null) {
        break missingId;
      }

      id = R.id.cardCategoryBgmi;
      MaterialCardView cardCategoryBgmi = ViewBindings.findChildViewById(rootView, id);
      if (cardCategoryBgmi == null) {
        break missingId;
      }

      id = R.id.cardCategoryFreeFire;
      MaterialCardView cardCategoryFreeFire = ViewBindings.findChildViewById(rootView, id);
      if (cardCategoryFreeFire == null) {
        break missingId;
      }

      // The three claim input lookups run in alphabetical order: Kills, then MatchId, then
      // Placement. If two of them are missing, only the first, etClaimKills, gets reported.
      id = R.id.etClaimKills;
      TextInputEditText etClaimKills = ViewBindings.findChildViewById(rootView, id);
      if (etClaimKills == null) {
        break missingId;
      }

      id = R.id.etClaimMatchId;
      TextInputEditText etClaimMatchId = ViewBindings.findChildViewById(rootView, id);
      if (etClaimMatchId == null) {
        break missingId;
      }

      id = R.id.etClaimPlacement;
      TextInputEditText etClaimPlacement = ViewBindings.findChildViewById(rootView, id);
      if (etClaimPlacement == null) {
        break missingId;
      }

      id = R.id.ivMenuMore;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.ivNotificationBell;
      ImageView ivNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBell == null) {
        break missingId;
      }

      id = R.id.layoutEarn;
      LinearLayout layoutEarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarn == null) {
        break missingId;
      }

      id = R.id.layoutMatches;
      LinearLayout layoutMatches = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatches == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutRooms;
      LinearLayout layoutRooms = ViewBindings.findChildViewById(rootView, id);
      if (layoutRooms == null) {
        break missingId;
      }

      id = R.id.layoutWallet;
      LinearLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.llEarnLinksContainer;
      LinearLayout llEarnLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEarnLinksContainer == null) {
        break missingId;
      }

      id = R.id.llNoEarnLinks;
      LinearLayout llNoEarnLinks = ViewBindings.findChildViewById(rootView, id);
      if (llNoEarnLinks == null) {
        break missingId;
      }

      id = R.id.llNoRooms;
      LinearLayout llNoRooms = ViewBindings.findChildViewById(rootView, id);
      if (llNoRooms == null) {
        break missingId;
      }

      id = R.id.llNoTransactions;
      LinearLayout llNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llNoTransactions == null) {
        break missingId;
      }

      id = R.id.llTransactionsContainer;
      LinearLayout llTransactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionsContainer == null) {
        break missingId;
      }

      // Searched under the root like every other ID, even though it shares the root's class.
      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvRooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      id = R.id.rvTournaments;
      RecyclerView rvTournaments = ViewBindings.findChildViewById(rootView, id);
      if (rvTournaments == null) {
        break missingId;
      }

      // Thirtieth of the fifty-two lookups. A missing swipeRefresh means none of the TextView
      // lookups after it run.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementText;
      TextView tvAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementText == null) {
        break missingId;
      }

      id = R.id.tvBgmiActiveDot;
      TextView tvBgmiActiveDot = ViewBindings.findChildViewById(rootView, id);
      if (tvBgmiActiveDot == null) {
        break missingId;
      }

      id = R.id.tvBgmiLabel;
      TextView tvBgmiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBgmiLabel == null) {
        break missingId;
      }

      id = R.id.tvClaimScreenshotSelected;
      TextView tvClaimScreenshotSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimScreenshotSelected == null) {
        break missingId;
      }

      id = R.id.tvDinnersCount;
      TextView tvDinnersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnersCount == null) {
        break missingId;
      }

      id = R.id.tvEarnLimitProgress;
      TextView tvEarnLimitProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnLimitProgress == null) {
        break missingId;
      }

      id = R.id.tvFreeFireActiveDot;
      TextView tvFreeFireActiveDot = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeFireActiveDot == null) {
        break missingId;
      }

      id = R.id.tvFreeFireLabel;
      TextView tvFreeFireLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeFireLabel == null) {
        break missingId;
      }

      id = R.id.tvKillsCount;
      TextView tvKillsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKillsCount == null) {
        break missingId;
      }

      id = R.id.tvPlayedCount;
      TextView tvPlayedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedCount == null) {
        break missingId;
      }

      id = R.id.tvProfileAvatar;
      TextView tvProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tvProfileEmail;
      TextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tvProfileLevel;
      TextView tvProfileLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLevel == null) {
        break missingId;
      }

      id = R.id.tvProfileMobile;
      TextView tvProfileMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMobile == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvProfileState;
      TextView tvProfileState = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileState == null) {
        break missingId;
      }

      id = R.id.tvProfileUid;
      TextView tvProfileUid = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUid == null) {
        break missingId;
      }

      id = R.id.tvReferCode;
      TextView tvReferCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferCode == null) {
        break missingId;
      }

      id = R.id.tvTotalWinnings;
      TextView tvTotalWinnings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWinnings == null) {
        break missingId;
      }

      id = R.id.tvWalletCash;
      TextView tvWalletCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCash == null) {
        break missingId;
      }

      id = R.id.tvWalletCoins;
      TextView tvWalletCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCoins == null) {
        break missingId;
      }

      // Last of the fifty-two checks. Getting past it means every required ID was found under
      // rootView.
      id = R.id.tvWelcomeUser;
      TextView tvWelcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeUser == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. If the root is not a RelativeLayout, it
      // throws a ClassCastException here even though every child was found. The argument order
      // must match the constructor's parameter list exactly.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation, btnConvert,
          btnDeposit, btnProfileLogout, btnSelectClaimScreenshot, btnShareRefer, btnSubmitClaim,
          btnWithdraw, cardAnnouncement, cardCategoryBgmi, cardCategoryFreeFire, etClaimKills,
          etClaimMatchId, etClaimPlacement, ivMenuMore, ivNotificationBell, layoutEarn,
          layoutMatches, layoutProfile, layoutRooms, layoutWallet, llEarnLinksContainer,
          llNoEarnLinks, llNoRooms, llNoTransactions, llTransactionsContainer, rlHeader, rvRooms,
          rvTournaments, swipeRefresh, tvAnnouncementText, tvBgmiActiveDot, tvBgmiLabel,
          tvClaimScreenshotSelected, tvDinnersCount, tvEarnLimitProgress, tvFreeFireActiveDot,
          tvFreeFireLabel, tvKillsCount, tvPlayedCount, tvProfileAvatar, tvProfileEmail,
          tvProfileLevel, tvProfileMobile, tvProfileName, tvProfileState, tvProfileUid, tvReferCode,
          tvTotalWinnings, tvWalletCash, tvWalletCoins, tvWelcomeUser);
    }
    // Reached only through a break. getResourceName turns the integer ID into a package:type/entry
    // name. Worked example: if only tvReferCode is absent, the first forty-seven lookups succeed
    // and the forty-eighth breaks with id set to R.id.tvReferCode. The four lookups after it never
    // run, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name appended, not as a resource or
    // layout error. Anything catching it has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
