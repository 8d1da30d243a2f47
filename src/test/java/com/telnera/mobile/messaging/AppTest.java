/*
 * Robolectric tests that launch the main activity with a "link" extra and check three things: the
 * start page and JavaScript bridge, the plugin that starts the message service, and the
 * notifications the service posts from a local HTTP server. Each test gets a freshly set-up
 * activity and the service intent that setup started.
 */
package com.telnera.mobile.messaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.webkit.WebView;
import com.sun.net.httpserver.HttpServer;
import com.telnera.mobile.diagnostic.mdmax5.MatcoDiagnosticMAX5;
import com.telnera.mobile.startup.StartupInterface;
import java.net.InetSocketAddress;
import org.apache.cordova.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * This serves both as the server's response body and as the plugin callback's capture. Two
     * entries share id 1, so the second replaces the first and only ids 1 and 2 remain.
     */
    String answer = "[{id:1,title:t0,link:l0},{id:1,title:t1,description:d1,link:l1},{id:2,title:t2,description:d2,link:l2}]";
    Activity activity = Robolectric.buildActivity(MatcoDiagnosticMAX5.class, new Intent().putExtra("link", "l7")).setup().get();
    CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
    /**
     * This is the service intent issued during activity setup. It is reused to build the service
     * and to compare against the plugin's start.
     */
    Intent started = shadowOf(activity).getNextStartedService();

    @Test
    public void launch() {
        var webView = shadowOf((WebView) appView.getView());
        assertEquals("https://localhost/index.html", webView.getLastLoadedUrl());
        assertEquals("l7", ((StartupInterface) webView.getJavascriptInterface("startup")).getLink());
    }

    @Test
    public void plugin() throws Exception {
        var callback = new CallbackContext("1", null) { public void success(String message) { answer = message; } };
        var plugin = appView.getPluginManager().getPlugin("AppControlPlugin");
        // An unrecognised action returns false.
        assertFalse(plugin.execute("stop", "[]", callback));
        assertTrue(plugin.execute("startMessageService", "[]", callback));
        assertEquals("Message service started successfully", answer);
        assertTrue(started.filterEquals(shadowOf(activity).getNextStartedService()));
    }

    @Test
    public void messages() throws Exception {
        var server = HttpServer.create(new InetSocketAddress(8080), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
        var manager = shadowOf(activity.getSystemService(NotificationManager.class));
        var service = Robolectric.buildService(MessageReceiverService.class, started).create().get();
        // This waits up to 99 × 50 ms, about 5 s, for the Timer thread to post two notifications.
        for (int i = 0; i < 99 && manager.size() < 2; i++) {
            Thread.sleep(50);
        }
        for (int id = 1; id < 3; id++) {
            var notification = manager.getNotification(id);
            assertEquals("t" + id, shadowOf(notification).getContentTitle());
            assertEquals("d" + id, shadowOf(notification).getContentText());
            var tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertTrue(new Intent(activity, MatcoDiagnosticMAX5.class).filterEquals(tap));
            assertEquals("l" + id, tap.getStringExtra("link"));
        }
        // An empty body makes fetch throw inside its catch, so no notification is added and the
        // count stays 2.
        answer = "";
        service.fetch();
        server.stop(0);
        assertEquals(2, manager.size());
    }
}
