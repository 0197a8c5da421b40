/*
 * Handles broadcasts from the push SDK, branching on the integer "action" extra. For 10001 it
 * sends a feedback receipt for the task and message IDs to PushManager and logs any payload as
 * text. For 10002 it saves the delivered client ID in AppSettings, and any other action is
 * ignored.
 */
package com.ralvitix.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralvitix.app.common.AppSettings;
import com.igexin.sdk.PushManager;

public class PushDemoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                String taskId = bundle.getString("taskid");
                String messageId = bundle.getString("messageid");

                // smartPush第三方回执调用接口
                PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
                // The payload may be absent, so it is decoded only when present. new String uses
                // the platform default charset.
                if (payload != null) {
                    String data = new String(payload);

                    Log.d("GetuiSdkDemo", "Got Payload:" + data);
                }
                
                break;

            case 10002:
                // 获取ClientID(CID)
                String clientId = bundle.getString("clientid");
                AppSettings.getInstance().setClientId(clientId);
                break;

            default:
                break;
        }
    }

}
