/*
 * Drives the Bani activity over a freshly copied bundled database and compares what its lists show
 * with what the content table holds. The first tab lists one category, or every row for "all".
 * Tapping an entry flips its stored favourite flag and its button background, the second tab lists
 * the favourites, and a long press copies an entry to the clipboard. Helpers turn both lists and
 * query results into sorted "saying|writer" strings, so comparisons ignore row order.
 */
package com.lordevan.banglabani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaniTest {

	@Before
	public void bundledDatabase() throws Exception {
		// createDataBase returns early when the file exists, so deleting it first gives each test
		// the bundled copy and keeps favourite changes from leaking between tests; the first
		// instance is built only to read myPath.
		new File(new dbCopy(null).myPath).delete();
		new dbCopy(RuntimeEnvironment.getApplication()).createDataBase();
	}

	/** Starts Bani the way BaniMenu does. */
	static Bani open(String category, String categoryBn) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Bani.class);
		intent.putExtra("clickedCategory", category);
		intent.putExtra("clickedCategoryBN", categoryBn);
		// setup takes the activity through its start-up lifecycle, so its lists are filled before
		// the test reads them.
		return Robolectric.buildActivity(Bani.class, intent).setup().get();
	}

	static ListView list(Bani bani, int id) {
		return (ListView) bani.findViewById(id);
	}

	/** The row the list shows for position, scrolled into view. */
	static View row(ListView list, int position) {
		// Selecting the position and idling the main looper makes the list lay out that row.
		// getChildAt counts from the first visible row, so position 12 with row 10 first on screen
		// is child 2.
		list.setSelection(position);
		ShadowLooper.idleMainLooper();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static void tap(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
	}

	/**
	 * Finds an entry's position by its Id rather than a fixed index; an absent id fails the test.
	 */
	static int positionOf(BaniObject[] items, int id) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].Id == id)
				return i;
		}
		throw new AssertionError("no entry " + id);
	}

	static int storedFavourite(int id) {
		Cursor c = new ReadDatabase(null).myDatabase.rawQuery("SELECT favourite FROM content WHERE id=?",
				new String[] {String.valueOf(id)});
		c.moveToFirst();
		int favourite = c.getInt(0);
		c.close();
		return favourite;
	}

	static int background(View row) {
		// getCreatedFromResId gives the drawable resource the background came from, comparable
		// with R.drawable.favorite or notfavorite.
		return shadowOf(((Button) row.findViewById(R.id.btnFavorite)).getBackground()).getCreatedFromResId();
	}

	/** Each row as it shows: saying, then writer. */
	static List<String> shown(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.itemDescription)).getText() + "|"
					+ ((TextView) row.findViewById(R.id.itemWriter)).getText());
		}
		Collections.sort(rows);
		return rows;
	}

	static List<String> stored(String where, String... args) {
		List<String> rows = new ArrayList<String>();
		// IFNULL turns a missing writer into an empty string, matching a row whose writer view is
		// blank; where is pasted into the SQL and args fill its ? marks.
		Cursor c = new ReadDatabase(null).myDatabase.rawQuery(
				"SELECT content, IFNULL(writer, '') FROM content WHERE " + where, args);
		while (c.moveToNext()) {
			rows.add(c.getString(0) + "|" + c.getString(1));
		}
		c.close();
		Collections.sort(rows);
		return rows;
	}

	@Test
	public void firstTabListsTheCategoryUnderItsBanglaName() {
		Bani bani = open("life", "জীবন ও সফলতা");
		TabHost tabs = (TabHost) bani.findViewById(R.id.myTab);
		assertEquals("tag1", tabs.getCurrentTabTag());
		assertEquals("জীবন ও সফলতা", shadowOf(shadowOf(tabs).getSpecByTag("tag1")).getIndicatorLabel());
		assertEquals(stored("category=?", "life"), shown(list(bani, R.id.listView1)));

		assertEquals(stored("1=1"), shown(list(open("all", "সমন্নিত"), R.id.listView1)));
	}

	@Test
	public void tappingAnEntryFlipsItsStoredFavourite() {
		Bani bani = open("science", "বিজ্ঞান");
		ListView list = list(bani, R.id.listView1);
		int id = bani.baniItems[2].Id;

		tap(list, 2);
		assertEquals(1, storedFavourite(id));
		assertEquals(R.drawable.favorite, background(row(list, 2)));
		// scrolled off and back: the adapter builds the row anew
		assertEquals(R.drawable.favorite, background(list.getAdapter().getView(2, null, list)));
		// The favourites list on the second tab is refreshed at once, without switching tabs.
		assertEquals(1, list(bani, R.id.listFavorite).getCount());

		tap(list, 2);
		assertEquals(0, storedFavourite(id));
		assertEquals(R.drawable.notfavorite, background(row(list, 2)));
		assertEquals(0, list(bani, R.id.listFavorite).getCount());
	}

	@Test
	public void secondTabListsFavouritesAndTappingOneClearsIt() {
		Bani bani = open("man", "মানুষ ও মনুষত্ব্য");
		TabHost tabs = (TabHost) bani.findViewById(R.id.myTab);
		tabs.setCurrentTab(1);
		assertEquals("tag2", tabs.getCurrentTabTag());
		View noFavorite = bani.findViewById(R.id.noFavorite);
		ListView favourites = list(bani, R.id.listFavorite);
		// With no favourites the placeholder view shows and the list is empty; one favourite hides
		// it.
		assertEquals(View.VISIBLE, noFavorite.getVisibility());
		assertEquals(0, favourites.getCount());

		tap(list(bani, R.id.listView1), 0);
		int id = bani.baniItems[0].Id;
		assertEquals(View.GONE, noFavorite.getVisibility());
		assertEquals(stored("id=?", String.valueOf(id)), shown(favourites));

		BaniObject[] before = bani.baniItems;
		tap(favourites, 0);
		assertEquals(0, storedFavourite(id));
		assertEquals(0, favourites.getCount());
		// Clearing a favourite from the second tab reloads the items into a new array, so the
		// entry is found again by id, not by position.
		assertNotSame(before, bani.baniItems);
		assertEquals(0, bani.baniItems[positionOf(bani.baniItems, id)].IsFavorite);
	}

	/** Long-presses the row, checks the menu, chooses its item, and returns what the clipboard holds. */
	static String copy(Bani bani, ListView list, int position) {
		row(list, position).performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Copy", shadowOf(menu).getTitle().toString());
		assertEquals("Copy To ClipBoard", menu.getListView().getAdapter().getItem(0).toString());
		shadowOf(menu).clickOnItem(0);
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
		ClipboardManager clipboard = (ClipboardManager) bani.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void longPressCopiesTheEntryFromEitherList() {
		// id 11 has a writer, id 15 has none; as favourites they list in that order.
		new ReadDatabase(null).myDatabase.execSQL("UPDATE content SET favourite=1 WHERE id IN (?,?)", new Object[] {11, 15});
		Bani bani = open("love", "প্রেম-ভালোবাসা ও বিয়ে");
		ListView list = list(bani, R.id.listView1);
		ListView favourites = list(bani, R.id.listFavorite);
		String withWriter = "সত্যিকারের ভালোবাসার পথ কখনো মসৃণ হয় না।\n-- উইলিয়াম শেক্সপিয়ার";

		// A writer follows the saying after a newline as "-- " and the name; the entry without one
		// still ends in that newline. Both lists copy the same text for the same entry.
		assertEquals(withWriter, copy(bani, list, positionOf(bani.baniItems, 11)));
		assertEquals("ভালোবাসা দিলে ভালোবাসা মেলে।\n", copy(bani, list, positionOf(bani.baniItems, 15)));
		assertEquals(withWriter, copy(bani, favourites, 0));
		assertEquals("ভালোবাসা দিলে ভালোবাসা মেলে।\n", copy(bani, favourites, 1));
	}
}
