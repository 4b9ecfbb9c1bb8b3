// Stand-in for androidx.webkit (not served): serves assets and resources (res/type/name.ext).
package androidx.webkit;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.net.URLConnection;
import java.util.*;

public class WebViewAssetLoader {
    final Map<String, AssetsPathHandler> _oHandlers = new LinkedHashMap<>();

    public static class AssetsPathHandler {
        final Context _oContext;

        public AssetsPathHandler(Context oContext) { _oContext = oContext; }

        InputStream open(String szPath) throws Exception { return _oContext.getAssets().open(szPath); }
    }

    public static class ResourcesPathHandler extends AssetsPathHandler {
        public ResourcesPathHandler(Context oContext) { super(oContext); }

        InputStream open(String szPath) {
            String[] aParts = (szPath + ".").split("[/.]");
            return _oContext.getResources().openRawResource(_oContext.getResources().getIdentifier(aParts[1], aParts[0], _oContext.getPackageName()));
        }
    }

    public static class Builder extends WebViewAssetLoader {
        public Builder addPathHandler(String szPath, AssetsPathHandler oHandler) {
            _oHandlers.put(szPath, oHandler);
            return this;
        }

        public WebViewAssetLoader build() { return this; }
    }

    public WebResourceResponse shouldInterceptRequest(Uri oUrl) {
        for (String szPrefix : _oHandlers.keySet()) {
            if (!oUrl.toString().startsWith("https://appassets.androidplatform.net" + szPrefix)) continue;
            String szPath = oUrl.getPath().substring(szPrefix.length());
            try {
                return new WebResourceResponse(URLConnection.guessContentTypeFromName(szPath), null, _oHandlers.get(szPrefix).open(szPath));
            } catch (Exception e) { return null; }
        }
        return null;
    }
}
