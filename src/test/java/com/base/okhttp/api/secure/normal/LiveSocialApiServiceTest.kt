/*
 * Sends two LiveSocialApiService calls through a Retrofit client whose only interceptor records
 * each request and answers 200 with an empty JSON object. It then checks the recorded method,
 * path, body and query. The JSON-body call must be a POST whose body passes through unchanged. The
 * value call must be a GET that carries its arguments as query parameters.
 */
package com.base.okhttp.api.secure.normal

import app.request.JsonRequestBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class LiveSocialApiServiceTest {

    /**
     * Requests are kept in the order they reached the interceptor, so index 0 is the first call
     * made in the test.
     */
    private val sent = mutableListOf<Request>()

    // The exchange ends in this interceptor, so nothing leaves the machine.
    private val service = Retrofit.Builder()
        .baseUrl("http://api.test/")
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            sent += chain.request()
            // OkHttp's builder needs a request, protocol and message to build; the empty object
            // body lets each call finish.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }).build())
        .build()
        .create(LiveSocialApiService::class.java)

    @Test
    fun jsonCallsPostTheirBodyAndValueCallsGetWithQueryUnderApi() {
        service.roomFansList(JsonRequestBody.createJsonBody("""{"page":2,"roomID":"r1"}""")).execute()
        // Only familyId (7) and size (20) are asserted below; the 1 and 0 arguments are passed but
        // not checked.
        service.getGroupChatMemberList(7L, 1, 0, 20).execute()

        val post = sent[0]
        assertEquals("POST", post.method)
        assertEquals("/api/roomFansList", post.url.encodedPath)
        // Writing the body into an okio Buffer reads back the bytes that were sent.
        assertEquals("""{"page":2,"roomID":"r1"}""", Buffer().also { post.body!!.writeTo(it) }.readUtf8())

        val get = sent[1]
        assertEquals("GET", get.method)
        assertEquals("/api/getGroupChatMemberList", get.url.encodedPath)
        assertEquals("7", get.url.queryParameter("familyId"))
        assertEquals("20", get.url.queryParameter("size"))
    }
}
