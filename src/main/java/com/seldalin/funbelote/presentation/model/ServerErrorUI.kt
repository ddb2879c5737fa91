/*
 * Models the errors a server can report, in a form the Android UI can display and pass between
 * components as a Parcelable. Each subclass pairs the raw server text with a fixed string resource
 * id for the prompt shown to the user; CustomError has no prompt. Every subclass parcels itself by
 * writing just its cause string and rebuilding itself from that one string, so the prompt id is
 * never stored in the parcel. It comes back from the subclass constructor when the object is
 * recreated.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.seldalin.funbelote.R

/**
 * Both fields are set only by the subclass constructors, so they stay consistent after
 * unparcelling: serverMessage always equals the subclass's cause, and promptMessage is the
 * subclass's fixed R.string id, or null when no id is passed.
 */
sealed class ServerErrorUI(val serverMessage: String, val promptMessage: Int? = null): Parcelable {

    /**
     * InternalError and InvalidInput both pass error_default, so code that reads only
     * promptMessage shows the same text for both; only a type check tells them apart.
     */
    class InternalError(val cause: String) : ServerErrorUI(cause, R.string.error_default) {
        /**
         * A named companion object gives the nested class a static field called CREATOR. Android's
         * Parcel uses that field to recreate an object from the concrete class name it recorded.
         * The sealed parent declares no CREATOR, so each concrete subclass needs its own.
         */
        companion object CREATOR : Parcelable.Creator<InternalError> {
            /**
             * The !! throws NullPointerException if the parcel holds a null string here. A parcel
             * written by writeToParcel below never does, because cause is a non-null String.
             */
            override fun createFromParcel(parcel: Parcel) = InternalError(parcel.readString()!!)

            /**
             * The array starts all null, for example arrayOfNulls(3) gives [null, null, null], and
             * the Parcel framework fills the slots afterwards.
             */
            override fun newArray(size: Int): Array<InternalError?> = arrayOfNulls(size)
        }

        /**
         * Returning 0 declares that the written data contains no file descriptors, which holds
         * because only a string is written.
         */
        override fun describeContents() = 0

        /**
         * Only cause is written and flags is ignored. For example, InternalError("timeout") writes
         * "timeout", and createFromParcel rebuilds InternalError("timeout"), whose constructor
         * sets promptMessage back to error_default.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    class PlayerNotFound(val cause: String) : ServerErrorUI(cause, R.string.error_player_not_found) {
        companion object CREATOR : Parcelable.Creator<PlayerNotFound> {
            /**
             * The read must mirror writeToParcel in count and order, one string each. A new field
             * added to any subclass has to be written and read at the same position, or later
             * values in the parcel are misread.
             */
            override fun createFromParcel(parcel: Parcel) = PlayerNotFound(parcel.readString()!!)

            override fun newArray(size: Int): Array<PlayerNotFound?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writing cause alone is enough to restore the parent's serverMessage, because the
            // constructor passes the same string up.
            out.writeString(cause)
        }
    }

    class UnreachableServer(val cause: String) : ServerErrorUI(cause, R.string.error_unreachable_server) {
        companion object CREATOR : Parcelable.Creator<UnreachableServer> {
            /**
             * Unparcelling always goes through the public constructor, so any check added to a
             * constructor also runs when a parcel is read.
             */
            override fun createFromParcel(parcel: Parcel) = UnreachableServer(parcel.readString()!!)

            override fun newArray(size: Int): Array<UnreachableServer?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    /**
     * Like every subclass, the prompt id is fixed by the type, so the same server text parcelled
     * as a different subclass would come back with a different prompt.
     */
    class NotGuest(val cause: String) : ServerErrorUI(cause, R.string.error_should_not_guest) {
        companion object CREATOR : Parcelable.Creator<NotGuest> {
            override fun createFromParcel(parcel: Parcel) = NotGuest(parcel.readString()!!)

            override fun newArray(size: Int): Array<NotGuest?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    class BadCredential(val cause: String) : ServerErrorUI(cause, R.string.error_bad_credential) {
        companion object CREATOR : Parcelable.Creator<BadCredential> {
            override fun createFromParcel(parcel: Parcel) = BadCredential(parcel.readString()!!)

            override fun newArray(size: Int): Array<BadCredential?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    /**
     * InsufficientCredit and InsufficientLevel use separate prompt ids, so callers can show
     * distinct messages for missing coins and too low a level.
     */
    class InsufficientCredit(val cause: String) : ServerErrorUI(cause, R.string.error_no_coin) {
        companion object CREATOR : Parcelable.Creator<InsufficientCredit> {
            override fun createFromParcel(parcel: Parcel) = InsufficientCredit(parcel.readString()!!)

            override fun newArray(size: Int): Array<InsufficientCredit?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    class InsufficientLevel(val cause: String) : ServerErrorUI(cause, R.string.error_no_level) {
        companion object CREATOR : Parcelable.Creator<InsufficientLevel> {
            override fun createFromParcel(parcel: Parcel) = InsufficientLevel(parcel.readString()!!)

            override fun newArray(size: Int): Array<InsufficientLevel?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    class EmailAlreadyUsed(val cause: String) : ServerErrorUI(cause, R.string.error_email_already_used) {
        companion object CREATOR : Parcelable.Creator<EmailAlreadyUsed> {
            override fun createFromParcel(parcel: Parcel) = EmailAlreadyUsed(parcel.readString()!!)

            override fun newArray(size: Int): Array<EmailAlreadyUsed?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    /**
     * The prompt id belongs to this subclass and is not taken from the server text, so the
     * displayed prompt does not change whatever wording the server sends.
     */
    class ChallengeAlreadyExists(val cause: String) : ServerErrorUI(cause, R.string.error_challenge_already_exist) {
        companion object CREATOR : Parcelable.Creator<ChallengeAlreadyExists> {
            override fun createFromParcel(parcel: Parcel) = ChallengeAlreadyExists(parcel.readString()!!)

            override fun newArray(size: Int): Array<ChallengeAlreadyExists?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    class DisableMode(val cause: String) : ServerErrorUI(cause, R.string.error_disable_mode) {
        companion object CREATOR : Parcelable.Creator<DisableMode> {
            override fun createFromParcel(parcel: Parcel) = DisableMode(parcel.readString()!!)

            override fun newArray(size: Int): Array<DisableMode?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    class TournamentClose(val cause: String) : ServerErrorUI(cause, R.string.error_tournament_close) {
        companion object CREATOR : Parcelable.Creator<TournamentClose> {
            override fun createFromParcel(parcel: Parcel) = TournamentClose(parcel.readString()!!)

            override fun newArray(size: Int): Array<TournamentClose?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    class TournamentAlreadySubscribe(val cause: String) : ServerErrorUI(cause, R.string.error_tournament_already_subscribe) {
        companion object CREATOR : Parcelable.Creator<TournamentAlreadySubscribe> {
            override fun createFromParcel(parcel: Parcel) = TournamentAlreadySubscribe(parcel.readString()!!)

            override fun newArray(size: Int): Array<TournamentAlreadySubscribe?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    /**
     * The server message is kept as given; the displayed prompt comes from the resource, and the
     * raw text stays available through serverMessage or cause.
     */
    class TournamentSubscriptionDatePast(val cause: String) : ServerErrorUI(cause, R.string.error_tournament_subscription_close) {
        companion object CREATOR : Parcelable.Creator<TournamentSubscriptionDatePast> {
            override fun createFromParcel(parcel: Parcel) = TournamentSubscriptionDatePast(parcel.readString()!!)

            override fun newArray(size: Int): Array<TournamentSubscriptionDatePast?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    /**
     * This subclass takes its prompt from a disconnect-reason resource instead of an error_
     * resource, so it shares text with whatever else displays that string.
     */
    class ServerMaintenance(val cause: String) : ServerErrorUI(cause, R.string.disconnect_reason_maintenance) {
        companion object CREATOR : Parcelable.Creator<ServerMaintenance> {
            override fun createFromParcel(parcel: Parcel) = ServerMaintenance(parcel.readString()!!)

            override fun newArray(size: Int): Array<ServerMaintenance?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    class ChallengeNoPlayerFound(val cause: String) : ServerErrorUI(cause, R.string.error_challenge_player_not_found) {
        companion object CREATOR : Parcelable.Creator<ChallengeNoPlayerFound> {
            override fun createFromParcel(parcel: Parcel) = ChallengeNoPlayerFound(parcel.readString()!!)

            override fun newArray(size: Int): Array<ChallengeNoPlayerFound?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    /**
     * Every subclass repeats the same CREATOR, describeContents and writeToParcel shape, so a
     * change to the parcel layout has to be made in each subclass separately.
     */
    class FacebookEmailNotValid(val cause: String) : ServerErrorUI(cause, R.string.error_facebook_email_not_found) {
        companion object CREATOR : Parcelable.Creator<FacebookEmailNotValid> {
            override fun createFromParcel(parcel: Parcel) = FacebookEmailNotValid(parcel.readString()!!)

            override fun newArray(size: Int): Array<FacebookEmailNotValid?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    /**
     * MustUpdateClient and UnapprovedVersion below both pass error_must_update, so they show
     * identical prompt text.
     */
    class MustUpdateClient(val cause: String) : ServerErrorUI(cause, R.string.error_must_update) {
        companion object CREATOR : Parcelable.Creator<MustUpdateClient> {
            override fun createFromParcel(parcel: Parcel) = MustUpdateClient(parcel.readString()!!)

            override fun newArray(size: Int): Array<MustUpdateClient?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    /**
     * Shares its prompt id with MustUpdateClient; any handling that must react differently to an
     * unapproved version has to check the type, not promptMessage.
     */
    class UnapprovedVersion(val cause: String) : ServerErrorUI(cause, R.string.error_must_update) {
        companion object CREATOR : Parcelable.Creator<UnapprovedVersion> {
            override fun createFromParcel(parcel: Parcel) = UnapprovedVersion(parcel.readString()!!)

            override fun newArray(size: Int): Array<UnapprovedVersion?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    /**
     * The cause string is kept so the server's own wording can still be read alongside the
     * resource prompt.
     */
    class ModerationBan(val cause: String) : ServerErrorUI(cause, R.string.error_ban)  {
        companion object CREATOR : Parcelable.Creator<ModerationBan> {
            override fun createFromParcel(parcel: Parcel) = ModerationBan(parcel.readString()!!)

            override fun newArray(size: Int): Array<ModerationBan?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    /**
     * InvalidInput falls back to error_default, the same prompt as InternalError.
     */
    class InvalidInput(val cause: String) : ServerErrorUI(cause, R.string.error_default) {
        companion object CREATOR : Parcelable.Creator<InvalidInput> {
            override fun createFromParcel(parcel: Parcel) = InvalidInput(parcel.readString()!!)

            override fun newArray(size: Int): Array<InvalidInput?> = arrayOfNulls(size)
        }

        /**
         * Block-bodied form, equivalent to the expression form used by the other subclasses; it
         * still reports no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the single string that createFromParcel reads back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cause)
        }
    }

    // Carries only the server message, without a prompt message
    class CustomError(val cause: String) : ServerErrorUI(cause) {
        /**
         * Reading a CustomError back yields promptMessage null again, since its constructor passes
         * no prompt id. Code that displays it must fall back to serverMessage.
         */
        companion object CREATOR : Parcelable.Creator<CustomError> {
            override fun createFromParcel(parcel: Parcel) = CustomError(parcel.readString()!!)

            /**
             * Sized like the other subclasses' arrays, with every slot starting null.
             */
            override fun newArray(size: Int): Array<CustomError?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The same single-string layout as the other subclasses; the null prompt is not stored
            // in the parcel.
            out.writeString(cause)
        }
    }
}
