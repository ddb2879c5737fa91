/*
 * Holds typed references to five required views of fragment_game_auction: two MediumButtonView
 * buttons and three CircleButtonView buttons numbered 1 to 3. inflate builds the tree and passes
 * it to bind, which resolves each id and throws on the first one missing. Because of that, no
 * partly filled instance is ever created. No listeners or state are set here; the private
 * constructor only stores the references once.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.CircleButtonView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentGameAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btDialogAuctionPass;

  @NonNull
  public final MediumButtonView btDialogAuctionTake;

  @NonNull
  public final CircleButtonView btDialogAuctionTrump1;

  @NonNull
  public final CircleButtonView btDialogAuctionTrump2;

  @NonNull
  public final CircleButtonView btDialogAuctionTrump3;

  private FragmentGameAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btDialogAuctionPass,
      @NonNull MediumButtonView btDialogAuctionTake,
      @NonNull CircleButtonView btDialogAuctionTrump1,
      @NonNull CircleButtonView btDialogAuctionTrump2,
      @NonNull CircleButtonView btDialogAuctionTrump3) {
    this.rootView = rootView;
    this.btDialogAuctionPass = btDialogAuctionPass;
    this.btDialogAuctionTake = btDialogAuctionTake;
    this.btDialogAuctionTrump1 = btDialogAuctionTrump1;
    this.btDialogAuctionTrump2 = btDialogAuctionTrump2;
    this.btDialogAuctionTrump3 = btDialogAuctionTrump3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams; attaching is done by hand so the binding wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_game_auction, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameAuctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is pass, take, then trump 1 to 3; id is overwritten before each search, so if
    // pass, take and trump_1 succeed and trump_2 fails, id names trump_2.
    missingId: {
      id = R.id.bt_dialog_auction_pass;
      MediumButtonView btDialogAuctionPass = rootView.findViewById(id);
      if (btDialogAuctionPass == null) {
        break missingId;
      }

      id = R.id.bt_dialog_auction_take;
      MediumButtonView btDialogAuctionTake = rootView.findViewById(id);
      if (btDialogAuctionTake == null) {
        break missingId;
      }

      id = R.id.bt_dialog_auction_trump_1;
      CircleButtonView btDialogAuctionTrump1 = rootView.findViewById(id);
      if (btDialogAuctionTrump1 == null) {
        break missingId;
      }

      id = R.id.bt_dialog_auction_trump_2;
      CircleButtonView btDialogAuctionTrump2 = rootView.findViewById(id);
      if (btDialogAuctionTrump2 == null) {
        break missingId;
      }

      id = R.id.bt_dialog_auction_trump_3;
      CircleButtonView btDialogAuctionTrump3 = rootView.findViewById(id);
      if (btDialogAuctionTrump3 == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new FragmentGameAuctionBinding((ConstraintLayout) rootView, btDialogAuctionPass,
          btDialogAuctionTake, btDialogAuctionTrump1, btDialogAuctionTrump2, btDialogAuctionTrump3);
    }
    // getResourceName converts the stored int id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
