/*
 * Shows one page of an eight-page tutorial. create stores the zero-based page index in the
 * fragment's argument bundle, onCreate reads it back into mPageNumber, and onCreateView inflates
 * the page layout and fills its image and description from that index. Because the index lives in
 * the arguments, the framework can rebuild the fragment with the same page.
 */
package com.evmeno.dijiboxtrafik.pager;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;

public class ScreenSlidePageFragment extends Fragment {
	
	public static final String ARG_PAGE = "page";

	private int mPageNumber;
	TextView _descTextView;
	ImageView _tutorialImage;
	Button _skipButton;

	/**
	 * Use this factory instead of the constructor; the index is zero-based, so create(2) shows
	 * t_page_3 with t_desc_3.
	 */
	public static ScreenSlidePageFragment create(int pageNumber) {
		ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PAGE, pageNumber);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The framework recreates fragments through this empty public constructor and then restores
	 * the arguments set in create.
	 */
	public ScreenSlidePageFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws NullPointerException if the fragment was built without create, because
		// getArguments() then returns null.
		mPageNumber = getArguments().getInt(ARG_PAGE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_screen_slide_page, container, false);

		_descTextView = (TextView) rootView
				.findViewById(R.id.tutorial_desc_textview);
		_tutorialImage = (ImageView) rootView.findViewById(R.id.tutorial_image);

		_tutorialImage.setImageResource(getPageDrawable(mPageNumber));
		_descTextView.setText(getDescriptionText(mPageNumber));

		return rootView;
	}

	public int getPageNumber() {
		return mPageNumber;
	}

	/**
	 * Maps indexes 0 to 7 onto t_page_1 to t_page_8; any other index matches no case and returns
	 * 0.
	 */
	private int getPageDrawable(int key) {
		int drawable = 0;

		switch (key) {
		case 0:
			drawable = R.drawable.t_page_1;
			break;
		case 1:
			drawable = R.drawable.t_page_2;
			break;
		case 2:
			drawable = R.drawable.t_page_3;
			break;
		case 3:
			drawable = R.drawable.t_page_4;
			break;
		case 4:
			drawable = R.drawable.t_page_5;
			break;
		case 5:
			drawable = R.drawable.t_page_6;
			break;
		case 6:
			drawable = R.drawable.t_page_7;
			break;
		case 7:
			drawable = R.drawable.t_page_8;
			break;
		}
		return drawable;
	}

	/**
	 * Uses the same index mapping as getPageDrawable, for the t_desc strings; an index outside 0
	 * to 7 yields an empty string.
	 */
	private String getDescriptionText(int key) {
		String text = "";

		switch (key) {
		case 0:
			text = getString(R.string.t_desc_1);
			break;
		case 1:
			text = getString(R.string.t_desc_2);
			break;
		case 2:
			text = getString(R.string.t_desc_3);
			break;
		case 3:
			text = getString(R.string.t_desc_4);
			break;
		case 4:
			text = getString(R.string.t_desc_5);
			break;
		case 5:
			text = getString(R.string.t_desc_6);
			break;
		case 6:
			text = getString(R.string.t_desc_7);
			break;
		case 7:
			text = getString(R.string.t_desc_8);
			break;
		}
		return text;
	}
}
