/*
 * Drives Activity_RangoliView under Robolectric. One test checks that each level tab shows only
 * its own grid and marker, that each grid's last cell shows that level's last thumbnail, and that
 * the grids hold 25, 25 and 23 cells. The other test checks that picking a cell stores the level
 * and position in JVRHelper and starts CameraPreviewActivity.
 */
package com.talverel.dev.rangoli.design;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.talverel.dev.rangoli.design.exit.JVRHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Activity_RangoliViewTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a freshly built screen.
	 */
	Activity_RangoliView screen = Robolectric.buildActivity(Activity_RangoliView.class).setup().get();

	@Test
	public void eachTabShowsOnlyItsGridAndMarker() {
		// The four arrays run in parallel in hard, medium, easy order, so one index picks a tab,
		// its grid, its marker and its thumbnails.
		int[] tabs = { R.id.txt_hard, R.id.txt_medium, R.id.txt_easy };
		int[] grids = { R.id.grid_view_hard, R.id.grid_view_medium, R.id.grid_view_easy };
		int[] markers = { R.id.r_hard, R.id.r_medium, R.id.r_easy };
		int[][] thumbnails = { JVRHelper.m_hard_thumd, JVRHelper.m_medium_thumd, JVRHelper.m_easy_thumd };
		// Before any click, the easy grid is the one showing.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.grid_view_easy).getVisibility());
		for (int tab = 0; tab < tabs.length; tab++) {
			screen.findViewById(tabs[tab]).performClick();
			for (int other = 0; other < tabs.length; other++) {
				int shown = other == tab ? View.VISIBLE : View.GONE;
				assertEquals(shown, screen.findViewById(grids[other]).getVisibility());
				assertEquals(shown, screen.findViewById(markers[other]).getVisibility());
			}
			GridView grid = (GridView) screen.findViewById(grids[tab]);
			// Building the last cell checks that the adapter maps positions to thumbnails through
			// to the end of the array.
			int last = thumbnails[tab].length - 1;
			ImageView cell = (ImageView) grid.getAdapter().getView(last, null, grid).findViewById(R.id.imageView);
			assertEquals(thumbnails[tab][last], shadowOf(cell.getDrawable()).getCreatedFromResId());
		}
		assertEquals(25, ((GridView) screen.findViewById(R.id.grid_view_easy)).getAdapter().getCount());
		assertEquals(25, ((GridView) screen.findViewById(R.id.grid_view_medium)).getAdapter().getCount());
		assertEquals(23, ((GridView) screen.findViewById(R.id.grid_view_hard)).getAdapter().getCount());
	}

	@Test
	public void pickingADesignSetsLevelAndPositionThenOpensTheCamera() {
		Pick(R.id.grid_view_medium, 4);
		// Medium maps to level 2. The grid position is stored unchanged.
		assertEquals(2, JVRHelper.select_level);
		assertEquals(4, JVRHelper.select_position);
		assertEquals(CameraPreviewActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// The interstitial has been shown once; the next pick opens the camera at once.
		Pick(R.id.grid_view_hard, 22);
		assertEquals(3, JVRHelper.select_level);
		assertEquals(22, JVRHelper.select_position);
		assertEquals(CameraPreviewActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		Pick(R.id.grid_view_easy, 0);
		assertEquals(1, JVRHelper.select_level);
	}

	private void Pick(int gridId, int position) {
		GridView grid = (GridView) screen.findViewById(gridId);
		// A null view and id 0 are enough, because the assertions depend only on the position
		// reaching the grid's item click listener.
		grid.performItemClick(null, position, 0);
	}
}
