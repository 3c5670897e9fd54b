package com.melbeto.remote.tv.jobs

import android.Manifest
import android.os.Looper
import com.melbeto.remote.tv.manager.DeviceManager
import com.melbeto.remote.tv.model.DeviceModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tvstub.TvStub
import utils.Prefs
import java.util.concurrent.TimeUnit

/** Runs the main looper until [done], for answers that come from the stand-in servers. */
fun until(what: String, done: () -> Boolean) {
    // A 15 s limit in real time, not looper time.
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // idleFor runs posted callbacks and moves the clock. The sleep gives server and worker
        // threads real time.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** Grants the network permissions, and stores [tv] as the paired device with its cookie, as pairing does. */
fun pairedWith(tv: TvStub) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
    // A fresh token each call. It is registered at the TV so the stored cookie is accepted.
    val token = java.util.UUID.randomUUID().toString()
    tv.cookies.add(token)
    // The cookie in the form pairing stores it.
    Prefs.putString("cookie", "auth=$token; Path=/sony/")
    DeviceManager.addDevice(DeviceModel(tv.friendlyName, "Sony Corporation", tv.address))
}
