/*
 * Kotlin property delegates that create a ViewBinding on first read and cache it while an owner
 * lifecycle lives. getValue builds the binding with viewBinder, registers an observer on the
 * lifecycle that getLifecycleOwner supplies, and only then caches the binding. ON_DESTROY removes
 * the observer and clears the cache, so the next read binds again. Subclasses differ only in which
 * lifecycle they pick, and the extension functions at the end create the right subclass for
 * activities, fragments or any owner.
 */
package cn.aldevia.base.viewbinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that binds a ViewBinding on first read and keeps it until its lifecycle owner
 * is destroyed (for a fragment: until its view is destroyed).
 */
abstract class ViewBindingProperty<in R : Any, T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {

    private var viewBinding: T? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner?

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // A cached binding is returned without building a new one.
        viewBinding?.let { return it }
        val binding = viewBinder(thisRef)
        val lifecycle = getLifecycleOwner(thisRef)?.lifecycle
        // With no lifecycle, or one that is already destroyed, the binding is returned but not
        // cached, so every read builds a fresh one. Caching it there would keep a view that no
        // ON_DESTROY would ever clear.
        if (lifecycle != null && lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // The observer removes itself on ON_DESTROY, so the lifecycle keeps no reference to
            // this delegate afterwards.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        clear()
                    }
                }
            })
            // The binding is cached only once the observer is in place, so every cached binding
            // has an observer that will clear it.
            viewBinding = binding
        }
        return binding
    }

    /**
     * Public, so a caller can also drop the binding before the owner is destroyed; the next read
     * then binds again.
     */
    fun clear() {
        viewBinding = null
    }
}

/**
 * A fragment's view lifecycle exists only while its view does. Before the view is created, or
 * after it is destroyed, the fragment's own lifecycle is used instead, because reading
 * viewLifecycleOwner with no view throws.
 */
private fun ownerOf(fragment: Fragment): LifecycleOwner =
    if (fragment.view != null) fragment.viewLifecycleOwner else fragment

class ActivityViewBindingProperty<in A : ComponentActivity, T : ViewBinding>(
    viewBinder: (A) -> T
) : ViewBindingProperty<A, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}

/**
 * For a delegate whose owner is a Fragment at run time.
 */
class FragmentViewBindingProperty<T : ViewBinding>(
    viewBinder: (Any) -> T
) : ViewBindingProperty<Any, T>(viewBinder) {
    /**
     * thisRef is cast to Fragment, so using this delegate on any other owner throws
     * ClassCastException on the first read.
     */
    override fun getLifecycleOwner(thisRef: Any): LifecycleOwner = ownerOf(thisRef as Fragment)
}

/**
 * For a delegate whose owner is a DialogFragment at run time.
 */
class DialogFragmentViewBindingProperty<T : ViewBinding>(
    viewBinder: (Any) -> T
) : ViewBindingProperty<Any, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: Any): LifecycleOwner = ownerOf(thisRef as DialogFragment)
}

/**
 * For any owner object: lifecycleOwnerProvider tells which lifecycle (a fragment's view
 * lifecycle when it is a fragment) keeps the binding.
 */
class AnyViewBindingProperty<in R : Any, T : ViewBinding>(
    viewBinder: (R) -> T,
    private val lifecycleOwnerProvider: (R) -> LifecycleOwner?
) : ViewBindingProperty<R, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: R): LifecycleOwner? =
        when (val owner = lifecycleOwnerProvider(thisRef)) {
            is Fragment -> ownerOf(owner)
            else -> owner
        }
}

/**
 * The root view of the activity's content, the view its layout inflated.
 */
@JvmName("findRootViewOf")
fun findRootView(activity: Activity): View =
    activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

fun Activity.findRootView(): View = findRootView(this)

/**
 * The allocate lambda receives the activity itself, for example to inflate the binding with its
 * layoutInflater.
 */
fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(allocate: (A) -> T): ViewBindingProperty<A, T> =
    ActivityViewBindingProperty(allocate)

@Suppress("UNCHECKED_CAST")
fun <F : Fragment, T : ViewBinding> F.viewBinding(allocate: (F) -> T): ViewBindingProperty<Any, T> =
    FragmentViewBindingProperty { allocate(it as F) }

fun <A : ComponentActivity, T : ViewBinding> A.viewBindingActivity(bind: (View) -> T): ViewBindingProperty<A, T> =
    ActivityViewBindingProperty { bind(it.findRootView()) }

fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(bind: (View) -> T): ViewBindingProperty<Any, T> =
    FragmentViewBindingProperty { bind((it as Fragment).requireView()) }

fun <R : Any, T : ViewBinding> R.viewBindingAny(
    viewBinder: (R) -> T,
    lifecycleOwnerProvider: (R) -> LifecycleOwner?
): ViewBindingProperty<R, T> = AnyViewBindingProperty(viewBinder, lifecycleOwnerProvider)

/**
 * Binds the owner's view: a fragment's view, an activity's root view, or, for a page display, the
 * view of the fragment its getPageFragment() returns.
 */
fun <R : Any, T : ViewBinding> R.viewBindingAny(bind: (View) -> T): ViewBindingProperty<R, T> =
    AnyViewBindingProperty({ bind(viewOf(it)) }, { ownerFragmentOf(it) ?: it as? LifecycleOwner })

private fun ownerFragmentOf(owner: Any): Fragment? = when (owner) {
    is Fragment -> owner
    else -> runCatching { owner.javaClass.getMethod("getPageFragment").invoke(owner) as? Fragment }.getOrNull()
}

private fun viewOf(owner: Any): View = when (owner) {
    is Activity -> owner.findRootView()
    is View -> owner
    else -> ownerFragmentOf(owner)?.requireView()
        ?: throw IllegalStateException("no view to bind for ${owner.javaClass.name}")
}
