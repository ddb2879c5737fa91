/*
 * Loads replays and deal comparisons from the repository and plays back one deal as a sequence of
 * game events. A single ReplayState held by the instance acts as the cursor: a phase in action
 * plus auction, trick and card indexes. nextEvent reads and advances it one event per call.
 * fastForwardEvent and rewindEvent jump it in larger steps and return that same object. Because
 * every stepping method shares this cursor, calls made for different deals on one instance move
 * the same position.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Deal
import com.seldalin.funbelote.domain.model.GameDealHistory
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GameReplay
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.ReplayRequest
import com.seldalin.funbelote.domain.model.ReplayState
import com.seldalin.funbelote.domain.model.ReplayStateAction
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.event.DealEndStatus
import com.seldalin.funbelote.domain.model.event.EventAuction
import com.seldalin.funbelote.domain.model.event.EventBidEnd
import com.seldalin.funbelote.domain.model.event.EventCard
import com.seldalin.funbelote.domain.model.event.EventContract
import com.seldalin.funbelote.domain.model.event.EventDealEnd
import com.seldalin.funbelote.domain.model.event.EventDistribute
import com.seldalin.funbelote.domain.model.event.EventTrick
import com.seldalin.funbelote.domain.model.event.GameEvent
import com.seldalin.funbelote.domain.repository.ReplayRepository
import timber.log.Timber

class ReplayUseCaseImpl(
    private val replayRepository: ReplayRepository,
    private val playerUseCase: PlayerUseCase
) : ReplayUseCase {

  /**
   * Mutable cursor used by every stepping method; it is never replaced, so references handed out
   * by fastForwardEvent and rewindEvent stay current.
   */
  private val replayState = ReplayState()

  override suspend fun getReplays(replayRequest: ReplayRequest): Result<GameReplay> {
    val result = replayRepository.getReplays(replayRequest)
    // A failed result is returned unchanged.
    val gameReplay = result.successOrNull ?: return result
    // On success, each deal's non-null players are passed to buildAvatarUrl, whose return value is
    // not used; the original result object is returned.
    gameReplay.deals?.forEach { 
      it.game.playerEast?.let { playerEast -> playerUseCase.buildAvatarUrl(playerEast) }
      it.game.playerNorth?.let { playerNorth -> playerUseCase.buildAvatarUrl(playerNorth) }
      it.game.playerSouth?.let { playerSouth -> playerUseCase.buildAvatarUrl(playerSouth) }
      it.game.playerWest?.let { playerWest -> playerUseCase.buildAvatarUrl(playerWest) }
    }
    return result
  }

  override suspend fun getDealsComparison(type: GameType): Result<GameDealHistory> {
    return replayRepository.getDealComparison(type)
  }

  override fun resetEvent(): Unit {
    replayState.reset()
  }

  override fun nextEvent(gameMode: GameMode, deal: Deal): GameEvent {
    return when (replayState.action) {
      ReplayStateAction.NONE -> {
        // NONE emits nothing itself: it moves to DISTRIBUTION1 and recurses, so the first call
        // yields the opening deal.
        replayState.action = ReplayStateAction.DISTRIBUTION1
        nextEvent(gameMode, deal)
      }

      ReplayStateAction.DISTRIBUTION1 -> {
        replayState.action = ReplayStateAction.AUCTION
        // Belote deals 5 cards per hand and shows the flipped card; other modes deal all 8 at once
        // with no flipped card. A null hand throws here through !!.
        if(gameMode == GameMode.BELOTE) {
          EventDistribute(
            deal.cardsN!!.take(5), deal.cardsE!!.take(5),
            deal.cardsS!!.take(5), deal.cardsW!!.take(5), deal.flippedCard, deal.dealer
          )
        } else {
          EventDistribute(
            deal.cardsN!!.take(8), deal.cardsE!!.take(8),
            deal.cardsS!!.take(8), deal.cardsW!!.take(8), null, deal.dealer
          )
        }
      }

      ReplayStateAction.AUCTION -> {
        // auctionIndex marks the last emitted auction and is incremented before use; e.g. with 4
        // auctions and index 2 the call emits auctions[3], then the next call finds 4 < 4 false
        // and moves on to the contract.
        if (replayState.auctionIndex + 1 < deal.auctions.size) {
          replayState.auctionIndex++
          EventAuction(deal.auctions[replayState.auctionIndex], 0)
        } else {
          replayState.action = ReplayStateAction.CONTRACT
          nextEvent(gameMode, deal)
        }
      }

      ReplayStateAction.CONTRACT -> {
        // The phase after the contract depends on mode: Belote goes on to deal the remaining
        // cards, Coinche to the bid summary.
        if(gameMode == GameMode.BELOTE) {
          replayState.action = ReplayStateAction.DISTRIBUTION2
        } else if(gameMode == GameMode.COINCHE) {
          replayState.action = ReplayStateAction.BID
        }
        // Without both a contract and a declarer, the cursor skips to END and this call returns
        // the deal-end event.
        if(deal.contract != null && deal.declarer != null) {
          EventContract(deal.contract!!, deal.declarer!!)
        } else {
          replayState.action = ReplayStateAction.END
          nextEvent(gameMode, deal)
        }
      }

      ReplayStateAction.DISTRIBUTION2 -> {
        replayState.action = ReplayStateAction.BID
        // Takes each hand's last 3 cards, completing the 5 + 3 Belote deal.
        EventDistribute(
          deal.cardsN!!.takeLast(3), deal.cardsE!!.takeLast(3),
          deal.cardsS!!.takeLast(3), deal.cardsW!!.takeLast(3), null, deal.dealer
        )
      }

      ReplayStateAction.BID -> {
        replayState.action = ReplayStateAction.CARD
        // Only Coinche produces a bid event; other modes go straight into card play within the
        // same call.
        if(gameMode == GameMode.COINCHE) {
          EventBidEnd(deal.bids)
        } else nextEvent(gameMode, deal)
      }

      ReplayStateAction.CARD -> {
        if (replayState.trickIndex < deal.tricks.size) {
          Timber.d("Play card trick = ${replayState.trickIndex}")
          val trick = deal.tricks[replayState.trickIndex]
          // Each trick yields cardsNumber card events and then one EventTrick. Indexes 0 to 2 map
          // to the named cards and any higher index maps to card4.
          if (replayState.cardIndex < trick.cardsNumber) {
            var card = when (replayState.cardIndex) {
              0 -> trick.openingCard
              1 -> trick.card2
              2 -> trick.card3
              else -> trick.card4
            }
            // The player is found by stepping getNextPlayer from the opener cardIndex times; e.g.
            // cardIndex 2 gives the seat two places after the opener.
            var player = trick.openingPlayer!!
            if (replayState.cardIndex > 0) {
              for (i in 1..replayState.cardIndex) {
                player = player.getNextPlayer()
              }
            }
            replayState.cardIndex++
            EventCard(card!!, player, 0)
          } else {
            // The trick event is built before trickIndex advances, and cardIndex resets so the
            // next trick starts from its first card.
            val result = EventTrick(trick)
            replayState.trickIndex++
            replayState.cardIndex = 0
            result
          }
        } else {
          // When trickIndex reaches tricks.size, the cursor moves to END in this same call.
          replayState.action = ReplayStateAction.END
          nextEvent(gameMode, deal)
        }
      }

      // END and NEXT_DEAL both return the same PASS deal-end event and leave the cursor as it is,
      // so repeated calls return it again.
      ReplayStateAction.END -> EventDealEnd(
        deal.scoreSN, deal.scoreEW, false, DealEndStatus.PASS
      )

      ReplayStateAction.NEXT_DEAL -> EventDealEnd(
        deal.scoreSN, deal.scoreEW, false, DealEndStatus.PASS
      )
    }
  }

  override fun fastForwardEvent(deal: Deal): ReplayState {
    when (replayState.action) {
      // From NONE, the DISTRIBUTION1 branch runs in the same call, leaving the cursor at AUCTION
      // with auctionIndex 0 and trickIndex -1.
      ReplayStateAction.NONE -> {
        replayState.trickIndex = -1
        replayState.action = ReplayStateAction.DISTRIBUTION1
        return fastForwardEvent(deal)
      }
      ReplayStateAction.DISTRIBUTION1 -> {
        replayState.auctionIndex = 0
        replayState.trickIndex = -1
        replayState.action = ReplayStateAction.AUCTION
      }
      ReplayStateAction.AUCTION -> {
        // Skips four auctions while more than four remain past the index; e.g. with 6 auctions,
        // index 0 moves to 4, then 6 > 8 fails and play jumps to the first trick.
        if(deal.auctions.size > replayState.auctionIndex + 4) {
          replayState.auctionIndex += 4
        } else {
          // trickIndex is set to -1 so that the recursive CARD branch increments it to 0.
          replayState.trickIndex = -1
          replayState.action = ReplayStateAction.CARD
          return fastForwardEvent(deal)
        }
      }
      // Contract and second distribution are skipped the same way, landing on trick 0.
      ReplayStateAction.CONTRACT -> {
        replayState.trickIndex = -1
        replayState.action = ReplayStateAction.CARD
        return fastForwardEvent(deal)
      }
      ReplayStateAction.DISTRIBUTION2 -> {
        replayState.trickIndex = -1
        replayState.action = ReplayStateAction.CARD
        return fastForwardEvent(deal)
      }
      ReplayStateAction.CARD -> {
        replayState.trickIndex++
        replayState.cardIndex = 0
        // END requires trickIndex above tricks.size, so with 8 tricks the cursor still sits in
        // CARD at index 8 and only the following call ends the deal.
        if(replayState.trickIndex > deal.tricks.size) {
          replayState.action = ReplayStateAction.END
        }
      }

      ReplayStateAction.END -> replayState.action = ReplayStateAction.NEXT_DEAL
      else -> {}
    }
    // Returns the shared cursor itself, so later calls keep changing what the caller holds.
    return replayState
  }

  override fun rewindEvent(deal: Deal): ReplayState {
    when (replayState.action) {
      ReplayStateAction.NONE -> {
        // Rewinding from NONE wraps to NEXT_DEAL without touching any index.
        replayState.action = ReplayStateAction.NEXT_DEAL
      }
      ReplayStateAction.DISTRIBUTION1 -> {
        replayState.action = ReplayStateAction.NONE
      }
      ReplayStateAction.AUCTION -> {
        // Mirrors the fast-forward step of four: index 6 becomes 2, while index 2 returns to NONE
        // with the index kept.
        if(replayState.auctionIndex >= 4) {
          replayState.auctionIndex -= 4
        } else {
          replayState.action = ReplayStateAction.NONE
        }
      }
      // Contract and second distribution both return to the auction phase with auctionIndex
      // unchanged.
      ReplayStateAction.CONTRACT -> {
        replayState.action = ReplayStateAction.AUCTION
      }
      ReplayStateAction.DISTRIBUTION2 -> {
        replayState.action = ReplayStateAction.AUCTION
      }
      ReplayStateAction.CARD -> {
        // Steps back one trick and restarts it from its first card; going below trick 0 clamps to
        // 0 and returns to the auction phase.
        replayState.trickIndex--
        replayState.cardIndex = 0
        if(replayState.trickIndex < 0) {
          replayState.trickIndex = 0
          replayState.action = ReplayStateAction.AUCTION
        }
      }
      ReplayStateAction.END -> {
        replayState.action = ReplayStateAction.CARD
        // Re-enters card play at trick 8 whenever the deal has any tricks, whatever their count,
        // and at 0 otherwise.
        if(deal.tricks.size == 0) {
          replayState.trickIndex = 0
        } else {
          replayState.trickIndex = 8
        }
      }
      ReplayStateAction.NEXT_DEAL -> {
        // Returns to the start of the deal with all three indexes set to zero.
        replayState.action = ReplayStateAction.NONE
        replayState.trickIndex = 0
        replayState.cardIndex = 0
        replayState.auctionIndex = 0
      }
      else -> {}
    }
    return replayState
  }
}
