/*
 * Robolectric tests of the contacts page, which lists the contacts whose birthday falls in the
 * selected sign's dates and opens one when clicked. An in-memory SQLite table registered under
 * ContactsContract.AUTHORITY answers every query with the query's own projection, selection and
 * sort order, so which rows appear depends entirely on the app's selection. Each cursor handed out
 * is recorded so the test can check that all of them were closed. setUp clears that record and
 * registers the provider before start builds MainActivity.
 */
package com.pribevia.horoscope.views;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pribevia.horoscope.AppScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {
    /** The contacts provider: a few data rows, answered through the query's own selection. */
    public static class Contacts extends ContentProvider {
        /**
         * create(null) gives an in-memory database that exists only as long as this provider.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);
        /**
         * Static so tests can read it without the provider instance; it outlives each test, which
         * is why setUp clears it.
         */
        static final List<Cursor> answered = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Columns are named after those of the contacts data table that the app queries.
            db.execSQL("CREATE TABLE data (display_name, contact_id, data1, photo_id, mimetype, data2)");
            // Five rows: four birthdays, one of them "--01-05" with no year, and one anniversary
            // that the app's selection has to leave out; every row has the event mimetype and a
            // NULL photo_id.
            Object[][] rows = {{"Ann", 1, "1990-12-25", Event.TYPE_BIRTHDAY}, {"Bob", 2, "--01-05", Event.TYPE_BIRTHDAY},
                    {"Cid", 3, "1990-12-21", Event.TYPE_BIRTHDAY}, {"Dee", 4, "2001-01-20", Event.TYPE_BIRTHDAY},
                    {"Eve", 5, "1980-01-02", Event.TYPE_ANNIVERSARY}};
            for (Object[] row : rows) {
                db.execSQL("INSERT INTO data VALUES (?, ?, ?, NULL, ?, ?)", new Object[]{row[0], row[1], row[2], Event.CONTENT_ITEM_TYPE, row[3]});
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Selection and arguments go to SQLite as given, so the rows returned are exactly
            // those the app's WHERE clause matches.
            Cursor cursor = db.query("data", projection, selection, selectionArgs, null, null, sortOrder);
            // The cursor is kept before returning so its closed state can be checked once the page
            // has read it.
            answered.add(cursor);
            return cursor;
        }

        /**
         * The write and type operations are not used by the page and just return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        Contacts.answered.clear();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    private static MainActivity startWithContactsAllowed() throws InterruptedException {
        // Granting READ_CONTACTS before start lets the page load without asking; the permission
        // test skips this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        return start();
    }

    private static List<String> names(View page) {
        List<String> names = new ArrayList<>();
        // The instanceof check makes a page that is not a list, such as the empty view, give an
        // empty list instead of failing a cast; only children laid out at the time are counted.
        for (int i = 0; page instanceof RecyclerView && i < ((RecyclerView) page).getChildCount(); i++) {
            names.add(text(((RecyclerView) page).getChildAt(i), R.id.profile_contacts_item_text));
        }
        return names;
    }

    @Test
    public void showsTheContactsBornUnderTheSignAndOpensOne() throws Exception {
        MainActivity main = startWithContactsAllowed();
        tab(main, 9);
        drawer(main, R.id.navigation_item_contacts);

        assertEquals("Contacts", title(main));
        RecyclerView page = (RecyclerView) page(main);
        assertEquals("Ann", names(page).get(0));
        page.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The clicked row opens the contact URI built from its contact_id, 1 for the first row.
        assertEquals(Uri.parse("content://com.android.contacts/contacts/1"), open.getData());
    }

    @Test
    public void eachSignGetsTheBirthdaysInItsDatesAndNoneGivesTheEmptyView() throws Exception {
        MainActivity main = startWithContactsAllowed();
        drawer(main, R.id.navigation_item_contacts);

        // Capricorn runs across the year end; a birthday kept without its year counts too.
        tab(main, 9);
        // Tab 9 holds 25 December and the year-less 5 January; 21 December falls in tab 8 and 20
        // January in tab 10, so both boundary days leave tab 9; tab 4 matches no row and shows
        // EmptyContactsView.
        assertEquals(Arrays.asList("Ann", "Bob"), names(page(main)));
        tab(main, 8);
        assertEquals(Arrays.asList("Cid"), names(page(main)));
        tab(main, 10);
        assertEquals(Arrays.asList("Dee"), names(page(main)));
        tab(main, 4);
        assertTrue(page(main) instanceof EmptyContactsView);
        // Each query's cursor is closed once its rows are read.
        assertFalse(Contacts.answered.isEmpty());
        for (Cursor cursor : Contacts.answered) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void withoutThePermissionItIsAskedAndARefusalShowsTheSnackbar() throws Exception {
        MainActivity main = start();
        drawer(main, R.id.navigation_item_contacts);
        String[] contacts = {Manifest.permission.READ_CONTACTS};
        // The permission result is delivered by hand with request code 101 and a denial; after
        // settling, the snackbar shows the rejection text and the title is back on the main
        // screen.
        assertArrayEquals(contacts, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        main.onRequestPermissionsResult(101, contacts, new int[]{PackageManager.PERMISSION_DENIED});
        TestSupport.settle();
        assertEquals(main.getString(R.string.contacts_permission_rejected), text(main.findViewById(R.id.htab_maincontent), R.id.snackbar_text));
        assertEquals("Love Horoscope", title(main));
    }
}
