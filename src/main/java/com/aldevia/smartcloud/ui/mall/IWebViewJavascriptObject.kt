/*
 * Lifecycle hooks binding a JavaScript bridge object to a mall view.
 */
package com.aldevia.smartcloud.ui.mall

interface IWebViewJavascriptObject {
    fun onCreate(view: MallContract)

    fun onDestroy()
}
