/*
 * Checks Main's splash screen: it shows the saying and writer picked by the day counter kept in
 * the database, in a custom font family, and after five seconds finishes and starts BaniMenu. The
 * counter persists in the copied file between launches and wraps after 41.
 */
package com.lordevan.banglabani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Before
	public void noDatabaseYet() {
		// Removing the copied database before each test makes the first launch work from the
		// bundled file, as on a fresh install.
		new File(new dbCopy(null).myPath).delete();
	}

	static Main launch() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	static TextView view(Activity activity, int id) {
		return (TextView) activity.findViewById(id);
	}

	@Test
	public void splashShowsTheDayEntryThenOpensTheMenuAfterFiveSeconds() {
		Main main = launch();
		assertEquals("নিজেকে জানো।", view(main, R.id.baniToday).getText().toString());
		assertEquals("সক্রেটিস", view(main, R.id.baniTodayWriter).getText().toString());
		assertEquals("SolaimanLipi-8-Jan-2011.ttf",
				shadowOf(view(main, R.id.baniToday).getTypeface()).getFontDescription().getFamilyName());

		// Idling 4900 ms leaves the splash open; 100 ms more reaches 5000 ms, when it finishes and
		// starts the menu.
		ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
		assertFalse(main.isFinishing());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(main.isFinishing());
		assertEquals(BaniMenu.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void counterIsKeptInTheCopiedFileAndWrapsAfter41() {
		launch();
		// The second launch finds the file in place and goes on from its counter.
		assertEquals("ধর্মে কোনো জবরদস্তি নেই।", view(launch(), R.id.baniToday).getText().toString());

		// Writes 41 into row 1's lunched column, where the counter lives, so the next launch must
		// wrap.
		new ReadDatabase(null).myDatabase.execSQL("UPDATE content SET lunched=? WHERE id=1", new Object[] {41});
		Main wrapped = launch();
		assertEquals("ভালোবাসা দিলে ভালোবাসা মেলে।", view(wrapped, R.id.baniToday).getText().toString());
		// That entry has no writer: the view keeps the layout's empty text.
		assertEquals("", view(wrapped, R.id.baniTodayWriter).getText().toString());
	}
}
