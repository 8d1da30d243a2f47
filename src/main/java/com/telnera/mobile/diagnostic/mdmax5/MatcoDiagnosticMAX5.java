/*
 * Each time this Cordova activity is created, it starts the message receiver service. If the
 * launching intent asks for it, the activity moves to the background. It then loads the launch
 * page and hands its own launching intent to page scripts as the "startup" JavaScript object.
 */
package com.telnera.mobile.diagnostic.mdmax5;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.telnera.mobile.messaging.MessageReceiverService;
import com.telnera.mobile.startup.StartupInterface;

import org.apache.cordova.CordovaActivity;

public class MatcoDiagnosticMAX5 extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent messageService = new Intent(getApplicationContext(), MessageReceiverService.class);
        this.startService(messageService);
        Intent mainIntent = getIntent();

        // enable Cordova apps to be started in the background
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            // Passing true moves the whole task back even when this activity is not the task's
            // root.
            moveTaskToBack(true);
        }

        loadUrl(launchUrl);
        if (appView != null)
        {
            WebView webView = (WebView) appView.getEngine().getView();
            webView.addJavascriptInterface(new StartupInterface(mainIntent), "startup");
            // Passing true also deletes disk-cached files, so page resources are fetched again
            // instead of being served from an earlier session's cache.
            webView.clearCache(true);
        }
    }
}
