package app.core

/**
 * The TVs this phone has connected to before, each with the MAC address it is woken with.
 */
class DeviceRegistry {
    val devices = ArrayList<CastDevice2>()

    fun add(device: CastDevice2, wakeOnLan: Boolean) {
        if (devices.none { it.name == device.name }) devices.add(device)
    }

    companion object {
        @JvmStatic
        var instance: DeviceRegistry? = null
    }
}
