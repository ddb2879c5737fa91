/*
 * A notification as the UI shows it: metadata, display and popup style, a polymorphic data payload
 * and an action opener. It is Parcelable so it can be passed between components. writeToParcel and
 * CREATOR share one field order, and both enums and the nullable icon are encoded as names or
 * flags. The nested enums map icons to drawables and target screens to navigation destinations.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.Notification.NotificationDisplayType
import com.seldalin.funbelote.domain.model.Notification.NotificationPopupStyle
import java.util.Date

/**
 * Notification (UI)
 *
 */
data class NotificationUI(
    val id: Long,
    val date: Date,
    val read: Boolean,
    val icon: NotificationIconUI?,
    val title: String?,
    val body: String?,
    val imageUrl: String?,
    val displayType: NotificationDisplayType,
    val popupStyle: NotificationPopupStyle,
    val data: NotificationDataUI,
    val actionText: String?,
    val actionOpener: ActionOpenerUI
) : Parcelable {
    /**
     * Builds a local popup notification with only a title, body, icon and style. It gets id 0, the
     * current time, unread state, a base NotificationDataUI payload and an ActionOpenerUI whose
     * three arguments are null.
     */
    constructor(
        title: String, body: String, icon: NotificationIconUI, popupStyle: NotificationPopupStyle
    ) : this(
        id = 0,
        date = Date(),
        read = false,
        icon = icon,
        title = title,
        body = body,
        imageUrl = null,
        displayType = NotificationDisplayType.POPUP,
        popupStyle = popupStyle,
        data = NotificationDataUI(),
        actionText = null,
        actionOpener = ActionOpenerUI(null, null, null)
    )

    enum class NotificationIconUI(@DrawableRes val drawableId: Int) {
        NOTIFICATION(R.drawable.ic_notifications),
        ACCOUNT(R.drawable.ic_account),
        CHALLENGE(R.drawable.ic_fight),
        CHAT(R.drawable.ic_chat),
        COIN(R.drawable.ic_coin),
        EXIT(R.drawable.ic_exit),
        EYE(R.drawable.ic_eye),
        FLAG(R.drawable.ic_flag),
        GIFT(R.drawable.ic_gift),
        FOLDER(R.drawable.ic_folder),
        GROUP(R.drawable.ic_group),
        HELP(R.drawable.ic_help),
        HOME(R.drawable.ic_home),
        LANCELOT(R.drawable.image_lancelot_expert),
        STATS(R.drawable.ic_stats),
        LOCK(R.drawable.ic_lock),
        MESSAGE(R.drawable.ic_message),
        ROBOT(R.drawable.ic_robot),
        SEARCH(R.drawable.ic_search),
        SETTINGS(R.drawable.ic_settings),
        SHOP(R.drawable.ic_shop),
        MAIL(R.drawable.ic_support),
        CROWN(R.drawable.ic_crown),
        EDIT(R.drawable.ic_edit),
        ADD_FRIEND(R.drawable.ic_add_friend),
        LEGAL(R.drawable.ic_legal),
        MUSIC(R.drawable.ic_music),
        RANK(R.drawable.ic_rank),
        SOUNDS(R.drawable.ic_sound),
        STAR(R.drawable.ic_star),
        INFO(R.drawable.ic_info),
        TOURNAMENT(R.drawable.ic_trophy)
    }

    /**
     * Several constants share a destination: STORE and SHOP both use shopFragment, and SETTINGS
     * and CARD_SETTINGS both use settingsFragment. A destination id therefore cannot be mapped
     * back to a single constant.
     */
    enum class NotificationScreenUI(@IdRes val destinationId: Int) {
        TRAINING(R.id.trainingLevelFragment),
        MULTI_PLAYER(R.id.multiPlayerFragment),
        CHALLENGES(R.id.challengeFragment),
        PROFILE(R.id.profileFragment),
        MY_ACCOUNT(R.id.accountFragment),
        EDIT_PROFILE(R.id.editProfileFragment),
        STORE(R.id.shopFragment),
        NOTIFICATIONS(R.id.statementFragment),
        GIFT(R.id.luckyWheelFragment),
        HELP(R.id.webviewFragment),
        SETTINGS(R.id.settingsFragment),
        REFERRER(R.id.referralFragment),
        SHOP(R.id.shopFragment),
        TOURNAMENT(R.id.tournamentFragment),
        TOURNAMENT_LADDER(R.id.tournamentResultFragment),
        FRIENDS(R.id.friendsFragment),
        SUB_MENU(R.id.subMenuFragment),
        ACHIEVEMENT(R.id.achievementFragment),
        CARD_SETTINGS(R.id.settingsFragment),
        MATCHMAKING(R.id.matchmakingFragment),
        QUESTS(R.id.questFragment)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Date is stored through Java serialization and cast back to Date on read.
        parcel.writeSerializable(date)
        parcel.writeInt(if (read) 1 else 0)
        // The icon is written as a 0/1 flag followed by the constant's name when present. Storing
        // the name means reordering constants is harmless, but renaming one breaks reading older
        // parcels.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(icon.name)
        }
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(imageUrl)
        // The enums are stored by name and restored with valueOf, which throws
        // IllegalArgumentException if the name no longer exists.
        parcel.writeString(displayType.name)
        parcel.writeString(popupStyle.name)
        // writeParcelable records the payload's concrete class, so readParcelable restores a
        // subclass such as NotificationGainDataUI through that subclass's own CREATOR.
        parcel.writeParcelable(data, flags)
        parcel.writeString(actionText)
        // actionOpener is written inline rather than through writeParcelable, so the reader must
        // call ActionOpenerUI.createFromParcel directly at this same position.
        actionOpener.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationUI> {
        override fun createFromParcel(parcel: Parcel): NotificationUI {
            return NotificationUI(
                parcel.readLong(),
                parcel.readSerializable() as Date,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else NotificationIconUI.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                NotificationDisplayType.valueOf(parcel.readString()!!),
                NotificationPopupStyle.valueOf(parcel.readString()!!),
                parcel.readParcelable(NotificationUI::class.java.classLoader)!!,
                parcel.readString(),
                ActionOpenerUI.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NotificationUI?> = arrayOfNulls(size)
    }
}
