/*
 * Before each test, writes a 600 by 300 and a 150 by 150 PNG into the saved-pictures folder and
 * keeps their listFiles order. Open builds FolderActivity only after this, so the screen reads
 * what is on disk at that moment. The tests cover the small thumbnails, the no-pictures view when
 * storage is missing or the folder is empty, the zoom dialog at full size with sharing, a failed
 * share, delete with its confirm dialog, and the back key.
 */
package com.talverel.dev.rangoli.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest {
	File[] pictures;
	FolderActivity screen;
	GridView grid;

	@Before
	public void SaveAWideAndASquarePicture() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File folder = new File(Environment.getExternalStorageDirectory(),
				"DCIM/Camera/" + RuntimeEnvironment.getApplication().getString(R.string.folder_name));
		folder.mkdirs();
		Write(new File(folder, "wide.png"), 600, 300);
		Write(new File(folder, "square.png"), 150, 150);
		// listFiles gives no fixed order, so the checks compare by file name rather than assuming
		// which picture is first.
		pictures = folder.listFiles();
	}

	private void Write(File file, int width, int height) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void Open() {
		screen = Robolectric.buildActivity(FolderActivity.class).setup().get();
		grid = (GridView) screen.findViewById(R.id.img_gridview);
	}

	private static int Width(ImageView view) {
		// The image must be a BitmapDrawable, so its pixel width can be read.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	private Dialog Zoom(int position) {
		// The grid position picks the picture. The view and id are not needed.
		grid.performItemClick(null, position, 0);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void listsEachPictureSmallInTheOrderOfTheArrays() {
		Open();
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(View.GONE, screen.findViewById(R.id.ll_nofav).getVisibility());
		for (int i = 0; i < pictures.length; i++) {
			ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.image);
			// Expects the wide picture's thumbnail at 300 pixels, half its width, and the square
			// one at its full 150.
			assertEquals(pictures[i].getName().equals("wide.png") ? 300 : 150, Width(cell));
		}
	}

	@Test
	public void withoutStorageTheScreenOpensEmpty() {
		// Storage is unmounted before the screen is built, so no file is read.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Open();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_nofav).getVisibility());
	}

	@Test
	public void anEmptyFolderShowsNoFav() {
		for (File picture : pictures)
			picture.delete();
		Open();
		// An empty folder gives an adapter with no cells as well as the no-pictures view.
		assertEquals(0, grid.getAdapter().getCount());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_nofav).getVisibility());
	}

	@Test
	public void zoomShowsTheWholePictureAndSharesIt() {
		Open();
		Dialog zoom = Zoom(0);
		// The zoom dialog shows the picture at its full width: 600 for the wide one, 150 for the
		// square.
		assertEquals(pictures[0].getName().equals("wide.png") ? 600 : 150, Width((ImageView) zoom.findViewById(R.id.imageView1)));
		zoom.findViewById(R.id.img_share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Object stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		assertNotNull(stream);
		zoom.findViewById(R.id.img_share).performClick();
		// A second share must offer the same uri, not a new media store entry.
		assertEquals(stream, ((Intent) shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void shareSaysSoWhenTheMediaStoreFails() {
		// Reuses the provider that returns the table uri and stores no picture.
		Robolectric.setupContentProvider(Activity_saveTest.UnwritableMediaStore.class, MediaStore.AUTHORITY);
		Open();
		Zoom(0).findViewById(R.id.img_share).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals("Image not shared", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteAsksThenRejectKeepsAndDoneRemovesAndReloads() {
		Open();
		// Position 1 is expected to be pictures[1], so the grid lists in listFiles order.
		Dialog zoom = Zoom(1);
		zoom.findViewById(R.id.img_delete).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.reject).performClick();
		assertFalse(ask.isShowing());
		// Reject leaves both files.
		assertTrue(pictures[0].exists() && pictures[1].exists());

		zoom.findViewById(R.id.img_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
		assertFalse(pictures[1].exists());
		assertTrue(pictures[0].exists());
		// After deleting, the screen restarts itself and finishes to reload the grid.
		assertEquals(FolderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		Open();
		// A screen built after the delete sees only one picture.
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void backPassesTheInterstitialAndFinishes() {
		Open();
		screen.onBackPressed();
		// Under Robolectric the interstitial passes straight through, so back finishes the screen.
		assertTrue(screen.isFinishing());
	}
}
