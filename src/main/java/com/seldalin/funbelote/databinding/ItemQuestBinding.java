/*
 * Binds the item_quest layout to typed fields: a Group, a finished image, a refresh ImageButton,
 * five text views and three plain Views. The inflate overloads inflate the layout unattached,
 * attach it by hand if asked, and pass the root to bind. bind looks up eleven children by id in a
 * fixed order and either builds the binding or throws naming the first one missing. No field
 * aliases the root ConstraintLayout; it is reachable only through getRoot.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class ItemQuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper, not a parent: setting its visibility applies to the
   * views it references by id in the layout.
   */
  @NonNull
  public final Group groupItemQuestFinished;

  @NonNull
  public final ImageView ivItemQuestFinished;

  @NonNull
  public final ImageButton ivItemQuestRefresh;

  @NonNull
  public final TextView tvItemQuest;

  @NonNull
  public final TextView tvItemQuestFinished;

  @NonNull
  public final TextView tvItemQuestGain;

  @NonNull
  public final TextView tvItemQuestPoints;

  @NonNull
  public final TextView tvItemQuestProgress;

  /**
   * These three fields are bound as plain View, so their lookups succeed for any widget class
   * carrying these ids.
   */
  @NonNull
  public final View viewItemQuestBackground;

  @NonNull
  public final View viewItemQuestProgress;

  @NonNull
  public final View viewItemQuestProgressValue;

  private ItemQuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupItemQuestFinished, @NonNull ImageView ivItemQuestFinished,
      @NonNull ImageButton ivItemQuestRefresh, @NonNull TextView tvItemQuest,
      @NonNull TextView tvItemQuestFinished, @NonNull TextView tvItemQuestGain,
      @NonNull TextView tvItemQuestPoints, @NonNull TextView tvItemQuestProgress,
      @NonNull View viewItemQuestBackground, @NonNull View viewItemQuestProgress,
      @NonNull View viewItemQuestProgressValue) {
    this.rootView = rootView;
    this.groupItemQuestFinished = groupItemQuestFinished;
    this.ivItemQuestFinished = ivItemQuestFinished;
    this.ivItemQuestRefresh = ivItemQuestRefresh;
    this.tvItemQuest = tvItemQuest;
    this.tvItemQuestFinished = tvItemQuestFinished;
    this.tvItemQuestGain = tvItemQuestGain;
    this.tvItemQuestPoints = tvItemQuestPoints;
    this.tvItemQuestProgress = tvItemQuestProgress;
    this.viewItemQuestBackground = viewItemQuestBackground;
    this.viewItemQuestProgress = viewItemQuestProgress;
    this.viewItemQuestProgressValue = viewItemQuestProgressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root for bind, not the parent.
    View root = inflater.inflate(R.layout.item_quest, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.group_item_quest_finished;
      // findViewById casts its match to the declared type, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      Group groupItemQuestFinished = rootView.findViewById(id);
      if (groupItemQuestFinished == null) {
        break missingId;
      }

      id = R.id.iv_item_quest_finished;
      ImageView ivItemQuestFinished = rootView.findViewById(id);
      if (ivItemQuestFinished == null) {
        break missingId;
      }

      id = R.id.iv_item_quest_refresh;
      // An ImageButton is required here; a plain ImageView under iv_item_quest_refresh would fail
      // the cast.
      ImageButton ivItemQuestRefresh = rootView.findViewById(id);
      if (ivItemQuestRefresh == null) {
        break missingId;
      }

      id = R.id.tv_item_quest;
      TextView tvItemQuest = rootView.findViewById(id);
      if (tvItemQuest == null) {
        break missingId;
      }

      id = R.id.tv_item_quest_finished;
      TextView tvItemQuestFinished = rootView.findViewById(id);
      if (tvItemQuestFinished == null) {
        break missingId;
      }

      id = R.id.tv_item_quest_gain;
      TextView tvItemQuestGain = rootView.findViewById(id);
      if (tvItemQuestGain == null) {
        break missingId;
      }

      id = R.id.tv_item_quest_points;
      TextView tvItemQuestPoints = rootView.findViewById(id);
      if (tvItemQuestPoints == null) {
        break missingId;
      }

      id = R.id.tv_item_quest_progress;
      TextView tvItemQuestProgress = rootView.findViewById(id);
      if (tvItemQuestProgress == null) {
        break missingId;
      }

      id = R.id.view_item_quest_background;
      View viewItemQuestBackground = rootView.findViewById(id);
      if (viewItemQuestBackground == null) {
        break missingId;
      }

      id = R.id.view_item_quest_progress;
      View viewItemQuestProgress = rootView.findViewById(id);
      if (viewItemQuestProgress == null) {
        break missingId;
      }

      id = R.id.view_item_quest_progress_value;
      View viewItemQuestProgressValue = rootView.findViewById(id);
      if (viewItemQuestProgressValue == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemQuestBinding((ConstraintLayout) rootView, groupItemQuestFinished,
          ivItemQuestFinished, ivItemQuestRefresh, tvItemQuest, tvItemQuestFinished, tvItemQuestGain,
          tvItemQuestPoints, tvItemQuestProgress, viewItemQuestBackground, viewItemQuestProgress,
          viewItemQuestProgressValue);
    }
    // id is the first missing id in lookup order. For example, a layout lacking
    // view_item_quest_progress yields a message ending ":id/view_item_quest_progress" after nine
    // lookups passed, and view_item_quest_progress_value is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
