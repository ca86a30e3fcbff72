/*
 * Shows a tutorial as a run of pages, swapping one page fragment at a time into a single
 * container; the button handlers step the page index back or forward and close the screen after
 * the last page or on skip.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.pager.ScreenSlidePageFragment;

/*
 * TUTORIAL SCREEN: uygulama tanitim sayfalari
 */

public class ScreenTutorial extends Activity {

	private static final int NUM_PAGES = 8;

	int _page = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_tutorial);

		showPage(0);
	}

	private void showPage(int page) {
		_page = page;
		getFragmentManager().beginTransaction()
				.replace(R.id.tutorial_page_layout, ScreenSlidePageFragment.create(page))
				.commit();
	}

	public void previousButton(View view) {
		if (_page > 0)
			showPage(_page - 1);
	}

	public void nextButton(View view) {
		// With NUM_PAGES at 8 the pages run from 0 to 7, so pressing next on page 7 finishes the
		// screen.
		if (_page < NUM_PAGES - 1)
			showPage(_page + 1);
		else
			finish();
	}

	public void skipButton(View view) {
		finish();
	}
}
