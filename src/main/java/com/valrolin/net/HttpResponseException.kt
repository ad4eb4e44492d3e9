package com.valrolin.net

/** A response that is neither 2xx nor a followed redirect; carries its status code. */
class HttpResponseException(@JvmField val responseCode: Int) : Exception("HTTP $responseCode")
