/*
 * Retrofit declarations for two GETs relative to BizService's base URL, each returning the raw
 * body for the caller to parse.
 */
package com.base.okhttp.api.biz

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The GIF search service (Tenor's v1 query interface), reached through the middle host.
 */
interface TenorApi {

    /**
     * Retrofit leaves any null String argument out of the URL. limit is an Int, so it is always
     * sent.
     */
    @GET("search")
    fun tenorSearch(
        @Query("key") key: String?,
        @Query("q") keyword: String?,
        @Query("contentfilter") contentFilter: String?,
        @Query("limit") limit: Int,
        @Query("country") country: String?,
        @Query("locale") locale: String?
    ): Call<ResponseBody>

    @GET("trending")
    fun tenorTrending(
        @Query("key") key: String?,
        @Query("contentfilter") contentFilter: String?,
        @Query("limit") limit: Int
    ): Call<ResponseBody>
}
