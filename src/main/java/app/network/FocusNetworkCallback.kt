/*
 * Routes default-network callbacks to one of two receivers, chosen by kind. With 3, target is cast
 * to FocusManager and only a network appearing matters; with 0, it is cast to DeviceState and
 * every change is reported. Any other kind turns every callback into a no-op. A target of the
 * wrong type fails with ClassCastException on the first callback that uses it.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.connectivity.DeviceState
import app.focus.FocusManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's default-network callback. Kind 3 watches for the network on behalf of the outbox: when
 * a network becomes available the pending records are synced (FocusManager.scheduleSync). Kind 0
 * feeds the device-state flow (DeviceState): online, the network's metering and validation, and whether
 * it is blocked for the app.
 */
class FocusNetworkCallback(private val kind: Int, private val target: Any) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            // Posted, so a callback delivered during registration does not re-enter scheduleSync.
            3 -> (target as FocusManager).let { repo -> repo.scope.launch(Dispatchers.Main) { repo.scheduleSync() } }
            // Reports online with no capabilities yet; the capabilities arrive later through
            // onCapabilitiesChanged.
            0 -> (target as DeviceState).update(true, network, null)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Online here means the network claims the internet capability, not that it has been
        // validated.
        if (kind == 0) (target as DeviceState).update(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET), network, networkCapabilities)
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        if (kind == 0) (target as DeviceState).setBlocked(blocked)
    }

    override fun onLost(network: Network) {
        if (kind == 0) (target as DeviceState).update(false, null, null)
    }
}
