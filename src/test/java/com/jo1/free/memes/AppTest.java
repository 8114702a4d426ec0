/*
 * Robolectric tests for the splash screen, the subscription store and the photo screen. Helpers
 * build the photo screen with real PNG files written to the emulated external storage, reach the
 * photo list inside the root layout, and replay touch gestures on that layout. Because the file
 * selector lists the same storage folder, the last test can pick these files through the dialog.
 * After each step the main looper is idled, so posted work has run before anything is asserted.
 */
package com.jo1.free.memes;

import static com.samsung.sprc.fileselector.SaveLoadClickListenerTest.confirm;
import static com.samsung.sprc.fileselector.SaveLoadClickListenerTest.part;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.sprc.fileselector.FileSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void splashShowsTitleThenOpensThePhotoList() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		TextView title = main.findViewById(R.id.title_text);
		assertEquals(main.getString(R.string.title), title.getText().toString());
		assertEquals("fonts/impact.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
		assertTrue(main.getApplication() instanceof MemeApp);

		// Real time passes first; idling the main looper then runs the queued work, after which
		// the splash must be finishing and must have started the photo list.
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		assertEquals(AddPickaSourcePhoto.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void subscriptionStateIsReadBackByANewInstance() {
		SaveSubs subs = new SaveSubs(RuntimeEnvironment.getApplication());
		// A fresh store reads zeros and false. A second instance reads back the values set on the
		// first, showing they are stored outside the object.
		assertEquals(0, subs.getQuantity());
		assertEquals(0, subs.getDateSubs());
		assertFalse(subs.getSubscriptionActive());
		subs.setQuantity(5);
		subs.setDateSubs(123L);
		subs.setSubscriptionActive(true);
		SaveSubs again = new SaveSubs(RuntimeEnvironment.getApplication());
		assertEquals(5, again.getQuantity());
		assertEquals(123L, again.getDateSubs());
		assertTrue(again.getSubscriptionActive());
	}

	/** The photo list holding the given number of photos, laid out; its layout is the content. */
	private static ViewGroup withPhotos(int count) throws Exception {
		AddPickaSourcePhoto activity = Robolectric.buildActivity(AddPickaSourcePhoto.class).setup().get();
		for (int i = 0; i < count; i++) {
			// The files are named 0.png, 1.png and so on, so later steps can find them by name.
			File file = new File(Environment.getExternalStorageDirectory(), i + ".png");
			FileOutputStream out = new FileOutputStream(file);
			Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			// The path goes straight to handleFile, without the dialog.
			activity.handleFile(file.getPath());
		}
		shadowOf(Looper.getMainLooper()).idle();
		// The content view's child 0 is the root layout given to setContentView.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static ViewGroup photos(ViewGroup layout) {
		// Child 0 of the layout is the scroll view, and its child 0 is the photo list.
		return (ViewGroup) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
	}

	/** Touches the layout from the down point through each move to the up point. */
	private static void gesture(ViewGroup layout, float... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			// The first pair is DOWN, the last is UP and all pairs in between are MOVE. For
			// example, eight numbers give DOWN (40, 150), MOVE (140, 150), MOVE (180, 280) and UP
			// (200, 300); four give only DOWN and UP.
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void horizontalSwipeDragsACopyOfThePhotoOut() throws Exception {
		ViewGroup layout = withPhotos(2);
		// The gesture starts 100 pixels to the right with no vertical change, then carries the
		// copy to (200, 300). The layout grows from two children, the scroll view and the button,
		// to three.
		gesture(layout, 40, 150, 140, 150, 180, 280, 200, 300);
		assertEquals(3, layout.getChildCount());
		CustomImageView copy = (CustomImageView) layout.getChildAt(2);
		// The point (40, 150) is expected to hit the second photo, so the copy shares its
		// drawable.
		assertSame(((CustomImageView) photos(layout).getChildAt(1)).getDrawable(), copy.getDrawable());
		// The copy's centre must land on the UP point, within half a pixel.
		assertEquals(200, copy.getX() + copy.getWidth() / 2f, 0.5f);
		assertEquals(300, copy.getY() + copy.getHeight() / 2f, 0.5f);
		assertTrue(copy.isSelected());

		// A second drag must deselect the first copy and select the new one, which is child 3.
		gesture(layout, 40, 150, 140, 150, 100, 350);
		assertFalse(copy.isSelected());
		assertTrue(layout.getChildAt(3).isSelected());
	}

	@Test
	public void shortOrEmptySwipesOnlyScroll() throws Exception {
		ViewGroup layout = withPhotos(8);
		// A mostly vertical upward swipe over eight photos must scroll the list and add no copy.
		gesture(layout, 40, 300, 60, 200, 80, 100, 80, 100);
		assertTrue(layout.getChildAt(0).getScrollY() > 0);
		assertEquals(2, layout.getChildCount());

		ViewGroup empty = withPhotos(0);
		// With no photo under the finger, even a long horizontal swipe adds nothing.
		gesture(empty, 40, 150, 200, 150, 200, 150);
		assertEquals(2, empty.getChildCount());
	}

	@Test
	public void pickedAndTypedFilesAreAddedThroughTheButton() throws Exception {
		ViewGroup layout = withPhotos(2);
		// Child 1 is the pick button.
		layout.getChildAt(1).performClick();
		FileSelector selector = (FileSelector) ShadowDialog.getLatestDialog();
		ListView list = (ListView) part(selector, 0);
		// Tapping 0.png fills the name field; confirming then loads it and closes the dialog.
		int item = ((ArrayAdapter<String>) list.getAdapter()).getPosition("0.png");
		list.performItemClick(null, item, item);
		part(selector, 2).performClick();
		assertFalse(selector.isShowing());

		layout.getChildAt(1).performClick();
		selector = (FileSelector) ShadowDialog.getLatestDialog();
		// This time the name is typed instead of tapped. Two loads on top of the two photos give
		// four.
		confirm(selector, "1.png");
		assertFalse(selector.isShowing());
		assertEquals(4, photos(layout).getChildCount());
	}
}
