/*
 * Holds a challenge between two players with their win counts and detail entries, and turns it
 * into the label shown on the challenge action button. The label depends only on the first
 * detail's status and the player's game status, the edit mode flag and whether the viewer is the
 * sender. Player lookups resolve a user id against the sender and otherwise fall back to the
 * receiver. The object travels through a Parcel, so writeToParcel and CREATOR must handle the same
 * fields in the same order, with the detail list preceded by its size.
 */
package com.seldalin.funbelote.presentation.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.seldalin.funbelote.R

data class ChallengeUI(
    val sender: PlayerUI,
    val receiver: PlayerUI,
    val nbWinSender: Int,
    val nbWinReceiver: Int,
    val challengeDetails: List<ChallengeDetailUI>
):Parcelable{

    /**
     * Only the first detail decides the label, and an empty list gives a null status, which falls
     * to the invite text. Example: status INVITATION_SEND, edit mode off and a userId that is not
     * the sender's id give the accept-invite string, formatted with the text of the first detail's
     * mode.
     */
    fun getChallengeButtonActionText(context: Context, isEditMode: Boolean, userId: Long): String {
        return when (challengeDetails.firstOrNull()?.status) {
            ChallengeStatusUI.IN_PROGRESS -> {
                when {
                    isEditMode -> {
                        context.getString(R.string.challenge_give_up)
                    }
                    else -> {
                        // first() cannot fail here because a non-null status means the list has at
                        // least one element.
                        when (challengeDetails.first().gameStatusPlayer) {
                            GameStatusUI.STARTED, GameStatusUI.IN_PROGRESS -> {
                                context.getString(R.string.challenge_continue)
                            }
                            GameStatusUI.NOT_PLAYED -> {
                                context.getString(R.string.challenge_start)
                            }
                            else -> {
                                context.getString(R.string.challenge_see_detail)
                            }
                        }
                    }
                }
            }
            ChallengeStatusUI.INVITATION_SEND -> {
                when {
                    isEditMode -> {
                        context.getString(R.string.challenge_delete)
                    } sender.id == userId -> {
                        when (challengeDetails.first().gameStatusPlayer) {
                            GameStatusUI.STARTED, GameStatusUI.IN_PROGRESS -> {
                                context.getString(R.string.challenge_continue)
                            }
                            GameStatusUI.NOT_PLAYED -> {
                                context.getString(R.string.challenge_start)
                            }
                            else -> {
                                context.getString(R.string.challenge_see_detail)
                            }
                        }
                    } else -> {
                        context.getString(R.string.challenge_accept_invite,context.getString(challengeDetails.first().mode.textRes))
                    }
                }
            }
            else -> {
                context.getString(R.string.challenge_invite)
            }
        }
    }

    /**
     * Any id other than the sender's, including one that matches neither player, yields the
     * receiver; getOpponent applies the same rule in reverse.
     */
    fun getPlayer(userId: Long) = if(userId == sender.id) sender else receiver
    fun getOpponent(userId: Long) = if(userId == sender.id) receiver else sender

    //compares player ids, win counts and the first challenge detail only
    override fun equals(other: Any?): Boolean = other is ChallengeUI
            && sender.id == other.sender.id
            && receiver.id == other.receiver.id
            && challengeDetails.firstOrNull() == other.challengeDetails.firstOrNull()
            && nbWinReceiver == other.nbWinReceiver
            && nbWinSender == other.nbWinSender

    /**
     * Uses the same fields as equals so that equal challenges hash alike; details after the first
     * do not affect the result.
     */
    override fun hashCode(): Int {
        var result = sender.id.hashCode()
        result = 31 * result + receiver.id.hashCode()
        result = 31 * result + nbWinSender
        result = 31 * result + nbWinReceiver
        result = 31 * result + (challengeDetails.firstOrNull()?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(sender, flags)
        dest.writeParcelable(receiver, flags)
        dest.writeInt(nbWinSender)
        dest.writeInt(nbWinReceiver)
        // The size tells createFromParcel how many details to read back. Details are written
        // inline with no class header, so they must be read through ChallengeDetailUI.CREATOR
        // rather than readParcelable.
        dest.writeInt(challengeDetails.size)
        challengeDetails.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR :Parcelable.Creator<ChallengeUI>{
        override fun createFromParcel(source: Parcel): ChallengeUI {
            val sender = source.readParcelable<PlayerUI>(ChallengeUI::class.java.classLoader)
            val receiver = source.readParcelable<PlayerUI>(ChallengeUI::class.java.classLoader)
            val nbWinSender = source.readInt()
            val nbWinReceiver = source.readInt()
            val size = source.readInt()
            val challengeDetail = mutableListOf<ChallengeDetailUI>()
            for ( i in  0 until size){
                val detailCriteria = ChallengeDetailUI.CREATOR.createFromParcel(source)
                challengeDetail.add(detailCriteria)
            }

            // If either player is read back as null, the !! throws here.
            return ChallengeUI(sender!!,receiver!!, nbWinSender, nbWinReceiver,challengeDetail)

        }

        override fun newArray(size: Int): Array<ChallengeUI?> {
            return arrayOfNulls(size)
        }

    }
}
