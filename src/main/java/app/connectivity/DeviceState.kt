/*
 * Keeps one VolumeStatus for the whole app, seeded at construction from the current network and
 * thermal status. After that, FocusNetworkCallback calls update or setBlocked, and
 * ThermalStatusListener reports thermal changes. Both writers replace the value through
 * compareAndSet loops, so a write that lands between a read and its swap is retried rather than
 * lost. Readers see the value through state.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.PowerManager
import app.focus.ThermalStatusListener
import app.focus.VolumeStatus
import app.network.FocusNetworkCallback
import kotlinx.coroutines.flow.StateFlow

/**
 * The device state the app adapts to: the default network, the thermal status and the network's
 * restrictions, kept in one state flow [b] that the thermal listener and the network callback update.
 */
class DeviceState(app: Context) {
    /**
     * JvmField lets the Java network and thermal callbacks reach b directly as a field.
     */
    @JvmField
    val b = T3.O_2(VolumeStatus(false, null, 0, false, false, false))

    val state: StateFlow<VolumeStatus> get() = b

    init {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A RuntimeException such as SecurityException is swallowed, which leaves the offline
        // starting value in place.
        if (connectivity != null) try {
            val network = connectivity.activeNetwork
            val capabilities = network?.let { connectivity.getNetworkCapabilities(it) }
            // Without capabilities, the deprecated activeNetworkInfo decides whether the device is
            // online.
            @Suppress("DEPRECATION")
            val online = if (capabilities != null) capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) else connectivity.activeNetworkInfo?.isConnected == true
            update(online, network, capabilities)
            // Registered after the first update, so the state already holds a value when the
            // callback starts reporting.
            connectivity.registerDefaultNetworkCallback(FocusNetworkCallback(0, this))
        } catch (e: RuntimeException) {
        }
        // addThermalStatusListener exists only from Android Q onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val power = app.getSystemService(PowerManager::class.java)
            // Without a thermal service the level stays 0 (none).
            if (power != null) try {
                val listener = ThermalStatusListener(this)
                power.addThermalStatusListener(app.mainExecutor, listener)
                // The current status is fed in at once, so the level does not wait for the first
                // change.
                listener.onThermalStatusChanged(power.currentThermalStatus)
            } catch (e: RuntimeException) {
            }
        }
    }

    /** The default network changed: up or down, and what it offers. */
    fun update(online: Boolean, network: Any?, capabilities: NetworkCapabilities?) {
        // If another writer changed b between the read and the swap, compareAndSet fails and the
        // loop rebuilds next from the newer value.
        do {
            val prev = b.value
            // The network is kept only while online. Null capabilities make both metered and
            // validated false.
            val next = VolumeStatus.copy(
                prev, online, if (online) network else null, 0,
                false,
                capabilities != null && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                4 or 8,
            )
        } while (!b.compareAndSet(prev, next))
    }

    /** The network was blocked for the app, or unblocked. */
    fun setBlocked(blocked: Boolean) {
        // Blocking always marks the state offline with no network, whatever the blocked flag is.
        do {
            val prev = b.value
        } while (!b.compareAndSet(prev, VolumeStatus.copy(prev, false, null, 0, blocked, false, false, 1 or 2 or 4 or 16 or 32)))
    }
}
