package libx.locate.google

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import libx.locate.base.LocateFinder
import libx.locate.base.data.LocateData

/**
 * Locates through the system's location providers: the newest last-known fix, or else the next
 * fix that a provider reports. Without location permission it finds nothing.
 */
class GoogleLocateFinder : LocateFinder() {

    @SuppressLint("MissingPermission")
    override fun locate(context: Context, onResult: (LocateData?) -> Unit) {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (!granted || manager == null) {
            onResult(null)
            return
        }
        val providers = manager.getProviders(true)
        val last = providers.mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
        if (last != null) {
            onResult(last.toLocateData())
            return
        }
        val provider = providers.firstOrNull { it != LocationManager.PASSIVE_PROVIDER }
        if (provider == null) {
            onResult(null)
            return
        }
        manager.requestLocationUpdates(provider, 0L, 0f, object : LocationListener {
            override fun onLocationChanged(location: Location) {
                manager.removeUpdates(this)
                onResult(location.toLocateData())
            }
        }, Looper.getMainLooper())
    }

    private fun Location.toLocateData() = LocateData(latitude, longitude, provider.orEmpty(), time)
}
