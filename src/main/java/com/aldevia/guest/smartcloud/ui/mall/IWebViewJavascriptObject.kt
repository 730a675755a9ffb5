/*
 * Lifecycle for bridge objects: onCreate binds a MallContract view, and onDestroy releases it.
 */
package com.aldevia.guest.smartcloud.ui.mall

interface IWebViewJavascriptObject {

    fun onCreate(view: MallContract?)

    fun onDestroy()
}
