/*
 * Hands every page request to the asset loader, which answers from packaged files or returns null
 * so that the WebView fetches the URL itself. The activity argument is not kept.
 */
package application.ctl_1_21.utils.webview_plugin;

import android.webkit.*;

import androidx.webkit.WebViewAssetLoader;

public class MyWebViewClient extends WebViewClient {
    private final WebViewAssetLoader _oAssetLoader;

    public MyWebViewClient(android.app.Activity oActivity, WebViewAssetLoader oAssetLoader) { _oAssetLoader = oAssetLoader; }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView oView, WebResourceRequest oRequest) {
        return _oAssetLoader.shouldInterceptRequest(oRequest.getUrl());
    }
}
