/*
 * Loads the player's profile for the edit-profile screen and writes each field change back through
 * the account use case. getUserProfile has to run first, because it caches the profile in
 * userProfile. Each setter then changes that cached object in place and sends the whole profile
 * through editUserProfile. When a save's result callback runs, profileEditedLiveData fires once.
 * Username changes use their own update call, and the login and saved-user lookups only read data.
 */
package com.seldalin.funbelote.presentation.ui.account.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.PlayerProfile
import com.seldalin.funbelote.domain.model.ProfileGender
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.mapper.LoginUIMapper
import com.seldalin.funbelote.presentation.model.LoginUI
import kotlinx.coroutines.launch
import java.util.Date

class EditProfileViewModel(
    private val accountUseCase: AccountUseCase,
    private val loginUseCase: LoginUseCase,
    private val achievementUseCase: AchievementUseCase,
): BaseViewModel() {

    /**
     * Stays null until getUserProfile delivers a result; until then every profile setter changes
     * nothing and sends no update.
     */
    private var userProfile: PlayerProfile? = null
    val profileEditedLiveData = LiveEvent<Unit>()
    val userProfileLiveData = MutableLiveData<PlayerProfile>()
    val loginLiveData = MutableLiveData<LoginUI>()

    init {
        // Record that the edit profile screen was visited
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.EDIT_PROFILE.screenName)
        }
    }

    fun getUserProfile() {
        viewModelSuspendCallResult({
            accountUseCase.getUserProfile()
        }, {
            userProfileLiveData.value = it
            // This is the same object posted to userProfileLiveData, so later setter changes also
            // alter what observers already hold.
            userProfile = it
        })
    }

    fun getUser(): User? {
        return accountUseCase.getSavedUser()
    }

    fun getLogin() =
        viewModelScope.launch {
            // A null login leaves loginLiveData unchanged.
            loginUseCase.getLogin()?.let {
                loginLiveData.value = LoginUIMapper().mapFromDomain(it)
            }
        }

    fun setFirstName(value: String) {
        userProfile?.firstName = value
        editUserProfile()
    }

    fun setLastName(value: String) {
        userProfile?.lastName = value
        editUserProfile()
    }

    fun setCountry(value: String) {
        userProfile?.country = value
        editUserProfile()
    }

    fun setCity(value: String) {
        userProfile?.town = value
        editUserProfile()
    }

    fun setPresentation(value: String) {
        userProfile?.description = value
        editUserProfile()
    }

    fun setGender(value: ProfileGender) {
        userProfile?.gender = value
        editUserProfile()
    }

    fun setBirthDate(value: Date) {
        userProfile?.birthDate = value
        editUserProfile()
    }

    /**
     * Unlike the other setters, this leaves the cached profile untouched and sends only the new
     * name.
     */
    fun setUserName(value: String) {
        viewModelSuspendCallResult(
            {accountUseCase.updateUsername(value)},
            {profileEditedLiveData.call()}
        )
    }

    /**
     * Sends the full cached profile rather than just the changed field, so each setter call causes
     * one complete update request.
     */
    private fun editUserProfile() {
        userProfile?.let { profile ->
            viewModelSuspendCallResult(
                { accountUseCase.updateProfile(profile) },
                { profileEditedLiveData.call() }
            )
        }
    }


}
