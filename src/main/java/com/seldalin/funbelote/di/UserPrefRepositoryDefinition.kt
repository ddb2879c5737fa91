/*
 * Builds the UserPrefRepository by wrapping the SharedPref instance taken from the Koin scope in
 * UserPrefRepositoryImpl.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.repository.UserPrefRepositoryImpl
import com.seldalin.funbelote.domain.repository.UserPrefRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserPrefRepositoryDefinition : (Scope, DefinitionParameters) -> UserPrefRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserPrefRepository {
        // Koin throws if SharedPref has no definition reachable from this scope.
        val pref = scope.get<SharedPref>()

        return UserPrefRepositoryImpl(pref)
    }
}
