// Stand-in for Cloudinary's upload and delivery service (cloudinary-android itself runs for real):
// api.cloudinary.com takes an upload (multipart form, the image in the "file" field), keeps the
// image under a new public id and answers as the upload API does; res.cloudinary.com serves a kept
// image at its delivery URL (the transformations in the path are not applied); destroy forgets
// one. It shares port 443 with the startup check: the hosts file points both names here.
package stubs.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class CloudinaryService(private val otherHosts: Dispatcher) : Dispatcher() {
    /** The kept images by public id. */
    val images = ConcurrentHashMap<String, ByteArray>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl?.pathSegments.orEmpty()
        return when (request.getHeader("Host")?.substringBefore(':')) {
            // /v1_1/{cloud}/{resource type}/{action}
            "api.cloudinary.com" -> when (segments.getOrNull(3)) {
                "upload" -> upload(request, segments[1], segments[2])
                "destroy" -> json(mapOf("result" to if (images.remove(field(request, "public_id")) != null) "ok" else "not found"))
                else -> error(404, "no API action ${request.path}")
            }
            // /{cloud}/{resource type}/upload/[transformations/][v{version}/]{public id}
            "res.cloudinary.com" -> images[segments.lastOrNull()?.substringBeforeLast('.')]
                ?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(it)) }
                ?: MockResponse().setResponseCode(404)
            else -> otherHosts.dispatch(request)
        }
    }

    private fun upload(request: RecordedRequest, cloud: String, resourceType: String): MockResponse {
        val image = part(request, "file")?.takeIf { it.isNotEmpty() } ?: return error(400, "Missing required parameter - file")
        if (field(request, "signature") == null && field(request, "upload_preset") == null) {
            return error(400, "Upload preset must be specified when using unsigned upload")
        }
        val publicId = UUID.randomUUID().toString().replace("-", "").take(20)
        val version = System.currentTimeMillis() / 1000
        images[publicId] = image
        log("cloudinary: ${image.size} bytes kept as $publicId")
        val path = "$cloud/$resourceType/upload/v$version/$publicId"
        return json(
            mapOf(
                "public_id" to publicId, "version" to version, "resource_type" to resourceType,
                "type" to "upload", "bytes" to image.size, "format" to "png",
                "created_at" to java.time.Instant.now().toString(),
                "url" to "http://res.cloudinary.com/$path", "secure_url" to "https://res.cloudinary.com/$path",
            ),
        )
    }

    /** The bytes of form field [name] of a multipart request. */
    private fun part(request: RecordedRequest, name: String): ByteArray? {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: return null
        MultipartReader(request.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: return null
                if (part.headers["Content-Disposition"]?.contains("name=\"$name\"") == true) return part.body.readByteArray()
                part.body.readByteArray()
            }
        }
    }

    private fun field(request: RecordedRequest, name: String): String? =
        part(request, name)?.toString(Charsets.UTF_8)
            ?: request.body.clone().readUtf8().split('&').firstOrNull { it.startsWith("$name=") }?.substringAfter('=')

    private fun error(code: Int, message: String) = json(mapOf("error" to mapOf("message" to message)), code)
}
