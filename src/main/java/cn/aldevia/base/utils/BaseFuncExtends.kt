/*
 * Extension helpers that wrap view lookups and Bundle argument reads in lazy delegates, so they
 * run on first access instead of at property creation. Other helpers build fragment arguments and
 * bind one click handler to many views.
 */
package cn.aldevia.base.utils

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

inline fun <reified T : View> Fragment.lazyFindViewMayNull(id:Int) = lazy { view?.findViewById<T>(id) }
/**
 * The lookup reads the fragment's view on first access, so it must be touched after a view exists
 * or the !! throws.
 */
inline fun <reified T : View> Fragment.lazyFindView(id: Int) = lazy { view?.findViewById<T>(id)!! }

fun <T :View> Activity.lazyFindViewMayNull(id: Int) = lazy { findViewById<T>(id) }
fun <T :View> Activity.lazyFindView(id: Int) = lazy { findViewById<T>(id)!! }

/**
 * Invokes block and returns its Lazy unchanged, so a delegate can be written inside a block at the
 * call site.
 */
fun <T> lazyFindView(block:()-> Lazy<T>) = block()


/**
 * 方便Fragment使用 Bundle数据
 */
fun Fragment.wrapFragmentBundle(block: (Bundle) -> Unit): Fragment {
    // Replaces any existing arguments with a fresh Bundle filled by block, and returns the same
    // fragment for chaining.
    arguments = Bundle().apply {
        block(this)
    }
    return this
}

inline fun <reified T : Any> Fragment.lazyGetBundleParamsMayNull(key: String) =
    lazy { arguments?.get(key) as T? }

inline fun <reified T : Any> Fragment.lazyGetBundleParams(key: String) =
    lazy { arguments!![key] as T }

/**
 * A missing key, null arguments or a value of another type all give defaultValue.
 */
inline fun <reified T : Any> Fragment.lazyGetBundleParams(key: String, defaultValue: T) =
    lazy { arguments?.get(key) as? T ?: defaultValue }

/**
 * Fragment 的 onClick 的封装
 */
inline fun Fragment.initViewClickListener(ids: IntArray, crossinline block: (View) -> Unit) {
    // Ids not found in the fragment's view, or every id when the view is null, are skipped
    // silently.
    ids.forEach { id ->
        view?.findViewById<View>(id)
            ?.setOnClickListener { view -> block(view) }
    }
}

inline fun Fragment.initViewClickListener(views: Array<View>, crossinline block: (View) -> Unit) {
    views.forEach {
        it.setOnClickListener { view -> block(view) }
    }
}
