/*
 * Holds a player's display data for the UI and can travel through Android parcels. showAvatar
 * picks an image source in order: the remote avatar URL, then a level-based bot portrait, then a
 * default profile icon, and it loads the first two through Glide. Equality looks at only four
 * fields, and writeToParcel and CREATOR must stay in lockstep field by field.
 */
package com.seldalin.funbelote.presentation.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.AccountType

import java.util.Date

import timber.log.Timber

/**
 * Equality uses an is PlayerUI check, so a subclass instance equals a plain PlayerUI whose
 * compared fields match.
 */
open class PlayerUI(
    val id: Long,
    val displayName: String,
    val type: PlayerTypeUI,
    val creationDate: Date,
    val avatarId: String?,
    val avatarUrl: String?,
    val playerXp: PlayerXpUI,
    val isConnected: Boolean,
    val isFriend: Boolean,
    val accountType: AccountType,
    val badConnection: Boolean,
    val isUser: Boolean = false,
    val isTeammate: Boolean = false
): Parcelable {

    /**
     * In the URL and bot branches, onImageLoaded fires asynchronously only after Glide delivers a
     * resource and never on failure; in the default-icon branch it runs at once.
     */
    fun showAvatar(context: Context, imageView: ImageView, onImageLoaded: () -> Unit = {}) {
        if (avatarUrl != null) {
            Glide.with(context).load(avatarUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false keeps Glide's normal handling, so the error drawable
                        // below is still shown after this log line.
                        Timber.d("Impossible to load avatar id => $avatarId with url => $avatarUrl")
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide set the drawable on the ImageView itself; the
                        // callback only signals completion.
                        onImageLoaded()
                        return false
                    }
                })
                .error(R.drawable.ic_default_profile)
                .into(imageView)
        } else {
            // Bots without a URL get a portrait chosen by level; level 7 gives the difficult
            // image, and levels 25 and up or below 1 fall to the master image.
            if(type == PlayerTypeUI.BOT) {
                (when(playerXp.level) {
                    in 1..4 -> R.drawable.image_lancelot_normal
                    in 5..9 -> R.drawable.image_lancelot_difficult
                    in 10..24 -> R.drawable.image_lancelot_expert
                    else -> R.drawable.image_lancelot_master
                }).let {
                    Glide.with(context).load(it)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                onImageLoaded()
                                return false
                            }
                        })
                        .error(R.drawable.ic_default_profile)
                        .into(imageView)
                }
            } else {
                // Humans without a URL get the default icon set directly, without Glide.
                imageView.setImageResource(R.drawable.ic_default_profile)
                onImageLoaded()
            }
        }
    }

    /**
     * Only id, avatarUrl, isTeammate and badConnection are compared, so two players that differ
     * only in name, XP or friendship are equal.
     */
    override fun equals(other: Any?): Boolean {
        if(other is PlayerUI) {
            return (other.id == id && other.avatarUrl == avatarUrl
                    && other.isTeammate == isTeammate && other.badConnection == badConnection)
        } else {
            return false
        }
    }

    /**
     * Standard 31-multiplier combination over the fields equals compares; a null avatarUrl
     * contributes 0.
     */
    override fun hashCode(): Int =
        ((id.hashCode() * 31 + (avatarUrl?.hashCode() ?: 0)) * 31 + isTeammate.hashCode()) * 31 +
                badConnection.hashCode()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1/0 ints and enums by name; the order must match createFromParcel
     * exactly, since parcels carry no field tags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(displayName)
        out.writeString(type.name)
        // The Date goes through Java serialization, as Parcel has no Date method.
        out.writeSerializable(creationDate)
        out.writeString(avatarId)
        out.writeString(avatarUrl)
        playerXp.writeToParcel(out, flags)
        out.writeInt(if(isConnected) 1 else 0)
        out.writeInt(if(isFriend) 1 else 0)
        out.writeString(accountType.name)
        out.writeInt(if(badConnection) 1 else 0)
        out.writeInt(if(isUser) 1 else 0)
        out.writeInt(if(isTeammate) 1 else 0)
    }

    companion object {
        /**
         * Builds a bot named Lancelot with id 0, no avatar and all flags off; because avatarUrl is
         * null, showAvatar takes the bot-portrait branch for it.
         */
        fun getFakeLancelot(): PlayerUI =
            PlayerUI(0, "Lancelot", PlayerTypeUI.BOT, Date(), null, null, PlayerXpUI(0,0,0),
                false, false, AccountType.AUTHENTICATED, false)

        @JvmField
        val CREATOR: Parcelable.Creator<PlayerUI> = object : Parcelable.Creator<PlayerUI> {
            // Reads fields in writeToParcel's order; !! throws if a required string comes back
            // null, and valueOf throws on an unknown enum name.
            override fun createFromParcel(parcel: Parcel): PlayerUI {
                return PlayerUI(
                    id = parcel.readLong(),
                    displayName = parcel.readString()!!,
                    type = PlayerTypeUI.valueOf(parcel.readString()!!),
                    creationDate = parcel.readSerializable() as Date,
                    avatarId = parcel.readString(),
                    avatarUrl = parcel.readString(),
                    playerXp = PlayerXpUI.createFromParcel(parcel),
                    isConnected = parcel.readInt() != 0,
                    isFriend = parcel.readInt() != 0,
                    accountType = AccountType.valueOf(parcel.readString()!!),
                    badConnection = parcel.readInt() != 0,
                    isUser = parcel.readInt() != 0,
                    isTeammate = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PlayerUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
