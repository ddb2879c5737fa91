/*
 * Looks up the views of the fragment_game layout once and keeps them in typed public fields, so
 * screen code can use them without its own findViewById calls. Either inflate method builds the
 * view tree and passes its root to bind. bind searches that root for each id and creates the
 * binding only when all 26 views marked @NonNull are present. The eight @Nullable fields are
 * looked up but not checked, so callers must null-check them. When a required view is absent, bind
 * throws a NullPointerException that names its resource.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.CircleButtonView;
import com.seldalin.funbelote.presentation.ui.game.decoration.BoardView;
import com.seldalin.funbelote.presentation.ui.game.decoration.BubbleView;
import com.seldalin.funbelote.presentation.ui.game.decoration.LastPlayedTrickView;
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerView;
import com.seldalin.funbelote.presentation.ui.game.decoration.ScoreView;
import com.seldalin.funbelote.presentation.ui.game.decoration.TopBoardView;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to CoordinatorLayout, so the root of fragment_game
   * must be a CoordinatorLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Null when the inflated layout has no barrier_game_player_south_left. bind accepts that case,
   * and the same applies to the south-right barrier below.
   */
  @Nullable
  public final Barrier barrierGamePlayerSouthLeft;

  @Nullable
  public final Barrier barrierGamePlayerSouthRight;

  /**
   * The first required lookup in bind, so if several required views are missing, the error names
   * this one.
   */
  @NonNull
  public final BoardView boardViewGame;

  @NonNull
  public final CircleButtonView btGameChat;

  @NonNull
  public final CircleButtonView btGameQuit;

  /**
   * The three replay buttons are each required on their own, and so is groupGameReplayButton. bind
   * fails if any one of the four is missing.
   */
  @NonNull
  public final CircleButtonView btGameReplayNext;

  @NonNull
  public final CircleButtonView btGameReplayPlay;

  @NonNull
  public final CircleButtonView btGameReplayPrev;

  @NonNull
  public final CircleButtonView btGameSetting;

  /**
   * One of four required bubble views, suffixed E, N, S and W. They are checked in the order E, N,
   * S, W, which is not the field order.
   */
  @NonNull
  public final BubbleView bubbleGamePlayerE;

  @NonNull
  public final BubbleView bubbleGamePlayerN;

  @NonNull
  public final BubbleView bubbleGamePlayerS;

  @NonNull
  public final BubbleView bubbleGamePlayerW;

  @NonNull
  public final ConstraintLayout clGameBoard;

  @NonNull
  public final ConstraintLayout clGameBottom;

  /**
   * The four FragmentContainerView fields are all required, so any fragment placed into one of
   * these ids has its container in every layout bind accepts.
   */
  @NonNull
  public final FragmentContainerView fcvGameMenu;

  @NonNull
  public final FragmentContainerView fcvGamePopup;

  @NonNull
  public final FragmentContainerView fcvGamePopupIntegrated;

  @NonNull
  public final FragmentContainerView fcvGamePopupIntegratedStart;

  @NonNull
  public final Group groupGameReplayButton;

  /**
   * Both guidelines and both menu-container ImageViews are optional lookups. On a layout without
   * them the fields hold null rather than making bind throw.
   */
  @Nullable
  public final Guideline guidelineGameBottomOffset;

  @Nullable
  public final Guideline guidelineGameTopOffset;

  @Nullable
  public final ImageView ivGameMenuContainerLeft;

  @Nullable
  public final ImageView ivGameMenuContainerRight;

  @NonNull
  public final LastPlayedTrickView lastPlayedGame;

  /**
   * The four player views are required and are looked up after lastPlayedGame, in the order E, N,
   * S, W.
   */
  @NonNull
  public final PlayerView playerGamePlayerE;

  @NonNull
  public final PlayerView playerGamePlayerN;

  @NonNull
  public final PlayerView playerGamePlayerS;

  @NonNull
  public final PlayerView playerGamePlayerW;

  @NonNull
  public final ScoreView scoreGame;

  /**
   * tvGameAddScoreThem and tvGameAddScoreUs are the last two required lookups in bind, checked in
   * that order.
   */
  @NonNull
  public final TextView tvGameAddScoreThem;

  @NonNull
  public final TextView tvGameAddScoreUs;

  /**
   * Declared as a plain View, so it can be any view type in the layout. It may be null, like
   * viewGameTop.
   */
  @Nullable
  public final View viewGameBottom;

  @Nullable
  public final TopBoardView viewGameTop;

  private FragmentGameBinding(@NonNull CoordinatorLayout rootView,
      @Nullable Barrier barrierGamePlayerSouthLeft, @Nullable Barrier barrierGamePlayerSouthRight,
      @NonNull BoardView boardViewGame, @NonNull CircleButtonView btGameChat,
      @NonNull CircleButtonView btGameQuit, @NonNull CircleButtonView btGameReplayNext,
      @NonNull CircleButtonView btGameReplayPlay, @NonNull CircleButtonView btGameReplayPrev,
      @NonNull CircleButtonView btGameSetting, @NonNull BubbleView bubbleGamePlayerE,
      @NonNull BubbleView bubbleGamePlayerN, @NonNull BubbleView bubbleGamePlayerS,
      @NonNull BubbleView bubbleGamePlayerW, @NonNull ConstraintLayout clGameBoard,
      @NonNull ConstraintLayout clGameBottom, @NonNull FragmentContainerView fcvGameMenu,
      @NonNull FragmentContainerView fcvGamePopup,
      @NonNull FragmentContainerView fcvGamePopupIntegrated,
      @NonNull FragmentContainerView fcvGamePopupIntegratedStart,
      @NonNull Group groupGameReplayButton, @Nullable Guideline guidelineGameBottomOffset,
      @Nullable Guideline guidelineGameTopOffset, @Nullable ImageView ivGameMenuContainerLeft,
      @Nullable ImageView ivGameMenuContainerRight, @NonNull LastPlayedTrickView lastPlayedGame,
      @NonNull PlayerView playerGamePlayerE, @NonNull PlayerView playerGamePlayerN,
      @NonNull PlayerView playerGamePlayerS, @NonNull PlayerView playerGamePlayerW,
      @NonNull ScoreView scoreGame, @NonNull TextView tvGameAddScoreThem,
      @NonNull TextView tvGameAddScoreUs, @Nullable View viewGameBottom,
      @Nullable TopBoardView viewGameTop) {
    this.rootView = rootView;
    this.barrierGamePlayerSouthLeft = barrierGamePlayerSouthLeft;
    this.barrierGamePlayerSouthRight = barrierGamePlayerSouthRight;
    this.boardViewGame = boardViewGame;
    this.btGameChat = btGameChat;
    this.btGameQuit = btGameQuit;
    this.btGameReplayNext = btGameReplayNext;
    this.btGameReplayPlay = btGameReplayPlay;
    this.btGameReplayPrev = btGameReplayPrev;
    this.btGameSetting = btGameSetting;
    this.bubbleGamePlayerE = bubbleGamePlayerE;
    this.bubbleGamePlayerN = bubbleGamePlayerN;
    this.bubbleGamePlayerS = bubbleGamePlayerS;
    this.bubbleGamePlayerW = bubbleGamePlayerW;
    this.clGameBoard = clGameBoard;
    this.clGameBottom = clGameBottom;
    this.fcvGameMenu = fcvGameMenu;
    this.fcvGamePopup = fcvGamePopup;
    this.fcvGamePopupIntegrated = fcvGamePopupIntegrated;
    this.fcvGamePopupIntegratedStart = fcvGamePopupIntegratedStart;
    this.groupGameReplayButton = groupGameReplayButton;
    this.guidelineGameBottomOffset = guidelineGameBottomOffset;
    this.guidelineGameTopOffset = guidelineGameTopOffset;
    this.ivGameMenuContainerLeft = ivGameMenuContainerLeft;
    this.ivGameMenuContainerRight = ivGameMenuContainerRight;
    this.lastPlayedGame = lastPlayedGame;
    this.playerGamePlayerE = playerGamePlayerE;
    this.playerGamePlayerN = playerGamePlayerN;
    this.playerGamePlayerS = playerGamePlayerS;
    this.playerGamePlayerW = playerGamePlayerW;
    this.scoreGame = scoreGame;
    this.tvGameAddScoreThem = tvGameAddScoreThem;
    this.tvGameAddScoreUs = tvGameAddScoreUs;
    this.viewGameBottom = viewGameBottom;
    this.viewGameTop = viewGameTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent supplies LayoutParams for the root. The caller must
    // attach the root itself, for example by returning it from a fragment's view callback.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called directly on it.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than parent, while a non-null parent still supplies the LayoutParams. bind therefore always
    // receives the fragment_game root.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs. If bind then throws, the partly bound view stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id under rootView, in declaration order except for the player suffixes.
   * The first missing required view stops the search. rootView should be the root of
   * fragment_game, since the ids are searched within its subtree.
   */
  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Views that exist only in some layout variants are optional and not checked.
    int id;
    // Each required lookup stores its id in id before calling findViewById and breaks out of this
    // block on null. The only normal exit is the return inside the block, so any code after the
    // block runs only on failure, and id holds the failing resource.
    missingId: {
      // Optional lookups pass the id directly and leave id unchanged, so a missing optional view
      // is never the one reported.
      Barrier barrierGamePlayerSouthLeft = rootView.findViewById(R.id.barrier_game_player_south_left);

      Barrier barrierGamePlayerSouthRight = rootView.findViewById(R.id.barrier_game_player_south_right);

      // Trace: if bt_game_chat is missing but board_view_game is found, id is set to
      // R.id.bt_game_chat, findViewById returns null, and the break carries that id to the error
      // message.
      id = R.id.board_view_game;
      BoardView boardViewGame = rootView.findViewById(id);
      if (boardViewGame == null) {
        break missingId;
      }

      id = R.id.bt_game_chat;
      CircleButtonView btGameChat = rootView.findViewById(id);
      if (btGameChat == null) {
        break missingId;
      }

      id = R.id.bt_game_quit;
      CircleButtonView btGameQuit = rootView.findViewById(id);
      if (btGameQuit == null) {
        break missingId;
      }

      id = R.id.bt_game_replay_next;
      CircleButtonView btGameReplayNext = rootView.findViewById(id);
      if (btGameReplayNext == null) {
        break missingId;
      }

      id = R.id.bt_game_replay_play;
      CircleButtonView btGameReplayPlay = rootView.findViewById(id);
      if (btGameReplayPlay == null) {
        break missingId;
      }

      id = R.id.bt_game_replay_prev;
      CircleButtonView btGameReplayPrev = rootView.findViewById(id);
      if (btGameReplayPrev == null) {
        break missingId;
      }

      id = R.id.bt_game_setting;
      CircleButtonView btGameSetting = rootView.findViewById(id);
      if (btGameSetting == null) {
        break missingId;
      }

      id = R.id.bubble_game_player_e;
      BubbleView bubbleGamePlayerE = rootView.findViewById(id);
      if (bubbleGamePlayerE == null) {
        break missingId;
      }

      id = R.id.bubble_game_player_n;
      BubbleView bubbleGamePlayerN = rootView.findViewById(id);
      if (bubbleGamePlayerN == null) {
        break missingId;
      }

      id = R.id.bubble_game_player_s;
      BubbleView bubbleGamePlayerS = rootView.findViewById(id);
      if (bubbleGamePlayerS == null) {
        break missingId;
      }

      id = R.id.bubble_game_player_w;
      BubbleView bubbleGamePlayerW = rootView.findViewById(id);
      if (bubbleGamePlayerW == null) {
        break missingId;
      }

      id = R.id.cl_game_board;
      ConstraintLayout clGameBoard = rootView.findViewById(id);
      if (clGameBoard == null) {
        break missingId;
      }

      id = R.id.cl_game_bottom;
      ConstraintLayout clGameBottom = rootView.findViewById(id);
      if (clGameBottom == null) {
        break missingId;
      }

      id = R.id.fcv_game_menu;
      FragmentContainerView fcvGameMenu = rootView.findViewById(id);
      if (fcvGameMenu == null) {
        break missingId;
      }

      id = R.id.fcv_game_popup;
      FragmentContainerView fcvGamePopup = rootView.findViewById(id);
      if (fcvGamePopup == null) {
        break missingId;
      }

      id = R.id.fcv_game_popup_integrated;
      FragmentContainerView fcvGamePopupIntegrated = rootView.findViewById(id);
      if (fcvGamePopupIntegrated == null) {
        break missingId;
      }

      id = R.id.fcv_game_popup_integrated_start;
      FragmentContainerView fcvGamePopupIntegratedStart = rootView.findViewById(id);
      if (fcvGamePopupIntegratedStart == null) {
        break missingId;
      }

      id = R.id.group_game_replay_button;
      Group groupGameReplayButton = rootView.findViewById(id);
      if (groupGameReplayButton == null) {
        break missingId;
      }

      // The guideline and image view lookups sit between required checks but cannot break out of
      // the block, so their order here does not change which id gets reported.
      Guideline guidelineGameBottomOffset = rootView.findViewById(R.id.guideline_game_bottom_offset);

      Guideline guidelineGameTopOffset = rootView.findViewById(R.id.guideline_game_top_offset);

      ImageView ivGameMenuContainerLeft = rootView.findViewById(R.id.iv_game_menu_container_left);

      ImageView ivGameMenuContainerRight = rootView.findViewById(R.id.iv_game_menu_container_right);

      id = R.id.last_played_game;
      LastPlayedTrickView lastPlayedGame = rootView.findViewById(id);
      if (lastPlayedGame == null) {
        break missingId;
      }

      id = R.id.player_game_player_e;
      PlayerView playerGamePlayerE = rootView.findViewById(id);
      if (playerGamePlayerE == null) {
        break missingId;
      }

      id = R.id.player_game_player_n;
      PlayerView playerGamePlayerN = rootView.findViewById(id);
      if (playerGamePlayerN == null) {
        break missingId;
      }

      id = R.id.player_game_player_s;
      PlayerView playerGamePlayerS = rootView.findViewById(id);
      if (playerGamePlayerS == null) {
        break missingId;
      }

      id = R.id.player_game_player_w;
      PlayerView playerGamePlayerW = rootView.findViewById(id);
      if (playerGamePlayerW == null) {
        break missingId;
      }

      id = R.id.score_game;
      ScoreView scoreGame = rootView.findViewById(id);
      if (scoreGame == null) {
        break missingId;
      }

      id = R.id.tv_game_add_score_them;
      TextView tvGameAddScoreThem = rootView.findViewById(id);
      if (tvGameAddScoreThem == null) {
        break missingId;
      }

      id = R.id.tv_game_add_score_us;
      TextView tvGameAddScoreUs = rootView.findViewById(id);
      if (tvGameAddScoreUs == null) {
        break missingId;
      }

      View viewGameBottom = rootView.findViewById(R.id.view_game_bottom);

      TopBoardView viewGameTop = rootView.findViewById(R.id.view_game_top);

      // The cast runs only after all 26 required views are found. A root of another type fails
      // here with a ClassCastException, not the missing-view error.
      return new FragmentGameBinding((CoordinatorLayout) rootView, barrierGamePlayerSouthLeft,
          barrierGamePlayerSouthRight, boardViewGame, btGameChat, btGameQuit, btGameReplayNext,
          btGameReplayPlay, btGameReplayPrev, btGameSetting, bubbleGamePlayerE, bubbleGamePlayerN,
          bubbleGamePlayerS, bubbleGamePlayerW, clGameBoard, clGameBottom, fcvGameMenu, fcvGamePopup,
          fcvGamePopupIntegrated, fcvGamePopupIntegratedStart, groupGameReplayButton,
          guidelineGameBottomOffset, guidelineGameTopOffset, ivGameMenuContainerLeft,
          ivGameMenuContainerRight, lastPlayedGame, playerGamePlayerE, playerGamePlayerN,
          playerGamePlayerS, playerGamePlayerW, scoreGame, tvGameAddScoreThem, tvGameAddScoreUs,
          viewGameBottom, viewGameTop);
    }
    // getResourceName turns the int id into its "package:id/entry" form, for example one ending in
    // ":id/score_game", which makes the message readable. It throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a missing required view, so callers see the same exception
    // type for every missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
