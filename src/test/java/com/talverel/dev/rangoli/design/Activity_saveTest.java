/*
 * Before each test, mounts external storage, puts a 200 by 200 red bitmap in
 * CameraPreviewActivity.captured_bit and opens Activity_save. It expects saves in DCIM/Camera/
 * plus folder_name under external storage. The tests cover the save dialog's done and reject
 * buttons, a save that fails, sharing through the media store and through a provider that cannot
 * store the picture, leaving by folder or home with and without a prior save, and the back key.
 * Click returns the latest dialog, Saved lists the folder, and Opened gives the class of the next
 * started activity, or null.
 */
package com.talverel.dev.rangoli.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Activity_saveTest {
	Activity_save screen;
	File folder;

	@Before
	public void OpenWithARedCapture() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Set before the screen is built, so the screen starts with a capture. The red fill is
		// checked later in the saved file.
		CameraPreviewActivity.captured_bit = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		CameraPreviewActivity.captured_bit.eraseColor(Color.RED);
		screen = Robolectric.buildActivity(Activity_save.class).setup().get();
		folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + screen.getString(R.string.folder_name));
	}

	private Dialog Click(int id) {
		screen.findViewById(id).performClick();
		// Returns the latest dialog even if the click opened none.
		// afterASaveHomeLeavesWithoutAsking uses this with assertSame.
		return ShadowDialog.getLatestDialog();
	}

	private String[] Saved() {
		String[] names = folder.list();
		// File.list returns null when the folder is missing or is a plain file, so either case
		// counts as nothing saved.
		return names == null ? new String[0] : names;
	}

	/** A media store that takes the new entry but can't write its picture, so insertImage gives null. */
	public static class UnwritableMediaStore extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		public String getType(Uri uri) { return null; }
		/**
		 * Returns the table uri for every insert, so the entry seems made although no row exists.
		 */
		public Uri insert(Uri uri, ContentValues values) { return uri; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	private String Opened() {
		Intent next = shadowOf(screen).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void doneSavesWhatFrameImgShowsAsAUuidPng() {
		Click(R.id.save_but).findViewById(R.id.done).performClick();
		String[] saved = Saved();
		assertEquals(1, saved.length);
		// The name must be a lowercase UUID in 8-4-4-4-12 hex groups plus ".png".
		assertTrue(saved[0].matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}\\.png"));
		assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
		Bitmap file = BitmapFactory.decodeFile(new File(folder, saved[0]).getPath());
		// The saved width equals frame_img's width, not the 200-pixel capture's width.
		assertEquals(screen.findViewById(R.id.frame_img).getWidth(), file.getWidth());
		int centre = file.getPixel(file.getWidth() / 2, file.getHeight() / 2);
		// Thresholds rather than equality, because the check only needs the centre pixel to be
		// strongly red.
		assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60);
	}

	@Test
	public void aFailedSaveSaysSoAndLeavesTheWorkUnsaved() throws Exception {
		// A plain file now stands where the folder must go, so the picture can't be written there.
		folder.getParentFile().mkdirs();
		folder.createNewFile();
		Click(R.id.save_but).findViewById(R.id.done).performClick();
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
		Click(R.id.img_home);
		// With the work still unsaved, home asks first instead of leaving, so no activity has
		// started yet.
		assertNull(Opened());
	}

	@Test
	public void rejectSavesNothing() {
		Dialog ask = Click(R.id.save_but);
		ask.findViewById(R.id.reject).performClick();
		assertFalse(ask.isShowing());
		assertEquals(0, Saved().length);
	}

	@Test
	public void shareOffersANewMediaStoreEntry() {
		screen.findViewById(R.id.img_share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
		// A second share must offer the same uri, so the first media store entry is reused rather
		// than inserted again.
		screen.findViewById(R.id.img_share).performClick();
		assertEquals(stream, ((Intent) shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void shareSaysSoWhenTheMediaStoreFails() {
		// Registers the provider under the media store authority for this test only, so
		// insertImage gets no image back.
		Robolectric.setupContentProvider(UnwritableMediaStore.class, MediaStore.AUTHORITY);
		screen.findViewById(R.id.img_share).performClick();
		assertNull(Opened());
		assertEquals("Image not shared", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unsavedFolderAsksThenCancelStaysAndYesLeavesWithoutSaving() {
		Dialog ask = Click(R.id.img_folder);
		ask.findViewById(R.id.cancle1).performClick();
		assertFalse(ask.isShowing());
		assertNull(Opened());
		// Cancel closes the dialog and leaves the screen running.
		assertFalse(screen.isFinishing());

		Click(R.id.img_folder).findViewById(R.id.yes1).performClick();
		assertEquals(FolderActivity.class.getName(), Opened());
		assertTrue(screen.isFinishing());
		// Yes opens the folder screen and finishes without writing any file.
		assertEquals(0, Saved().length);
	}

	@Test
	public void unsavedNoSavesThenLeaves() {
		// No saves one picture and then goes home.
		Click(R.id.img_home).findViewById(R.id.no1).performClick();
		assertEquals(1, Saved().length);
		assertEquals(HomeActivity.class.getName(), Opened());
	}

	@Test
	public void afterASaveHomeLeavesWithoutAsking() {
		Dialog save = Click(R.id.save_but);
		save.findViewById(R.id.done).performClick();
		// The same dialog object shows that home opened no new dialog after the save.
		assertSame(save, Click(R.id.img_home));
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP sends the user back to the HomeActivity already on the stack instead of
		// stacking a new one.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backPassesTheInterstitialAndReachesHome() {
		screen.onBackPressed();
		assertEquals(HomeActivity.class.getName(), Opened());
		assertTrue(screen.isFinishing());
	}
}
