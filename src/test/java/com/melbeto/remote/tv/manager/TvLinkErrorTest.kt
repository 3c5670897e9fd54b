package com.melbeto.remote.tv.manager

import android.app.Application
import android.os.Looper
import com.melbeto.remote.tv.model.DeviceModel
import com.melbeto.remote.tv.model.response.SonyAppResponse
import com.melbeto.remote.tv.model.response.SonyRestApiResponse
import manager.TextInputSender
import network.ApiClient
import network.ApiResponse
import network.RequestFactory
import network.SonyServiceBuilder
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tvstub.TvStub
import util.BasicAuth
import utils.Prefs

/** The TV's refusals the screens branch on: 401 for a wrong PIN, 7 for no text field, 403 without the key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvLinkErrorTest {
    private lateinit var tv: TvStub

    @Before
    fun setUp() {
        Prefs.init(RuntimeEnvironment.getApplication())
        tv = TvStub.start()
        DeviceManager.addDevice(DeviceModel("TV", "Sony Corporation", tv.address))
    }

    @After
    fun tearDown() {
        DeviceManager.disconnect()
        tv.stop()
    }

    private fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the TV")
    }

    private fun <T> codeOf(call: Call<T>): Int {
        var code: Int? = null
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) { code = response.code() }
            override fun onFailure(call: Call<T>, t: Throwable) { code = -1 }
        })
        return await { code }
    }

    private fun codeOf(start: (TextInputSender.Callback<SonyRestApiResponse>) -> Unit): Int {
        var code: Int? = null
        start(object : TextInputSender.Callback<SonyRestApiResponse> {
            override fun onResponse(response: ApiResponse<SonyRestApiResponse>) { code = response.code }
            override fun onError() { code = -1 }
        })
        return await { code }
    }

    @Test
    fun pairingWithoutTheRightPinGets401() {
        tv.pin = "4321"
        val service = ApiClient(tv.address).createService()
        for (pin in listOf("", "1234")) {
            val body = RequestBody.create(MediaType.parse("text/plain"), RequestFactory.createRegisterBody("127.0.0.1", "Phone"))
            assertEquals(401, codeOf(service.register(body, "Basic " + BasicAuth.encode(pin), "0307")))
        }
        assertTrue(tv.cookies.isEmpty())
    }

    @Test
    fun textWithNoFocusedFieldReports7() {
        tv.textFieldFocused = false
        assertEquals(7, codeOf { TextInputSender.send("hello", it) })
        assertTrue(tv.texts.isEmpty())
    }

    @Test
    fun appCallsWithoutPreSharedKeyGet403() {
        tv.pskSet = false
        val list = RequestBody.create(MediaType.parse("application/json"),
            "{\"method\":\"getApplicationList\",\"id\":60,\"params\":[],\"version\":\"1.0\"}")
        assertEquals(403, codeOf<SonyAppResponse>(SonyServiceBuilder(tv.address).build().send(list, "0307")))
        assertEquals(403, codeOf { TextInputSender.startApp(tv.apps[0].uri, it) })
        assertEquals(403, codeOf { TextInputSender.send("hello", it) })
        assertTrue(tv.launched.isEmpty() && tv.texts.isEmpty())
    }
}
