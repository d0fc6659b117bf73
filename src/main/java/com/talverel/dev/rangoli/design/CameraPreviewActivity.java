/*
 * Builds the design overlay screen from three image arrays (dots, line, colour) for the level in
 * JVRHelper.select_level and shows the select_position entry of one of them over a camera preview.
 * Three buttons switch between the arrays. The camera is opened in surfaceCreated and released in
 * surfaceDestroyed, so capture needs a live surface. onPictureTaken decodes the JPEG, joins it
 * with the image last shown through overlayIntoCentre, stores the result in captured_bit and opens
 * Activity_save.
 */
package com.talverel.dev.rangoli.design;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.talverel.dev.rangoli.design.exit.JVRHelper;

import java.io.IOException;

/**
 * Lays the design chosen by JVRHelper.select_level and select_position over the live camera
 * preview. Capture joins the design to the picture in captured_bit and opens Activity_save.
 */
public class CameraPreviewActivity extends Activity implements SurfaceHolder.Callback,
		Camera.PictureCallback {

	/**
	 * Static hand-off to Activity_save. Only onPictureTaken sets it.
	 */
	public static Bitmap captured_bit;
	Camera camera;
	ImageView design_img;
	/** Dots, line and colour images of the chosen level, in that order. */
	int[][] design_arrays;
	/**
	 * Resource id of the image now on screen. onPictureTaken reads it, so the capture uses the
	 * kind last picked.
	 */
	int shown_design;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_preview);
		((SurfaceView) findViewById(R.id.surface_preview)).getHolder().addCallback(this);
		design_img = (ImageView) findViewById(R.id.design_img);

		// Any level other than 1 or 2 falls through to the hard arrays.
		if (JVRHelper.select_level == 1)
			design_arrays = new int[][] { JVRHelper.r_easy_dots_img, JVRHelper.r_easy_line_img, JVRHelper.r_easy_color_img };
		else if (JVRHelper.select_level == 2)
			design_arrays = new int[][] { JVRHelper.r_medium_dots_img, JVRHelper.r_medium_line_img, JVRHelper.r_medium_color_img };
		else
			design_arrays = new int[][] { JVRHelper.r_hard_dots_img, JVRHelper.r_hard_line_img, JVRHelper.r_hard_color_img };

		// The dots image is shown first.
		ShowDesign(0);
		ShowOnClick(R.id.btn_dots, 0);
		ShowOnClick(R.id.btn_line, 1);
		ShowOnClick(R.id.btn_color, 2);

		findViewById(R.id.btn_capture).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes this activity as the JPEG callback only. The shutter and raw callbacks
				// are null.
				camera.takePicture(null, null, CameraPreviewActivity.this);
			}
		});
	}

	private void ShowDesign(int kind) {
		// select_position must lie within the chosen array, or this throws
		// ArrayIndexOutOfBoundsException.
		shown_design = design_arrays[kind][JVRHelper.select_position];
		design_img.setImageResource(shown_design);
	}

	private void ShowOnClick(int buttonId, final int kind) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowDesign(kind);
			}
		});
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
		captured_bit = Activity_save.BitmapHelper.overlayIntoCentre(photo,
				BitmapFactory.decodeResource(getResources(), shown_design));
		startActivity(new Intent(CameraPreviewActivity.this, Activity_save.class));
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Camera.open() opens the first back-facing camera.
		camera = Camera.open();
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		camera.startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the preview before release. The field is then cleared, so the next surfaceCreated
		// opens a fresh camera.
		camera.stopPreview();
		camera.release();
		camera = null;
	}
}
