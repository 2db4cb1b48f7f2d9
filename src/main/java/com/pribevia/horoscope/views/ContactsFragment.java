/*
 * Lists device contacts whose birthday passes the chosen profile's isValidDate check. onCreateView
 * does its work once per fragment instance: it reads the "profile_id" argument and queries
 * birthday events from the contacts provider. It then parses each date against a list of formats
 * and keeps the contacts whose month and day the profile accepts. It shows them through
 * ContactsViewHolder, or shows an EmptyContactsView when none qualify or anything throws.
 */
package com.pribevia.horoscope.views;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.horoscope.content.Contact;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ContactsFragment extends Fragment {
    private ContactsViewHolder contactsViewHolder = null;
    private EmptyContactsView emptyContactsView = null;

    /**
     * Formats are tried in this order for each birthday string, and the first that parses wins.
     * The year-less patterns give only month and day, which is all the later check reads, so the
     * missing year does not matter.
     */
    private final SimpleDateFormat[] birthdayFormats = new SimpleDateFormat[] {
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()),
            new SimpleDateFormat("yyyyMMdd", Locale.getDefault()),
            new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()),
            new SimpleDateFormat("yy-MM-dd", Locale.getDefault()),
            new SimpleDateFormat("yyMMdd", Locale.getDefault()),
            new SimpleDateFormat("yy.MM.dd", Locale.getDefault()),
            new SimpleDateFormat("yy/MM/dd", Locale.getDefault()),
            new SimpleDateFormat("MM-dd", Locale.getDefault()),
            new SimpleDateFormat("MMdd", Locale.getDefault()),
            new SimpleDateFormat("MM/dd", Locale.getDefault()),
            new SimpleDateFormat("MM.dd", Locale.getDefault()),
            new SimpleDateFormat("--MM-dd", Locale.getDefault())
    };

    private Cursor getContactsBirthdays(Context context) {
        Uri uri = ContactsContract.Data.CONTENT_URI;
        String[] projection = new String[]{
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.CommonDataKinds.Event.START_DATE,
                ContactsContract.Data.PHOTO_ID};
        // Selects event data rows whose type is birthday. The mimetype is bound as a selection
        // argument, while the type constant is written into the clause.
        String where = ContactsContract.Data.MIMETYPE + "= ? AND " + ContactsContract.CommonDataKinds.Event.TYPE + "=" + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;
        String[] selectionArgs = new String[]{ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE};
        String sortOrder = null;

        Cursor birthdays = null;

        ContentResolver contentResolver = context.getContentResolver();
        // Returns null when there is no resolver. The query itself may also return null, and
        // loadContacts handles both cases.
        if (contentResolver != null) {
            birthdays = contentResolver.query(uri, projection, where, selectionArgs, sortOrder);
        }

        return birthdays;
    }

    private List<Contact> loadContacts(Context context, UserProfile userProfile) {
        List<Contact> contacts = new ArrayList<>();

        Cursor contactsBirthdays = getContactsBirthdays(context);

        if (contactsBirthdays != null) {
            try {
                int indexBirthday = contactsBirthdays.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE);

                // Example: "1990-03-15" parses with the first format, and Calendar.MONTH gives 2,
                // so isValidDate receives month 3 and day 15.
                while (contactsBirthdays.moveToNext()) {
                    String birthdayStr = contactsBirthdays.getString(indexBirthday);
                    Date birthday = null;

                    for (SimpleDateFormat f : birthdayFormats) {
                        // A null or unparseable string throws here and is swallowed, which leaves
                        // birthday null and skips the contact.
                        try {
                            birthday = f.parse(birthdayStr);
                            if (birthday != null) {
                                break;
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    if (birthday != null) {
                        Calendar bdCalendar = Calendar.getInstance();
                        bdCalendar.setTime(birthday);

                        if (userProfile.isValidDate(bdCalendar.get(Calendar.MONTH) + 1, bdCalendar.get(Calendar.DAY_OF_MONTH))) {
                            int indexContactId = contactsBirthdays.getColumnIndex(ContactsContract.Data.CONTACT_ID);
                            int indexDisplayName = contactsBirthdays.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);
                            int indexPhotoId = contactsBirthdays.getColumnIndex(ContactsContract.Data.PHOTO_ID);

                            String id = contactsBirthdays.getString(indexContactId);
                            String name = contactsBirthdays.getString(indexDisplayName);
                            String photo = contactsBirthdays.getString(indexPhotoId);

                            // The photo flag is true only when PHOTO_ID is present and non-empty.
                            Contact contact = new Contact(id, name, photo != null && !photo.isEmpty());

                            contacts.add(contact);
                        }
                    }
                }
            } finally {
                // Closes the cursor even when reading a row throws.
                contactsBirthdays.close();
            }
        }

        return contacts;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once per fragment instance; later calls return whichever of the two views exists.
        if (contactsViewHolder == null && emptyContactsView == null) {
            Context context = getContext();

            try {
                String profileId = getArguments().getString("profile_id");

                UserProfileManager userProfileManager = UserProfileManager.getInstance(context);
                UserProfile userProfile = userProfileManager.getUserProfile(profileId);

                List<Contact> contacts = loadContacts(context, userProfile);

                if (contacts.isEmpty()) {
                    emptyContactsView = new EmptyContactsView(context);
                } else {
                    contactsViewHolder = new ContactsViewHolder(context, contacts, container);
                }
            } catch (Throwable e) {
                emptyContactsView = new EmptyContactsView(context);
            }
        }

        return contactsViewHolder != null ? contactsViewHolder.getRecyclerView() : emptyContactsView;
    }
}
