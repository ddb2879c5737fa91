/*
 * Koin definition function that supplies the Cloudinary-backed implementation wherever an
 * ImageCloudSaver is requested.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.image.ImageCloudSaver
import com.seldalin.funbelote.data.remote.image.ImageCloudSaverCloudinary
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ImageCloudSaverDefinition : Function2<Scope, DefinitionParameters, ImageCloudSaver> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImageCloudSaver {
        // It is built with no constructor arguments, so nothing is taken from the scope or the
        // DefinitionParameters.
        return ImageCloudSaverCloudinary()
    }
}
