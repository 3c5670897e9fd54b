package com.melbeto.remote.tv

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.melbeto.remote.tv.activity.TutorialActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tvstub.TvStub
import updatestub.UpdateServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): launches the launcher activity under Robolectric with the TV and
 * update-server stand-ins running on 127.0.0.1, and writes a PNG of the screen it shows.
 * Not part of `mvn test` (its name is not a test name); run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    companion object {
        private lateinit var tv: TvStub
        private lateinit var updates: UpdateServer

        /** Before the application starts, as RemoteApplication reads the server URL then. */
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            tv = TvStub.start()
            updates = UpdateServer().start()
            // The discovery address is set here too, so the app's scan finds the local TV server.
            System.setProperty("remote.ssdp.address", tv.discoveryAddress)
            System.setProperty("remote.server.url", updates.baseUrl)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // INTERNET is granted so the app can reach both servers on 127.0.0.1.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // Glide decodes on its own threads: give them real time as the main looper runs.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        // Sizes come from the laid-out decor view: w360dp-h640dp at xhdpi (2x) gives 720 x 1280.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Set -Dstart.png to choose the path. The default is relative to the working directory.
        val out = File(System.getProperty("start.png", "target/start.png")).absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${activity.javaClass.simpleName} written to $out")
        // The PIN is printed so a person can pair against the same running TV server.
        println("The stand-in TV shows PIN ${tv.pin}")
        tv.stop()
        updates.stop()
    }
}
