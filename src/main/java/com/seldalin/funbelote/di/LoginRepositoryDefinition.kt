/*
 * Builds the LoginRepository from shared preferences, the HTTP network, two external-account login
 * managers and the user preference repository, all taken from the Koin scope. The two login
 * managers share the ExternalAccountLoginManager type and are picked out by qualifier names.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.LoginRepositoryImpl
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.seldalin.funbelote.domain.repository.UserPrefRepository
import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LoginRepositoryDefinition : (Scope, DefinitionParameters) -> LoginRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginRepository {
        val pref= scope.get<SharedPref>()
        val network = scope.get<DataNetwork>(named("DataNetworkHttp"))
        // Both managers are looked up by type plus name, so each name must match its registration
        // exactly or resolution fails.
        val facebookServiceLogin = scope.get<ExternalAccountLoginManager>(named("FacebookLogin"))
        val googleServiceLogin = scope.get<ExternalAccountLoginManager>(named("GoogleLogin"))
        // UserPrefRepository comes from its own definition, which itself needs SharedPref from the
        // same graph.
        val userPrefRepository = scope.get<UserPrefRepository>()

        // The Facebook manager comes before the Google one because they share a type and only
        // their order fixes which role each takes.
        return LoginRepositoryImpl(pref, network, facebookServiceLogin, googleServiceLogin, userPrefRepository)
    }
}
