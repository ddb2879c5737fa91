/*
 * Builds a Moshi instance that reads and writes Dates as RFC 3339 strings and handles Kotlin
 * classes through reflection.
 */
package com.seldalin.funbelote.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MoshiBuilderDefinition : Function2<Scope, DefinitionParameters, Moshi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Moshi {
        // Date gets its adapter directly. KotlinJsonAdapterFactory is added with addLast, so
        // adapters registered with add take precedence over its reflective ones.
        return Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
