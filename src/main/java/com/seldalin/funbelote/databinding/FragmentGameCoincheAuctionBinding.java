/*
 * Binds the thirteen views of the fragment_game_coinche_auction layout to typed fields: six
 * contract buttons, add and remove buttons, three medium action buttons, a value TextView and its
 * background view. Either inflate builds the layout and hands the root to bind, which looks up
 * each id under that root. Every view here is required, so no field can be null. bind either
 * returns a complete binding or throws a NullPointerException that names the first id it cannot
 * find.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.CircleButtonView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentGameCoincheAuctionBinding implements ViewBinding {
  /**
   * Filled from bind's argument through a cast, so the root of fragment_game_coinche_auction must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six btCoincheAction buttons (all trump, club, diamond, heart, no trump and spade) are each
   * required. bind checks them first, in that order, before the auction buttons.
   */
  @NonNull
  public final CircleButtonView btCoincheActionAllTrump;

  @NonNull
  public final CircleButtonView btCoincheActionClub;

  @NonNull
  public final CircleButtonView btCoincheActionDiamond;

  @NonNull
  public final CircleButtonView btCoincheActionHeart;

  @NonNull
  public final CircleButtonView btCoincheActionNoTrump;

  @NonNull
  public final CircleButtonView btCoincheActionSpade;

  /**
   * The add and remove buttons are CircleButtonViews, while coinche, pass and take are
   * MediumButtonViews. Each field's type must match the view class in the layout for the
   * assignment from findViewById to work.
   */
  @NonNull
  public final CircleButtonView btCoincheAuctionAdd;

  @NonNull
  public final MediumButtonView btCoincheAuctionCoinche;

  @NonNull
  public final MediumButtonView btCoincheAuctionPass;

  @NonNull
  public final CircleButtonView btCoincheAuctionRemove;

  @NonNull
  public final MediumButtonView btCoincheAuctionTake;

  /**
   * Required like the rest. It is checked after the five auction buttons and before its background
   * view.
   */
  @NonNull
  public final TextView tvDialogCoincheAuctionValue;

  @NonNull
  public final View viewBackgroundGameCoincheValue;

  /**
   * Private, so instances come only from bind after every argument has passed its null check. The
   * fields are final and are set once here.
   */
  private FragmentGameCoincheAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleButtonView btCoincheActionAllTrump,
      @NonNull CircleButtonView btCoincheActionClub,
      @NonNull CircleButtonView btCoincheActionDiamond,
      @NonNull CircleButtonView btCoincheActionHeart,
      @NonNull CircleButtonView btCoincheActionNoTrump,
      @NonNull CircleButtonView btCoincheActionSpade, @NonNull CircleButtonView btCoincheAuctionAdd,
      @NonNull MediumButtonView btCoincheAuctionCoinche,
      @NonNull MediumButtonView btCoincheAuctionPass,
      @NonNull CircleButtonView btCoincheAuctionRemove,
      @NonNull MediumButtonView btCoincheAuctionTake,
      @NonNull TextView tvDialogCoincheAuctionValue, @NonNull View viewBackgroundGameCoincheValue) {
    this.rootView = rootView;
    this.btCoincheActionAllTrump = btCoincheActionAllTrump;
    this.btCoincheActionClub = btCoincheActionClub;
    this.btCoincheActionDiamond = btCoincheActionDiamond;
    this.btCoincheActionHeart = btCoincheActionHeart;
    this.btCoincheActionNoTrump = btCoincheActionNoTrump;
    this.btCoincheActionSpade = btCoincheActionSpade;
    this.btCoincheAuctionAdd = btCoincheAuctionAdd;
    this.btCoincheAuctionCoinche = btCoincheAuctionCoinche;
    this.btCoincheAuctionPass = btCoincheAuctionPass;
    this.btCoincheAuctionRemove = btCoincheAuctionRemove;
    this.btCoincheAuctionTake = btCoincheAuctionTake;
    this.tvDialogCoincheAuctionValue = tvDialogCoincheAuctionValue;
    this.viewBackgroundGameCoincheValue = viewBackgroundGameCoincheValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCoincheAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the LayoutParams on the layout's root are not applied and the root is not
    // attached. The caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCoincheAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Attaching is left to the addView call below, so
    // the value passed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_game_coinche_auction, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all thirteen ids in declaration order. The first null stops the search, so when
   * several views are missing, only the earliest one in that order is reported.
   */
  @NonNull
  public static FragmentGameCoincheAuctionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup here is required, so each one writes its id before searching. After a break, id
    // always holds the view that was not found.
    missingId: {
      // Trace: if the layout lacks bt_coinche_action_heart, the club and diamond lookups succeed,
      // id becomes R.id.bt_coinche_action_heart, the lookup returns null, and the break skips the
      // remaining checks and the return.
      id = R.id.bt_coinche_action_all_trump;
      CircleButtonView btCoincheActionAllTrump = rootView.findViewById(id);
      if (btCoincheActionAllTrump == null) {
        break missingId;
      }

      id = R.id.bt_coinche_action_club;
      CircleButtonView btCoincheActionClub = rootView.findViewById(id);
      if (btCoincheActionClub == null) {
        break missingId;
      }

      id = R.id.bt_coinche_action_diamond;
      CircleButtonView btCoincheActionDiamond = rootView.findViewById(id);
      if (btCoincheActionDiamond == null) {
        break missingId;
      }

      id = R.id.bt_coinche_action_heart;
      CircleButtonView btCoincheActionHeart = rootView.findViewById(id);
      if (btCoincheActionHeart == null) {
        break missingId;
      }

      id = R.id.bt_coinche_action_no_trump;
      CircleButtonView btCoincheActionNoTrump = rootView.findViewById(id);
      if (btCoincheActionNoTrump == null) {
        break missingId;
      }

      id = R.id.bt_coinche_action_spade;
      CircleButtonView btCoincheActionSpade = rootView.findViewById(id);
      if (btCoincheActionSpade == null) {
        break missingId;
      }

      id = R.id.bt_coinche_auction_add;
      CircleButtonView btCoincheAuctionAdd = rootView.findViewById(id);
      if (btCoincheAuctionAdd == null) {
        break missingId;
      }

      id = R.id.bt_coinche_auction_coinche;
      MediumButtonView btCoincheAuctionCoinche = rootView.findViewById(id);
      if (btCoincheAuctionCoinche == null) {
        break missingId;
      }

      id = R.id.bt_coinche_auction_pass;
      MediumButtonView btCoincheAuctionPass = rootView.findViewById(id);
      if (btCoincheAuctionPass == null) {
        break missingId;
      }

      id = R.id.bt_coinche_auction_remove;
      CircleButtonView btCoincheAuctionRemove = rootView.findViewById(id);
      if (btCoincheAuctionRemove == null) {
        break missingId;
      }

      id = R.id.bt_coinche_auction_take;
      MediumButtonView btCoincheAuctionTake = rootView.findViewById(id);
      if (btCoincheAuctionTake == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coinche_auction_value;
      TextView tvDialogCoincheAuctionValue = rootView.findViewById(id);
      if (tvDialogCoincheAuctionValue == null) {
        break missingId;
      }

      id = R.id.view_background_game_coinche_value;
      View viewBackgroundGameCoincheValue = rootView.findViewById(id);
      if (viewBackgroundGameCoincheValue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. A root that is not a
      // ConstraintLayout fails here with a ClassCastException instead.
      return new FragmentGameCoincheAuctionBinding((ConstraintLayout) rootView,
          btCoincheActionAllTrump, btCoincheActionClub, btCoincheActionDiamond,
          btCoincheActionHeart, btCoincheActionNoTrump, btCoincheActionSpade, btCoincheAuctionAdd,
          btCoincheAuctionCoinche, btCoincheAuctionPass, btCoincheAuctionRemove,
          btCoincheAuctionTake, tvDialogCoincheAuctionValue, viewBackgroundGameCoincheValue);
    }
    // getResourceName gives the id's "package:id/entry" name for the message. It needs the id to
    // exist in the resources of the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose message begins "Missing required
    // view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
