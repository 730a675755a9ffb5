/*
 * Creates view lookups that run only when the delegated property is first read.
 */
package com.aldevia.smartcloud.ui.utils

import android.view.View

import androidx.annotation.IdRes

import com.aldevia.smartcloud.ui.base.SmartCloudBaseFragment

/**
 * LazyFindView
 */
inline fun <reified T : View> SmartCloudBaseFragment.lazyFindView(@IdRes id: Int): Lazy<T> {
    return lazy {
        // Needs rootView to be set by the time of first access.
        rootView?.findViewById<View>(id) as T
    }
}

inline fun <T> lazyFindView(noinline block: () -> Lazy<T>): Lazy<T> = block()
