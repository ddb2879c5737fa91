/*
 * Builds the shared preferences wrapper for Koin from the Android context.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.local.SharedPref
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * SharedPref injection definition (single)
 */
internal object SharedPrefDefinition {
    /**
     * Needs Koin started with an Android context, or this lambda throws.
     */
    val definition: Definition<SharedPref> = { SharedPref(androidContext()) }
}
