/*
 * A Flutter Boost fragment that hosts one Flutter route. The routerPage constructor packs that
 * route into the argument bundle the base FlutterFragment reads, together with the entrypoint,
 * texture rendering, a transparent background and engine attach and destroy tied to the fragment.
 * The method channel is registered in onCreateView and again on every onResume, so Dart calls
 * reach the current activity after the fragment comes back to the front. onResumed and onPaused
 * fire both from resume and pause while the fragment is visible and from hide and show changes,
 * and they only log.
 */
package com.jd.smartcloudmobilesdk.flutter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import com.idlefish.flutterboost.containers.FlutterFragment
import io.flutter.embedding.android.FlutterView

class JDFlutterFragment : FlutterFragment {

    /**
     * Fragments need a public no-arg constructor so the system can re-create them. Arguments set
     * by the other constructor are restored along with the fragment.
     */
    constructor() : super()
    constructor(routerPage: String) : this() {
        Log.e(TAG, "routerPage = $routerPage")
        arguments = buildFlutterFragmentArgs(routerPage)
    }

    private fun buildFlutterFragmentArgs(routerPage: String): Bundle {
        // An empty serializable map is still supplied as params, so the page starts with no
        // parameters instead of a missing entry.
        val params: BoostFlutterActivity.SerializableMap = BoostFlutterActivity.SerializableMap()
        params.setMap(HashMap())
        val result = Bundle()
        result.putSerializable("params", params)
        result.putString("url", routerPage)
        // The same route is used as both the Boost url and the initial route.
        result.putString("initial_route", routerPage)
        // dart 中入口
        result.putString("dart_entrypoint", "main")

        // 设置FlutterView渲染模式
        result.putString("flutterview_render_mode", FlutterView.RenderMode.texture.name)
        // 设置Flutter背景模式
        result.putString(
            "flutterview_transparency_mode",
            FlutterView.TransparencyMode.transparent.name
        )
        // 在创建和销毁主机片段时附加和分离flutterengine
        result.putBoolean("should_attach_engine_to_activity", true)
        // 随片段销毁flutterengine
        result.putBoolean("destroy_engine_with_fragment", true)
        return result
    }

    private fun registerMethodChannel() {
        // The executor comes from a safe call, so it is null while no engine is attached. What
        // happens in that case is up to JDSmartMethodChannel.
        JDSmartMethodChannel.registerMethodChannel(activity, flutterEngine?.dartExecutor)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.e(TAG, "onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e(TAG, "onCreateView")
        registerMethodChannel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "onViewCreated")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e(TAG, "onActivityCreated")
    }

    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart")
    }

    override fun onResume() {
        super.onResume()
        registerMethodChannel()
        Log.e(TAG, "onResume")
        // A hidden fragment can still resume with its activity. This check keeps onResumed for a
        // fragment that is actually shown, and onHiddenChanged covers the change from hidden to
        // shown.
        if (!isHidden) this.onResumed()
    }

    private fun onResumed() {
        Log.e(TAG, "onResumed")
    }

    override fun onPause() {
        super.onPause()
        Log.e(TAG, "onPause")
        // Mirrors onResume, so a hidden fragment does not get a second onPaused after the one it
        // got when it was hidden.
        if (!isHidden) this.onPaused()
    }

    private fun onPaused() {
        Log.e(TAG, "onPaused")
    }

    override fun onStop() {
        super.onStop()
        Log.e(TAG, "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e(TAG, "onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        Log.e(TAG, "onDetach")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "onDestroy")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(TAG, "onHiddenChanged hidden = $hidden")
        // Hiding pairs with onPaused and showing with onResumed, matching the lifecycle hooks
        // above.
        if (hidden) onPaused()
        else onResumed()
    }


    companion object {
        private const val TAG = "JDFlutterFragment"
    }

}
