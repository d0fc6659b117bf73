/*
 * Runs CameraPreviewActivity with a Camera shadow whose takePicture hands the test's JPEG straight
 * to the JPEG callback. Each test first picks hard level 3, position 22, builds the screen and
 * calls surfaceCreated on the fake holder's callbacks, so the activity opens its camera. The tests
 * check which drawable each button shows, that the preview runs on that holder and that the camera
 * is released, and that capture joins the design and photo and then opens Activity_save.
 */
package com.talverel.dev.rangoli.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.talverel.dev.rangoli.design.exit.JVRHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraPreviewActivityTest.JpegCamera.class)
public class CameraPreviewActivityTest {

	/** The device's camera, handing over the test's JPEG where Robolectric's hands over none. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		/**
		 * Static, so each test sets it before triggering capture.
		 */
		static byte[] jpeg;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback jpegCallback) {
			// Passes a null camera, which is fine because the activity's handler doesn't read that
			// argument.
			jpegCallback.onPictureTaken(jpeg, null);
		}
	}

	CameraPreviewActivity screen;
	SurfaceHolder holder;

	@Before
	public void PickHardDesign23() {
		JVRHelper.select_level = 3;
		// Position 22 is the 23rd entry, so the expected drawables end in _23.
		JVRHelper.select_position = 22;
		screen = Robolectric.buildActivity(CameraPreviewActivity.class).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder fake = ((ShadowSurfaceView) Shadow.extract(
				screen.findViewById(R.id.surface_preview))).getFakeSurfaceHolder();
		// Calls the activity's SurfaceHolder.Callback as if the surface had been made.
		for (SurfaceHolder.Callback callback : fake.getCallbacks())
			callback.surfaceCreated(fake);
		holder = fake;
	}

	@Test
	public void showsTheChosenDesignsDotsLinesAndColour() {
		ImageView design = (ImageView) screen.findViewById(R.id.design_img);
		assertEquals(R.drawable.rangoli_dots_hard_23, shadowOf(design.getDrawable()).getCreatedFromResId());
		screen.findViewById(R.id.btn_line).performClick();
		assertEquals(R.drawable.rangoli_line_hard_23, shadowOf(design.getDrawable()).getCreatedFromResId());
		screen.findViewById(R.id.btn_color).performClick();
		assertEquals(R.drawable.rangoli_color_hard_23, shadowOf(design.getDrawable()).getCreatedFromResId());
		screen.findViewById(R.id.btn_dots).performClick();
		assertEquals(R.drawable.rangoli_dots_hard_23, shadowOf(design.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void previewRunsOnTheSurfaceAndTheCameraIsReleasedWhenItGoes() {
		// screen.camera is package-private, which is why this test lives in the same package.
		ShadowCamera camera = shadowOf(screen.camera);
		assertSame(holder, camera.getPreviewDisplay());
		assertTrue(camera.isPreviewing());
		// Destroying the surface must release the camera.
		screen.surfaceDestroyed(holder);
		assertTrue(camera.isReleased());
	}

	@Test
	public void captureLaysTheShownDesignOverThePhotoAndOpensTheSaveScreen() {
		Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// Quality 90 JPEG, so colours are checked with thresholds rather than exact values.
		photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		JpegCamera.jpeg = jpeg.toByteArray();

		// Picks colour first, so the capture must use the colour drawable rather than the initial
		// dots.
		screen.findViewById(R.id.btn_color).performClick();
		screen.findViewById(R.id.btn_capture).performClick();

		Bitmap captured = CameraPreviewActivity.captured_bit;
		// The result keeps the photo's 640 by 480 size.
		assertEquals(640, captured.getWidth());
		assertEquals(480, captured.getHeight());
		Bitmap design = BitmapFactory.decodeResource(screen.getResources(), R.drawable.rangoli_color_hard_23);
		int bottomCentre = design.getPixel(design.getWidth() / 2, design.getHeight() - 2);
		// The design's bottom-centre pixel, two rows above its bottom edge, appears at x 320, the
		// photo's centre column, on that same row. So the design sits horizontally centred on the
		// photo.
		assertEquals(bottomCentre, captured.getPixel(320, design.getHeight() - 2));
		int corner = captured.getPixel(10, 470);
		// A corner outside the design stays blue.
		assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 60);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Activity_save.class.getName(), next.getComponent().getClassName());
	}
}
