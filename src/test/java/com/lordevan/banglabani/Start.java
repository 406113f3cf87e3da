package com.lordevan.banglabani;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher would, under Robolectric: `mvn -q test -Dtest=Start`. Prints the
 * splash's saying and writer, then, after its 5 s, the menu it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Activity main = Robolectric.buildActivity(Main.class).setup().get();
		System.out.println(((TextView) main.findViewById(R.id.baniToday)).getText());
		System.out.println(((TextView) main.findViewById(R.id.baniTodayWriter)).getText());
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		Intent next = shadowOf(main).getNextStartedActivity();
		Activity menu = Robolectric.buildActivity(BaniMenu.class, next).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.menuList);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(((TextView) list.getAdapter().getView(i, null, list)).getText());
		}
	}
}
