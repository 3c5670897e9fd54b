package api

import com.bazooka.networklibs.core.network.NetResponse
import com.melbeto.remote.tv.model.response.AppUpdateModel.Data
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The update server's app-info request, on network.ServerConfig's base URL. */
interface AppUpdateApi {
    /**
     * A relative path joined to the base URL. The return type allows null, so callers must check
     * it.
     */
    @GET("app/check-update")
    fun checkAppUpdate(@Query("request") request: String, @Header("x-api-key") apiKey: String): Call<NetResponse<Data>>?
}
