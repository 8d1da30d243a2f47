/*
 * Exposes the launching Intent's "link" extra to page JavaScript through getLink, which returns
 * null when the extra is absent.
 */
package com.telnera.mobile.startup;

import android.content.Intent;
import android.webkit.JavascriptInterface;

public class StartupInterface
{
    private final Intent intent;

    public StartupInterface(Intent intent)
    {
        this.intent = intent;
    }

    @JavascriptInterface
    public String getLink()
    {
        return intent.getStringExtra("link");
    }
}
