/*
 * Backs the settings screen. Each setting change calls an AccountUseCase method through
 * viewModelSuspendCallResult. On success, the settings that call returns are mapped to SettingsUI
 * and replace the value of settingsLiveData. Navigation taps only fire one-shot LiveEvents with no
 * payload. getAvailableCards reads the current settingsLiveData value, so getSettings or another
 * setter must have succeeded before it is called.
 */
package com.seldalin.funbelote.presentation.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.presentation.mapper.BackCardSkinUIMapper
import com.seldalin.funbelote.presentation.mapper.CardSettingsUIMapper
import com.seldalin.funbelote.presentation.mapper.CardSkinUIMapper
import com.seldalin.funbelote.presentation.mapper.SettingsUIMapper
import com.seldalin.funbelote.presentation.model.BackCardSkinUI
import com.seldalin.funbelote.presentation.model.CardSettingsUI
import com.seldalin.funbelote.presentation.model.CardSkinUI
import com.seldalin.funbelote.presentation.model.SettingsUI
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val accountUseCase: AccountUseCase,
    private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    /**
     * Single holder of the screen's settings state, and the only source getSavedSettings reads;
     * every successful call below replaces the whole value.
     */
    val settingsLiveData: MutableLiveData<SettingsUI> = MutableLiveData()
    val tableSettingsLiveData = LiveEvent<Unit>()
    val soundSettingsLiveData = LiveEvent<Unit>()
    val emailSettingsLiveData = LiveEvent<Unit>()
    /**
     * Fires only when settingsLiveData already holds a value at the moment the card list arrives.
     */
    val availableCardsLiveData = LiveEvent<CardSettingsUI>()

    /**
     * Passes the settings screen's analytics name to the achievement use case; it runs in
     * viewModelScope, so it is cancelled when this view model is cleared.
     */
    fun setPageAchievement() = viewModelScope.launch {
        achievementUseCase.setAchievementState(AnalyticsScreen.SETTINGS.screenName)
    }

    /**
     * Reads the server config synchronously on the caller's thread, with no coroutine.
     */
    fun getLancelotVersion() = accountUseCase.getServerConfig().lancelotVersion

    fun tableSettingsClick() = tableSettingsLiveData.call()

    fun soundSettingsClick() = soundSettingsLiveData.call()

    fun emailsSettingsClick() = emailSettingsLiveData.call()

    fun toggleMusic(isChecked: Boolean) {
        // The UI gets the settings returned by the use case, not isChecked itself, so a switch
        // shows the stored state; on failure settingsLiveData keeps its old value.
        viewModelSuspendCallResult({ accountUseCase.setMusicSettings(isChecked) }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })

    }

    fun toggleSounds(isChecked: Boolean) {
        viewModelSuspendCallResult({ accountUseCase.setSoundsSettings(isChecked) }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })
    }

    fun setCardValue(isChecked: Boolean) {
        viewModelSuspendCallResult({ accountUseCase.setCardValueSettings(isChecked) }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })
    }

    fun toggleNewsletter(isChecked: Boolean) {
        viewModelSuspendCallResult({ accountUseCase.setNewsletterSettings(isChecked) }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })
    }

    fun toggleOffer(isChecked: Boolean) {
        viewModelSuspendCallResult({ accountUseCase.setOfferSettings(isChecked) }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })
    }

    fun setCardSettings(cardSkin: CardSkinUI) {
        viewModelSuspendCallResult({
            accountUseCase.setCardSettings(CardSkinUIMapper().mapToDomain(cardSkin))
        }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })
    }

    fun setCardSingleton(activated: Boolean) {
        viewModelSuspendCallResult({
            accountUseCase.setCardSingleton(activated)
        }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })
    }

    /**
     * The slider progress is divided by 1000 before it is stored, e.g. 500 becomes 0.5f and 1500
     * becomes 1.5f.
     */
    fun setAnimationSpeed(progress: Int) {
        viewModelSuspendCallResult({
            accountUseCase.setAnimationSpeed(progress.toFloat() / 1000)
        }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })
    }

    /**
     * Uses the same scaling by 1000 as setAnimationSpeed, so progress 250 is stored as 0.25f.
     */
    fun setTrickCollectionDelay(progress: Int) {
        viewModelSuspendCallResult({
            accountUseCase.setTrickCollectionDelay(progress.toFloat() / 1000)
        }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })
    }

    fun setBackCardSettings(backCardSkin: BackCardSkinUI) {
        viewModelSuspendCallResult({
            accountUseCase.setCardBackSettings(BackCardSkinUIMapper().mapToDomain(backCardSkin))
        }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })
    }

    fun getSettings() {
        viewModelSuspendCallResult({ accountUseCase.getUserSettings() }, onSuccess = {
            settingsLiveData.value = SettingsUIMapper().mapFromDomain(it)
        })
    }

    /**
     * The fetched cards are mapped together with the saved cardSkin and backCardSkin. If
     * getSavedSettings returns null, the fetched list is dropped silently and no event fires.
     */
    fun getAvailableCards() {
        viewModelSuspendCallResult({
            accountUseCase.getAvailableCards()
        }, onSuccess = {
            getSavedSettings()?.let { settingsUI ->
                availableCardsLiveData.value = CardSettingsUIMapper().mapFromDomain(it, settingsUI.cardSkin, settingsUI.backCardSkin)
            }
        })
    }

    /**
     * Returns null until a settings call has succeeded, and afterwards the last value that was
     * published.
     */
    fun getSavedSettings(): SettingsUI? {
        return settingsLiveData.value
    }
}
