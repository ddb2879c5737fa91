/*
 * Binds the item_quest_claim layout, a ConstraintLayout with a claim button and two text views, to
 * typed fields. The inflate overloads inflate the layout unattached, attach it by hand when asked,
 * and hand the root to bind. bind looks up the button and texts by id in that order and builds the
 * binding, or throws naming the first missing id.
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
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class ItemQuestClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btItemQuestClaim;

  @NonNull
  public final TextView tvItemQuestClaimGain;

  @NonNull
  public final TextView tvItemQuestClaimPoints;

  private ItemQuestClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btItemQuestClaim, @NonNull TextView tvItemQuestClaimGain,
      @NonNull TextView tvItemQuestClaimPoints) {
    this.rootView = rootView;
    this.btItemQuestClaim = btItemQuestClaim;
    this.tvItemQuestClaimGain = tvItemQuestClaimGain;
    this.tvItemQuestClaimPoints = tvItemQuestClaimPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value stays the item root that bind expects.
    View root = inflater.inflate(R.layout.item_quest_claim, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestClaimBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_item_quest_claim;
      MediumButtonView btItemQuestClaim = rootView.findViewById(id);
      if (btItemQuestClaim == null) {
        break missingId;
      }

      id = R.id.tv_item_quest_claim_gain;
      TextView tvItemQuestClaimGain = rootView.findViewById(id);
      if (tvItemQuestClaimGain == null) {
        break missingId;
      }

      id = R.id.tv_item_quest_claim_points;
      TextView tvItemQuestClaimPoints = rootView.findViewById(id);
      if (tvItemQuestClaimPoints == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast throws ClassCastException for
      // a root of another type.
      return new ItemQuestClaimBinding((ConstraintLayout) rootView, btItemQuestClaim,
          tvItemQuestClaimGain, tvItemQuestClaimPoints);
    }
    // With the button present but no tv_item_quest_claim_gain, the message ends
    // ":id/tv_item_quest_claim_gain" and the points text is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
