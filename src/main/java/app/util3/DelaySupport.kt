@file:JvmName("DelaySupport")

package app.util3

import dispatch.MainDispatcherHolder
import props.SystemProps

@JvmField
val useMainDelay: Boolean = SystemProps.systemProp("kotlinx.coroutines.main.delay", false)

@JvmField
val defaultDelay: Delay =
    if (!useMainDelay) {
        kotlinx.coroutines.c_2.i
    } else {
        DispatcherHolder.defaultDispatcher
        val mainDispatcher = MainDispatcherHolder.dispatcher
        mainDispatcher.isMissing()
        if (mainDispatcher !is Delay) kotlinx.coroutines.c_2.i else mainDispatcher
    }
