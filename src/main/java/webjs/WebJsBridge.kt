package webjs

/**
 * The object that a web page reaches as `Android` (WebView.addJavascriptInterface): its
 * @JavascriptInterface methods are the page's calls into the app. The web screens' bridges
 * implement it.
 */
interface WebJsBridge
