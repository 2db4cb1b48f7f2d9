/*
 * A JUnit class that doubles as a program: main runs its one test through JUnitCore, prints each
 * failure's trace and exits with 0 on success or 1 otherwise. The test serves content from a local
 * HTTPS server reached through the JVM proxy settings, registers a billing service, builds
 * MainActivity and settles it. It then prints the toolbar title, the tab names with the selected
 * one in brackets, and the shown texts of one pager child. The fixed screen qualifiers and native
 * graphics mode let the decor view be drawn into a bitmap of known size.
 */
package com.pribevia.horoscope;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.horoscope.activities.MainActivity;

import com.android.vending.billing.PlayBillingService;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;


/**
 * Starts the app in its host, Robolectric: creates MainActivity as Android would, lets the main
 * looper settle, prints what the screen shows and saves a screenshot to target/screenshot.png.
 * Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The app's content host names stay as they are: the JVM's proxy leads them to the
        // content server stand-in on this machine.
        ContentServer server = TestSupport.serveContent();

        // The Play Store, whose billing service is the stand-in that answers unpaid.
        TestSupport.installPlayStore(PlayBillingService.class);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.htab_toolbar);
        System.out.println("Title: " + toolbar.getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.htab_tabs);
        StringBuilder tabNames = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // With tabs Aries and Taurus and the first selected, the line reads "Tabs: [Aries]
            // Taurus".
            tabNames.append(i == tabs.getSelectedTabPosition() ? "[" + tabs.getTabAt(i).getText() + "] " : tabs.getTabAt(i).getText() + " ");
        }
        System.out.println("Tabs: " + tabNames.toString().trim());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.htab_viewpager);
        System.out.println("Card:");
        // Falls back to the first child when the current index is not below the child count, e.g.
        // current item 3 with 3 children gives child 0.
        printTexts(pager.getChildAt(pager.getCurrentItem() < pager.getChildCount() ? pager.getCurrentItem() : 0));

        View window = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File screenshot = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
        TestSupport.stopServing(server);
    }

    private static void printTexts(View view) {
        // A shown, non-empty TextView is printed and not descended into; hidden or empty text
        // views print nothing, and other groups are walked depth first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
