// Stand-in for the maker's network library (not served): a Retrofit callback split into success and failure.
package com.bazooka.networklibs.core.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A 2xx answer reaches onSuccess with its body; any other answer or a failed call reaches onFailed. */
abstract class NetworkCallback<T> : Callback<T> {

    abstract fun onSuccess(response: T?)

    abstract fun onFailed(error: NetworkError)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            onSuccess(response.body())
        } else {
            onFailed(NetworkError("HTTP ${response.code()} ${response.message()}"))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailed(NetworkError(t.message))
    }
}
