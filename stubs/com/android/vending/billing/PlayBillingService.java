// Stand-in for the Play Store's in-app billing service (the service that answers the intent
// com.android.vending.billing.InAppBillingService.BIND in the package com.android.vending): no
// Play Store is here, so it answers unpaid. getPurchases says nothing is owned, and getBuyIntent
// does not sell (RESPONSE_CODE 3, billing unavailable).
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public class PlayBillingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new IInAppBillingService.Stub() {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                Bundle owned = new Bundle();
                owned.putInt("RESPONSE_CODE", 0);
                owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
                owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
                owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
                return owned;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 3);
                return answer;
            }
        };
    }
}
