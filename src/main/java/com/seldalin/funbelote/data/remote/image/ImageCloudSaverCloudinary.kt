package com.seldalin.funbelote.data.remote.image

import com.cloudinary.Transformation
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.cloudinary.utils.ObjectUtils
import com.seldalin.funbelote.domain.model.ImageCloudSize
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.error.ServerError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * ImageCloudSaver on Cloudinary, through the MediaManager that App initialises. The image id is
 * Cloudinary's public id.
 */
class ImageCloudSaverCloudinary : ImageCloudSaver {

    private val uploadProgress = MutableSharedFlow<Pair<Long, Long>>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A failed or rescheduled upload (Cloudinary would retry it later) is cancelled and gives
     * ImageUploadError.
     */
    override suspend fun uploadImage(bytes: ByteArray): Result<String> =
        suspendCancellableCoroutine { continuation ->
            val requestId = MediaManager.get().upload(bytes).unsigned(UPLOAD_PRESET).callback(object : UploadCallback {
                override fun onStart(requestId: String) {}

                override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {
                    uploadProgress.tryEmit(Pair(bytes, totalBytes))
                }

                override fun onSuccess(requestId: String, resultData: Map<*, *>) {
                    val publicId = resultData["public_id"] as? String
                    if (continuation.isActive) {
                        continuation.resume(
                            if (publicId != null) Result.Success(publicId)
                            else Result.Error(ServerError.ImageUploadError)
                        )
                    }
                }

                override fun onError(requestId: String, error: ErrorInfo) {
                    Timber.e("[IMAGE] Upload error => ${error.code} ${error.description}")
                    if (continuation.isActive) continuation.resume(Result.Error(ServerError.ImageUploadError))
                }

                override fun onReschedule(requestId: String, error: ErrorInfo) {
                    Timber.e("[IMAGE] Upload rescheduled => ${error.code} ${error.description}")
                    MediaManager.get().cancelRequest(requestId)
                    if (continuation.isActive) continuation.resume(Result.Error(ServerError.ImageUploadError))
                }
            }).dispatch()
            continuation.invokeOnCancellation { MediaManager.get().cancelRequest(requestId) }
        }

    override fun getUploadProgress(): Flow<Pair<Long, Long>> = uploadProgress

    /**
     * Deleting is a signed Cloudinary call: without the account's api key and secret it fails,
     * which is logged; nothing is returned to the caller.
     */
    override suspend fun deleteImage(imageId: String) {
        withContext(Dispatchers.IO) {
            try {
                MediaManager.get().cloudinary.uploader().destroy(imageId, ObjectUtils.emptyMap())
            } catch (e: Exception) {
                Timber.e(e, "[IMAGE] Delete error => $imageId")
            }
        }
    }

    /**
     * An https url of the image scaled down to fit size.maxSize on both sides.
     */
    override suspend fun getImageUrl(imageId: String, size: ImageCloudSize): Result<String> {
        val transformation = Transformation<Transformation<*>>()
            .width(size.maxSize)
            .height(size.maxSize)
            .crop("limit")
        return Result.Success(MediaManager.get().url().secure(true).transformation(transformation).generate(imageId))
    }

    companion object {
        /** The app holds no api secret: uploads are unsigned, with this upload preset of the cloud. */
        const val UPLOAD_PRESET = "avatar"
    }
}
