/*
 * Picks the Delay implementation that timed suspensions use. DefaultExecutor is chosen unless the
 * kotlinx.coroutines.main.delay system property is true and the main dispatcher is present and
 * also implements Delay.
 */
@file:JvmName("DelaySupport")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util3

import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers as DispatcherHolder
import kotlinx.coroutines.internal.MainDispatcherLoader as MainDispatcherHolder
import kotlinx.coroutines.internal.isMissing
import kotlinx.coroutines.internal.systemProp

@JvmField
val useMainDelay: Boolean = systemProp("kotlinx.coroutines.main.delay", false)

@JvmField
val defaultDelay: Delay =
    if (!useMainDelay) {
        DefaultExecutor
    } else {
        // This is read only so that Dispatchers.Default is initialized; the value is thrown away.
        DispatcherHolder.Default
        val mainDispatcher = MainDispatcherHolder.dispatcher
        // isMissing covers the placeholder dispatcher that is in place when no real main
        // dispatcher is available.
        if (mainDispatcher.isMissing() || mainDispatcher !is Delay) DefaultExecutor else mainDispatcher
    }
