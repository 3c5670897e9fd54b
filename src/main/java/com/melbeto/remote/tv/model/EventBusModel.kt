/*
 * Carries a command string plus an optional string parameter, which is empty when only the command
 * is given; the companion object holds named command constants.
 */
package com.melbeto.remote.tv.model

class EventBusModel {

    val command: String
    val stringParam: String

    constructor(command: String) : super() {
        this.stringParam = ""
        this.command = command
    }

    constructor(command: String, string: String) : super() {
        this.command = command
        this.stringParam = string
    }


    companion object {
        const val ON_DEVICE_CONNECTED = "on_device_connected"
        const val ON_SHOW_CASE = "on_show_case"
        const val ON_SHOW_CONNECT_VIEW = "on_show_connect_view"
        const val ON_DEVICE_DISCONNECTED = "on_device_disconnected"
        const val ON_PURCHASE_VIP_DONE = "on_purchase_vip_done"
    }
}
