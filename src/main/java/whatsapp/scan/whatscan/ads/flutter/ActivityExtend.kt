@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package whatsapp.scan.whatscan.ads.flutter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

// The screen's lifecycle scope, built as lifecycle-runtime-ktx's lifecycleScope builds it (whose
// extension Kotlin can't see here): cancelled when the screen is destroyed.
private val FragmentActivity.lifecycleScope: LifecycleCoroutineScope
    get() = LifecycleCoroutineScopeImpl(lifecycle, SupervisorJob() + Dispatchers.Main.immediate).also { it.register() }

fun FragmentActivity.launchWhenResume(run: Runnable?) {
    lifecycleScope.launchWhenResumed {
        run?.run()
    }
}

@JvmName("launchWhenResumeDelayed")
fun FragmentActivity.launchWhenResume(run: Runnable?, delayTime: Long) {
    lifecycleScope.launchWhenResumed {
        delay(delayTime)
        run?.run()
    }
}
