package com.pribevia.horoscope;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pribevia.horoscope.content.ContentItem;
import com.pribevia.horoscope.content.ContentLoader;
import com.pribevia.horoscope.content.NextUpdateInfo;
import com.pribevia.horoscope.content.UserProfileCompatibilityManager;
import com.pribevia.horoscope.content.UserProfileManager;
import com.pribevia.horoscope.content.UserProfileSingleDayContent;
import com.pribevia.horoscope.helpers.DateHelper;
import com.pribevia.horoscope.helpers.FullScreenAdManager;
import com.pribevia.horoscope.inappbilling.BillingManager;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.sun.net.httpserver.HttpHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import contentserver.ContentServer;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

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
        // The download's cap of requests per minute counts those of earlier tests too.
        Field requests = ContentLoader.class.getDeclaredField("requestCounter");
        requests.setAccessible(true);
        requests.setInt(null, 0);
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
        install("com.android.vending");
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        Service service = Robolectric.buildService(billingService, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", billingService.getName()), service.onBind(bind));
    }

    /** Makes the packages known to the package manager, as installed apps. */
    public static void install(String... packageNames) {
        for (String packageName : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** Dates the install the given days back and counts the app's earlier opens. */
    public static void installed(int daysAgo, int appOpens) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, -daysAgo);
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesManager.PreferencesFile, 0).edit()
                .putString("InstallDateTime", String.format(Locale.US, "%1$tY%1$tm%1$td%1$tH%1$tM%1$tS", date))
                .putInt("OpenAppCount", appOpens).commit();
    }

    /** Runs the main looper until the background loads have posted their results. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until the condition holds (a chain of loads takes several rounds), then once more. */
    public static void settleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle();
        }
        settle();
    }

    /**
     * Starts the content server stand-in and points the app at it through the JVM's proxy
     * settings, trusting its certificate.
     * The caller ends it with stopServing.
     */
    public static ContentServer serveContent() throws Exception {
        return pointAt(ContentServer.start(0));
    }

    /** The same with another handler behind the stand-in's proxy. */
    public static ContentServer serveContent(HttpHandler handler) throws Exception {
        return pointAt(ContentServer.start(0, handler));
    }

    private static ContentServer pointAt(ContentServer server) {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(server.getSocketFactory());
        return server;
    }

    /** Stops the server that serveContent started and clears the proxy settings. */
    public static void stopServing(ContentServer server) {
        server.stop();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /**
     * Stores Aries readings in all nine day slots from yesterday on, as a full download leaves
     * them (every slot ready, last update today): slot i reads "Stored i" and "Couples i".
     */
    public static void storeReadings() {
        PreferencesManager preferences = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        for (int i = 0; i < 9; i++, day.add(Calendar.DATE, 1)) {
            UserProfileSingleDayContent content = new UserProfileSingleDayContent("aries", "");
            content.addContentItem(new ContentItem("text", "h1", "", "Aries"));
            content.addContentItem(new ContentItem("image", "", "right", "aries"));
            content.addContentItem(new ContentItem("text", "comment", "", ""));
            content.addContentItem(new ContentItem("text", "normal", "", "Stored " + i));
            content.addContentItem(new ContentItem("text", "normal", "", "Couples " + i));
            preferences.setUserProfilesContent(i == 0, new NextUpdateInfo(i, DateHelper.dateToString(day)),
                    Collections.singletonList(content), preferences.getContentLanguageCode().getCode());
        }
    }
}
