/*
 * Robolectric tests that launch MainActivity and check that its WebView answers the localhost root
 * with a bundled page, that its decor view carries the expected system UI bits, and that its
 * window keeps the screen on. Each test starts with launch, which registers a WebView package
 * before building the activity.
 */
package com.calbelor.app;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.*;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "webview";
        webView.versionName = "120";
        // The shadow must report a current WebView package before setup runs and the activity
        // creates its WebView.
        ShadowWebView.setCurrentWebViewPackage(webView);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheBundledWebPage() throws Exception {
        WebView view = launch().getBridge().getWebView();
        // The proxy answers getUrl with the localhost root and every other call with an empty map,
        // which covers the request headers.
        Object request = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
            (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse("https://localhost/") : java.util.Map.of());
        // The client must intercept the request here instead of returning null, or the getData
        // call fails.
        byte[] page = view.getWebViewClient().shouldInterceptRequest(view, (WebResourceRequest) request).getData().readAllBytes();
        assertTrue(new String(page).contains("<h1>Calbelor</h1>"));
    }

    @Test
    public void runsImmersiveFullscreen() {
        // the six flags that onCreate sets
        assertEquals(0x1706, launch().getWindow().getDecorView().getSystemUiVisibility() & 0x1706);
    }

    @Test
    public void keepsTheScreenOn() {
        assertNotEquals(0, launch().getWindow().getAttributes().flags & 0x80); // FLAG_KEEP_SCREEN_ON
    }
}
