/*
 * Builds the profile view model for Koin from five use cases, player, friends, account, game and
 * achievement, each resolved from the container without a qualifier.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import com.seldalin.funbelote.presentation.ui.profile.ProfileViewModel
import org.koin.core.definition.Definition

/**
 * ProfileViewModel injection definition (viewModel)
 */
internal object ProfileViewModelDefinition {
    /**
     * The arguments are passed by position, so their order must follow the ProfileViewModel
     * constructor parameters.
     */
    val definition: Definition<ProfileViewModel> = {
        ProfileViewModel(get<PlayerUseCase>(), get<FriendsUseCase>(), get<AccountUseCase>(), get<GameUseCase>(), get<AchievementUseCase>())
    }
}
