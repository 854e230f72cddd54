/*
 * Initialises SelveDexFacade with the app and secret keys from string resources, then shows a
 * JavaScript-enabled WebView that exposes a ShopBridge to the page and loads the shop URL.
 */
package app.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import selvedex.facade.SelveDexFacade;

/**
 * The app's start: initialises the SDK and shows the shop page with ShopBridge attached.
 */
public class ShopActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelveDexFacade.initialize(getApplication(), getString(R.string.selvedex_app_key), getString(R.string.selvedex_secret_key));

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is added before loadUrl because a WebView makes an interface visible only
        // from the next page load onward.
        webView.addJavascriptInterface(new ShopBridge(), "ShopBridge");
        setContentView(webView);
        webView.loadUrl(getString(R.string.shop_url));
    }
}
