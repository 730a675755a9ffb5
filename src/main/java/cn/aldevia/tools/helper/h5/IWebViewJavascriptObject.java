/*
 * Lifecycle hooks for a WebView JavaScript bridge object, bound to an H5Contract view in onCreate
 * and ended by onDestroy.
 */
package cn.aldevia.tools.helper.h5;

import cn.aldevia.tools.contract.H5Contract;

/**
 * webview 与 js 交互对象的接口
 */
public interface IWebViewJavascriptObject {

    void onCreate(H5Contract.View view);

    void onDestroy();

}
