package com.seldalin.funbelote.data.remote.image

import com.seldalin.funbelote.domain.model.ImageCloudSize
import com.seldalin.funbelote.domain.model.Result
import kotlinx.coroutines.flow.Flow

/**
 * Stores images in a cloud: an upload gives back the image id, which the url and delete calls take.
 */
interface ImageCloudSaver {
    suspend fun uploadImage(bytes: ByteArray): Result<String>

    /**
     * Bytes sent and total bytes of the upload under way.
     */
    fun getUploadProgress(): Flow<Pair<Long, Long>>

    suspend fun deleteImage(imageId: String)

    suspend fun getImageUrl(imageId: String, size: ImageCloudSize): Result<String>
}
