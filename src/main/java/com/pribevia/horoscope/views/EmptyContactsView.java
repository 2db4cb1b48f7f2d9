/*
 * Scrollable empty-state view. The one-argument constructor inflates empty_contacts_list, adds it
 * as the only child and hides the vertical scroll bar. The XML-inflation constructors only call
 * super and add no content.
 */
package com.pribevia.horoscope.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pribevia.horoscope.R;

public class EmptyContactsView extends NestedScrollView
{
	private RelativeLayout mainLayout;

	public EmptyContactsView ( Context context )
	{
		super ( context );

		LayoutInflater inflater = ( LayoutInflater )context.getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
		// The layout's root must be a RelativeLayout, or this cast fails.
		this.mainLayout = ( RelativeLayout )inflater.inflate ( R.layout.empty_contacts_list, null );
		this.addView ( mainLayout );

		setVerticalScrollBarEnabled ( false );
	}

	public EmptyContactsView ( Context context, AttributeSet attrs )
	{
		super ( context, attrs );
	}

	public EmptyContactsView ( Context context, AttributeSet attrs, int defStyle )
	{
		super ( context, attrs, defStyle );
	}
}
