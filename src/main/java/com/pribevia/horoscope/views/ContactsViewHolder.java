/*
 * Builds a two-column grid that shows one cell per Contact, with the contact's photo or a
 * placeholder face and its name. The outer constructor inflates the RecyclerView, creates the
 * adapter and attaches both, and callers take the finished view from getRecyclerView. The adapter
 * inflates one cell per holder and binds each position by passing the contact's id, name, photo
 * flag and a screen-scaled font size to build. Tapping a cell logs the event and opens the system
 * contact screen for the stored id. A failed launch is shown on the snackbar view handed in at
 * construction.
 */
package com.pribevia.horoscope.views;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.content.Contact;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.helpers.ScreenHelper;

import java.util.List;

public class ContactsViewHolder
{
	/**
	 * This is an inner, non-static class, so it needs an outer ContactsViewHolder instance; the
	 * outer constructor creates the only one.
	 */
	public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{
		private Context context;
		private List<Contact> contactList;
		/**
		 * The view that launch failures are reported on; it is handed unchanged to each item
		 * holder.
		 */
		private View snackBarView;

		public class ContactItemViewHolder extends RecyclerView.ViewHolder
		{
			/**
			 * Set by build on every bind and read by the click listener at click time, so a
			 * recycled holder opens the contact it currently shows.
			 */
			private String contactId;
			private ImageView imageView;
			private TextView textView;

			ContactItemViewHolder ( View view, final View snackBarView )
			{
				super ( view );

				imageView = ( ImageView )view.findViewById ( R.id.profile_contacts_item_image );
				textView = ( TextView )view.findViewById ( R.id.profile_contacts_item_text );

				// The listener is attached once per holder, not on each bind; it reads contactId
				// and the adapter's context only when the tap happens.
				view.setOnClickListener ( new View.OnClickListener()
				{
					@Override
					public void onClick ( View view )
					{
						FirebaseAnalyticsManager.logSelectSection ( context, "OpenContact" );

						Intent intent = new Intent ( Intent.ACTION_VIEW );
						// The id string is appended as a path segment as it is; unlike build, this
						// path does not parse it as a number.
						Uri contact = Uri.withAppendedPath ( ContactsContract.Contacts.CONTENT_URI, contactId );
						intent.setData ( contact );

						try
						{
							// Any exception from the launch, such as no app handling the intent,
							// is caught and its message is shown in a long snackbar.
							context.startActivity ( intent );
						}
						catch ( Exception exc )
						{
							Snackbar.make ( snackBarView, exc.getMessage(), Snackbar.LENGTH_LONG ).show();
						}
					}
				} );
			}

			 /**
			  * Stores the id for clicks, then sets the image, the caption and the text size. When
			  * hasPhoto is true the id must parse as a long, because the photo URI is the contact
			  * URI with the photo subdirectory appended; otherwise the gray face placeholder is
			  * used.
			  */
			 public void build ( String contactId, String caption, boolean hasPhoto, float fontSize )
			 {
				 this.contactId = contactId;

				 // An OutOfMemoryError raised while setting the image is swallowed, so the caption
				 // and size below are still applied.
				 try
				 {
					 if ( hasPhoto )
					 {
						 Uri contactUri = ContentUris.withAppendedId ( ContactsContract.Contacts.CONTENT_URI, Long.parseLong ( contactId ) );

						 if ( contactUri != null )
						 {
							 Uri contactPhotoUri = Uri.withAppendedPath ( contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY );

							 if ( contactPhotoUri != null )
								 imageView.setImageURI ( contactPhotoUri );
							 else
								 imageView.setImageResource ( R.drawable.ic_face_gray_48dp );
						 }
						 else
							 imageView.setImageResource ( R.drawable.ic_face_gray_48dp );
					 }
					 else
						 imageView.setImageResource ( R.drawable.ic_face_gray_48dp );
				 }
				 catch ( OutOfMemoryError e )
				 {
				 }

				 textView.setText ( caption );
				 // The one-argument setTextSize takes scaled-pixel units.
				 textView.setTextSize ( fontSize );
			 }
		}

		public RecyclerViewAdapter ( Context context, List<Contact> contactList, View snackBarView )
		{
			this.context = context;
			this.contactList = contactList;
			this.snackBarView = snackBarView;
		}

		@Override
		public int getItemViewType ( int position )
		{
			// Every cell uses the same layout, so every position reports view type 0.
			return 0;
		}

		@Override
		public int getItemCount()
		{
			// The count is read from the shared list on each call, so it follows whatever the list
			// holds at that moment.
			return contactList.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder ( ViewGroup viewGroup, int viewType )
		{
			// attachToRoot is false, so the RecyclerView attaches the cell itself, while the
			// parent still supplies the layout params.
			View v = LayoutInflater.from ( context ).inflate ( R.layout.profile_contacts_item, viewGroup, false );

			return new ContactItemViewHolder ( v, snackBarView );
		}

		@Override
		public void onBindViewHolder ( RecyclerView.ViewHolder itemViewHolder, int position )
		{
			final Contact contact = contactList.get ( position );
			// The cast holds because onCreateViewHolder only ever creates ContactItemViewHolder.
			final ContactItemViewHolder contactItemViewHolder = ( ContactItemViewHolder )itemViewHolder;

			// The base size is 14 times the screen multiplier; for example, a multiplier of 1.5
			// gives 21.
			contactItemViewHolder.build ( contact.getId(), contact.getName(), contact.hasPhoto(), ( 14.0f * ScreenHelper.getFontSizeScreenMultiplier ( context ) ) );
		}

		@Override
		public void onAttachedToRecyclerView ( RecyclerView recyclerView )
		{
			super.onAttachedToRecyclerView ( recyclerView );
		}
	}

	private RecyclerViewAdapter recyclerViewAdapter;

	private RecyclerView recyclerView;

	public ContactsViewHolder ( Context context, List<Contact> contactList, View snackBarView )
	{
		LayoutInflater inflater = ( LayoutInflater )context.getSystemService ( Context.LAYOUT_INFLATER_SERVICE );

		// The layout's root must be a RecyclerView for this cast to work. With a null parent it
		// has no layout params until the caller adds it somewhere.
		recyclerView = ( RecyclerView )inflater.inflate ( R.layout.profile_contacts, null, false );

		recyclerViewAdapter = new RecyclerViewAdapter ( context, contactList, snackBarView );
		// Two columns per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager ( context, 2 );

		recyclerView.setLayoutManager ( gridLayoutManager );
		recyclerView.setAdapter ( recyclerViewAdapter );
	}

	public RecyclerView getRecyclerView()
	{
		// Returns the view built in the constructor; the caller is responsible for placing it in a
		// layout.
		return recyclerView;
	}
}
