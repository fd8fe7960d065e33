package whatsapp.scan.whatscan.ads.flutter

import androidx.activity.p_2
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

fun FragmentActivity.launchWhenResume(run: Runnable?) {
    p_2.n0(this).i {
        run?.run()
    }
}

fun FragmentActivity.launchWhenResume(run: Runnable?, delayTime: Long) {
    p_2.n0(this).i {
        delay(delayTime)
        run?.run()
    }
}
