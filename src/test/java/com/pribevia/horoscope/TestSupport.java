package com.pribevia.horoscope;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pribevia.horoscope.content.UserProfileCompatibilityManager;
import com.pribevia.horoscope.content.UserProfileManager;
import com.pribevia.horoscope.helpers.FullScreenAdManager;
import com.pribevia.horoscope.inappbilling.BillingManager;
import com.pribevia.horoscope.preferences.PreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Gives each test a fresh app: the app's singletons outlive Robolectric's per-test application. */
public final class TestSupport {
    public static void reset() throws Exception {
        clear(PreferencesManager.class, "instance");
        clear(UserProfileManager.class, "instance");
        clear(UserProfileCompatibilityManager.class, "instance");
        clear(BillingManager.class, "instance");
        clear(FullScreenAdManager.class, "parentActivity");
        clear(FullScreenAdManager.class, "interstitial");
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Gives the app a Play Store, as Android would: the package com.android.vending, whose billing
     * service (the stand-in PlayBillingService, or a test's own) answers the billing BIND intent.
     */
    public static void installPlayStore(Class<? extends Service> billingService) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(store.packageName);
        Service service = Robolectric.buildService(billingService, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(store.packageName, billingService.getName()), service.onBind(bind));
    }

    /** Runs the main looper until the background loads have posted their results. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
