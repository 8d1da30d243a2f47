/*
 * Background service that polls the message server every minute, starting as soon as it is
 * created. Each poll reads the whole response at the URL in the message_server_url string
 * resource, parses it as a JSON array, and posts one notification per entry through ShowMessage.
 * The Timer is started in onCreate and cancelled in onDestroy. Binding is not supported.
 */
package com.telnera.mobile.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telnera.mobile.diagnostic.mdmax5.R;

import org.apache.cordova.LOG;
import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;

public class MessageReceiverService extends Service
{
    private final Timer loop = new Timer();

    @Override
    public void onCreate()
    {
        // Delay 0 and period 60000 ms make the first fetch run at once and then once a minute, on
        // the Timer's own thread rather than the main thread.
        loop.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                fetch();
            }
        }, 0, 60000);
    }

    void fetch()
    {
        try (Scanner in = new Scanner(new URL(getString(R.string.message_server_url)).openStream()))
        {
            // The "\A" delimiter makes the whole stream a single token; an empty body makes next()
            // throw, which the catch logs.
            JSONArray messages = new JSONArray(in.useDelimiter("\\A").next());
            for (int i = 0; i < messages.length(); i++)
            {
                JSONObject json = messages.getJSONObject(i);
                ShowMessage message = new ShowMessage();
                // getInt throws when "id" is missing, which skips the rest of the batch; optString
                // returns "" for absent text fields.
                message.id = json.getInt("id");
                message.title = json.optString("title");
                message.description = json.optString("description");
                message.link = json.optString("link");
                message.sendNotification(message, this);
            }
        }
        catch (Exception e)
        {
            LOG.e("MessageReceiverService", "Fetch failed", e);
        }
    }

    @Override
    public void onDestroy()
    {
        loop.cancel();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
