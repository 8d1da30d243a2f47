/*
 * A Cordova plugin that lets page scripts start the message receiver service. Its execute method
 * handles only the "startMessageService" action. Any other action returns false, which Cordova
 * reports to the calling script as an invalid action.
 */
package com.telnera.mobile.util;

import android.content.Context;
import android.content.Intent;

import com.telnera.mobile.messaging.MessageReceiverService;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class AppControlPlugin extends CordovaPlugin
{
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException
    {
        boolean returnVal = true;
        if (action.equals("startMessageService"))
        {
            this.startMessageService(callbackContext);
        }
        else
        {
            returnVal = false;
        }

        return returnVal;
    }

    public void startMessageService(CallbackContext callbackContext)
    {
        Context context = this.cordova.getActivity().getApplicationContext();
        Intent messageService = new Intent(context.getApplicationContext(), MessageReceiverService.class);
        context.startService(messageService);
        // Success is sent right after the start request is queued, before the service has
        // necessarily run, and the call's arguments are ignored.
        callbackContext.success("Message service started successfully");
    }
}
