/*
 * Creates the TV's SonyService for one address, using ApiClient's shared Retrofit setup.
 */
package network

import api.SonyService

class SonyServiceBuilder(private val address: String) {
    fun build(): SonyService {
        return ApiClient.tvRetrofit(address).create(SonyService::class.java)
    }
}
