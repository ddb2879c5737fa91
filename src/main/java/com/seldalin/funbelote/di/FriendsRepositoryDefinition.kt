/*
 * Builds the friends repository for Koin from the HTTP network client and the external account
 * login manager bound under the "FacebookLogin" qualifier.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.FriendsRepositoryImpl
import com.seldalin.funbelote.domain.repository.FriendsRepository
import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * FriendsRepository implementation injection definition (single)
 */
internal object FriendsRepositoryDefinition {
    /**
     * Both lookups use named qualifiers, so bindings of these types registered without those exact
     * names are not picked here.
     */
    val definition: Definition<FriendsRepository> = {
        FriendsRepositoryImpl(get<DataNetwork>(named("DataNetworkHttp")), get<ExternalAccountLoginManager>(named("FacebookLogin")))
    }
}
