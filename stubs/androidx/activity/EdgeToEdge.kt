// Stand-in for androidx.activity's enableEdgeToEdge (activity 1.8+); the build keeps activity 1.2.4
// for framework-res 29. Lays the window out behind the system bars, which is what the app's
// screens then pad for with their window-insets listeners.
@file:JvmName("EdgeToEdge")

package androidx.activity

import androidx.core.view.WindowCompat

fun ComponentActivity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
