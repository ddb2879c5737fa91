package com.seldalin.funbelote

import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Facebook's Graph API (not rebuilt) as the tests play it, for every test (robolectric.properties):
 * the signed-in user's friends are [friendIds]; every other request fails as it does offline.
 */
@Implements(GraphRequest::class)
class FacebookGraph {
    @RealObject
    lateinit var request: GraphRequest

    @Implementation
    fun executeAndWait(): GraphResponse = if (request.graphPath == "/me/friends") {
        GraphResponse(request, null, "", JSONObject().put("data", JSONArray(friendIds.map { JSONObject().put("id", it) })))
    } else {
        GraphResponse(request, null, FacebookRequestError(null, FacebookException("no Facebook in the tests")))
    }

    companion object {
        var friendIds = emptyList<String>()
    }
}
