/*
 * Builds the quest repository for Koin with the network client bound under the "DataNetworkHttp"
 * qualifier as its only dependency.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.QuestRepositoryImpl
import com.seldalin.funbelote.domain.repository.QuestRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * QuestRepository implementation injection definition (single)
 */
internal object QuestRepositoryDefinition {
    /**
     * The lookup runs when Koin invokes this lambda, so a missing binding fails at that point.
     */
    val definition: Definition<QuestRepository> = {
        QuestRepositoryImpl(get<DataNetwork>(named("DataNetworkHttp")))
    }
}
