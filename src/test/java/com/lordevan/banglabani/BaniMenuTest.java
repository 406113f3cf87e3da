/*
 * Checks BaniMenu's category list: its rows show the ten Bangla names in a fixed order, and
 * tapping a row starts Bani with that category's key and Bangla name as intent extras.
 */
package com.lordevan.banglabani;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaniMenuTest {

	@Test
	public void menuShowsTheTenCategoriesAndOpensTheTappedOne() {
		BaniMenu menu = Robolectric.buildActivity(BaniMenu.class).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.menuList);
		String[] names = {"আল-হাদিস", "জীবন ও সফলতা", "প্রেম-ভালোবাসা ও বিয়ে", "নারী", "মানুষ ও মনুষত্ব্য",
				"বিজ্ঞান", "ধর্ম ও নাস্তিকতা", "অনুসরণীয়", "প্রবাদ", "সমন্নিত"};
		assertEquals(names.length, list.getCount());
		for (int i = 0; i < names.length; i++) {
			// Each row is built fresh with a null convertView and read as a TextView, so the row's
			// root view must itself hold the name.
			assertEquals(names[i], ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}

		// No row view is passed, so the menu must map position 1 to the key "life" from the
		// position alone.
		list.performItemClick(null, 1, 1);
		Intent bani = shadowOf(menu).getNextStartedActivity();
		assertEquals(Bani.class.getName(), bani.getComponent().getClassName());
		assertEquals("life", bani.getStringExtra("clickedCategory"));
		assertEquals("জীবন ও সফলতা", bani.getStringExtra("clickedCategoryBN"));

		// The last position, 9, maps to "all"; getNextStartedActivity hands back the intent from
		// this second tap.
		list.performItemClick(null, 9, 9);
		bani = shadowOf(menu).getNextStartedActivity();
		assertEquals("all", bani.getStringExtra("clickedCategory"));
		assertEquals("সমন্নিত", bani.getStringExtra("clickedCategoryBN"));
	}
}
