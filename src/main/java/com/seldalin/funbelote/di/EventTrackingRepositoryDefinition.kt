/*
 * Builds the event tracking repository for Koin from the AppsFlyer-named implementation, handing
 * it the Android context held by Koin.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.repository.EventTrackingRepositoryAppsFlyer
import com.seldalin.funbelote.domain.repository.EventTrackingRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * EventTrackingRepository implementation injection definition (single)
 */
internal object EventTrackingRepositoryDefinition {
    /**
     * androidContext() needs the Koin application to have been started with an Android context,
     * otherwise this definition throws.
     */
    val definition: Definition<EventTrackingRepository> = {
        EventTrackingRepositoryAppsFlyer(androidContext())
    }
}
