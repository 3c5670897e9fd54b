/*
 * Holds a device's fixed name, brand and IP address; the second constructor copies all three from
 * another DeviceModel.
 */
package com.melbeto.remote.tv.model

class DeviceModel {
    val name: String
    val brand: String
    val ipAddress: String

    constructor(name: String, brand: String, ip: String) : super() {
        this.name = name
        this.brand = brand
        this.ipAddress = ip
    }

    constructor(device: DeviceModel) : super() {
        this.name = device.name
        this.brand = device.brand
        this.ipAddress = device.ipAddress
    }

}
