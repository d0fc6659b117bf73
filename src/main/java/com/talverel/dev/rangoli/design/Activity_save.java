/*
 * Shows a captured picture inside the child_rel layout and lets the user save it, share it, browse
 * saved images or go home. Saving renders child_rel through its drawing cache and writes a PNG,
 * named by a random UUID, into DCIM/Camera/<folder_name> on external storage, then asks the media
 * scanner to index it. The saved flag records a save made from the save dialog. While it is false,
 * the folder and home buttons offer to leave as is or to save first. Leaving for home goes through
 * HomeScreen, which shows the interstitial if it has loaded and lets the ad's close callback start
 * HomeActivity.
 */
package com.talverel.dev.rangoli.design;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Activity_save extends Activity {

	ImageView save_but, frame_img, folder, share, more, home;
	Button share_but;
	WallpaperManager wallpaperManager;
	Typeface typeface;
	/**
	 * Latest rendering of child_rel taken from its drawing cache; every save and share tap
	 * captures it again.
	 */
	Bitmap cpture_bmp;
	/**
	 * UUID-based base name for the next saved PNG; SaveImage builds the file name from this field,
	 * so callers set it just before each call.
	 */
	String fieName;
	/**
	 * Set true only by the save dialog's confirm button; while false, the folder and home buttons
	 * ask whether to save first.
	 */
	Boolean saved = false;
	File isfile;
	File myFolder;
	int quality = 100;
	File file;
	Animation push_animation;
	private InterstitialAd admob_interstitial;
	RelativeLayout child;
	AdView admob_banner_view;
	AdRequest interstial_adRequest, banner_adRequest;
	/**
	 * Media store entry made by the first successful share; it stays null until then.
	 */
	Uri uri;
	ImageView picher_img;
	/**
	 * Save directory path, rebuilt from the external storage root on every SaveImage call.
	 */
	String SCREENSHOTS_LOCATIONS;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save);
		push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);
		// The interstitial is requested here so it may be ready by the time HomeScreen or the home
		// dialog checks isLoaded.
		LoadAd();
		// Hidden folder at a fixed path; if it is missing and mkdir fails, onCreate throws and the
		// activity does not start. Saved images go to the DCIM directory chosen in SaveImage, not
		// here.
		myFolder = new File("/sdcard/.Set Wallpaper");

		if (myFolder.exists()) {
			Log.d("", "FOLDER EXISTS");
		} else if (!myFolder.mkdir()) {
			throw new RuntimeException("File Error in writing new folder");
		}
		typeface = Typeface.createFromAsset(getAssets(), "arial.ttf");
		child = (RelativeLayout) findViewById(R.id.child_rel);
		frame_img = (ImageView) findViewById(R.id.frame_img);
		// Shows the bitmap held in CameraPreviewActivity.captured_bit inside child_rel, so saved
		// and shared captures contain it.
		frame_img.setImageBitmap(CameraPreviewActivity.captured_bit);

		save_but = (ImageView) findViewById(R.id.save_but);
		save_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				v.startAnimation(push_animation);
				final Dialog dialog = new Dialog(Activity_save.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_with_save);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.show();
				TextView msg = (TextView) dialog.findViewById(R.id.title);
				Button done = (Button) dialog.findViewById(R.id.done);
				Button Reject = (Button) dialog.findViewById(R.id.reject);
				msg.setTypeface(typeface);

				done.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Enabling the drawing cache makes getDrawingCache return the view's
						// current rendering, which is the image that gets saved.
						View rootView = findViewById(R.id.child_rel);
						rootView.setDrawingCacheEnabled(true);
						cpture_bmp = rootView.getDrawingCache();
						fieName = UUID.randomUUID().toString();
						// SaveImage has already shown a toast on failure; returning here keeps the
						// dialog open and saved false, so the user can try again.
						if (!SaveImage(fieName, 50, cpture_bmp))
							return;
						Toast.makeText(getApplicationContext(),
								"Image saved", Toast.LENGTH_SHORT).show();
						saved = true;
						dialog.dismiss();
					}
				});

				Reject.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});

		folder = (ImageView) findViewById(R.id.img_folder);
		folder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				// Without a prior save the dialog offers three choices: yes leaves for the folder
				// screen unsaved, no saves first and then leaves, cancel stays here.
				if (!saved) {
					final Dialog dialog = new Dialog(Activity_save.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_with_cancle);
					dialog.getWindow()
							.setBackgroundDrawable(
									new ColorDrawable(
											android.graphics.Color.TRANSPARENT));
					dialog.show();
					TextView msg = (TextView) dialog.findViewById(R.id.title1);
					Button yes = (Button) dialog.findViewById(R.id.yes1);
					Button No = (Button) dialog.findViewById(R.id.no1);
					Button Cancle = (Button) dialog.findViewById(R.id.cancle1);
					msg.setTypeface(typeface);

					yes.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							FolderScreen();
						}
					});

					No.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							View rootView = findViewById(R.id.child_rel);
							rootView.setDrawingCacheEnabled(true);
							cpture_bmp = rootView.getDrawingCache();
							fieName = UUID.randomUUID().toString();
							// A failed save keeps the user on this screen instead of leaving with
							// nothing written.
							if (!SaveImage(fieName, 50, cpture_bmp))
								return;
							Toast.makeText(getApplicationContext(),
									"Image saved", Toast.LENGTH_SHORT).show();
							FolderScreen();
						}
					});

					Cancle.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				} else
					FolderScreen();
			}
		});

		share = (ImageView) findViewById(R.id.img_share);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				View rootView = findViewById(R.id.child_rel);
				rootView.setDrawingCacheEnabled(true);
				cpture_bmp = rootView.getDrawingCache();
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("image/jpeg");
				// The first share inserts a new entry into the media store, and the shared stream
				// points at that entry rather than at a file in the save folder. Later shares
				// reuse it.
				if (uri == null)
					uri = getImageUri(getApplicationContext(), cpture_bmp);
				if (uri == null) {
					Toast.makeText(getApplicationContext(), "Image not shared",
							Toast.LENGTH_SHORT).show();
					return;
				}
				sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(sharingIntent,
						"Share image using"));
			}
		});

		home = (ImageView) findViewById(R.id.img_home);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				if (!saved) {
					final Dialog dialog = new Dialog(Activity_save.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_with_cancle);
					dialog.getWindow()
							.setBackgroundDrawable(
									new ColorDrawable(
											android.graphics.Color.TRANSPARENT));
					dialog.show();
					TextView msg = (TextView) dialog.findViewById(R.id.title1);
					Button yes = (Button) dialog.findViewById(R.id.yes1);
					Button No = (Button) dialog.findViewById(R.id.no1);
					Button Cancle = (Button) dialog.findViewById(R.id.cancle1);
					msg.setTypeface(typeface);

					yes.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Same choice as HomeScreen: a loaded ad is shown and its onAdClosed
							// callback starts HomeActivity; otherwise HomeScreen navigates
							// directly.
							if (admob_interstitial.isLoaded())
								admob_interstitial.show();
							else
								HomeScreen();
						}
					});

					No.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							View rootView = findViewById(R.id.child_rel);
							rootView.setDrawingCacheEnabled(true);
							cpture_bmp = rootView.getDrawingCache();
							fieName = UUID.randomUUID().toString();
							if (!SaveImage(fieName, 50, cpture_bmp))
								return;
							Toast.makeText(getApplicationContext(),
									"Image saved", Toast.LENGTH_SHORT).show();
							HomeScreen();
						}
					});

					Cancle.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				} else
					HomeScreen();
			}
		});

	}

	/**
	 * Opens the gallery of saved images and finishes this activity, so going back from there does
	 * not return to this screen.
	 */
	protected void FolderScreen() {
		Intent i = new Intent(Activity_save.this, FolderActivity.class);
		startActivity(i);
		finish();
	}

	/**
	 * Decodes a file scaled down toward the requested size in two passes: the first reads only the
	 * dimensions into options, the second decodes the pixels with the computed sample size.
	 */
	public static Bitmap decodeFile(File f, int requiredWidth,
			int requiredHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, requiredWidth,
				requiredHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(f.getPath(), options);

	}

	/**
	 * Returns 1 when the image fits within both limits, else the smaller of the rounded height and
	 * width ratios. For a 2000x1000 image and a 500x500 request, heightRatio is round(1000/500)=2
	 * and widthRatio is round(2000/500)=4, so 2 is chosen.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options,
			int requiredWidth, int requiredHeight) {

		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > requiredHeight || width > requiredWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height
					/ (float) requiredHeight);
			final int widthRatio = Math.round((float) width
					/ (float) requiredWidth);

			// Choose the smaller ratio as inSampleSize value
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;

	}

	/**
	 * Each call adds a new gallery entry titled Title, so the share listener keeps the first
	 * result and reuses it.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		// insertImage gives null when the media store can't take the picture
		return path == null ? null : Uri.parse(path);
	}

	// Captures the current drawing of child_rel and writes it under fieName. When the file can't
	// be written it tells the user and returns false.
	private boolean SaveImage(String fileName, int quality, Bitmap bitmap)

	{
		// Rebuilt on each call from the external storage root; the directory is created below when
		// it is absent.
		SCREENSHOTS_LOCATIONS = Environment.getExternalStorageDirectory()
				.toString() + "/DCIM/Camera/" + getString(R.string.folder_name);
		RelativeLayout view = (RelativeLayout) findViewById(R.id.child_rel);
		view.setDrawingCacheEnabled(true);
		// The image written is this fresh capture of child_rel, stored in cpture_bmp.
		cpture_bmp = view.getDrawingCache();
		FileOutputStream fo = null;
		File sddir = null;
		try {
			sddir = new File(SCREENSHOTS_LOCATIONS);

			if (!sddir.exists()) {
				sddir.mkdirs();
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// The name comes from the fieName field, which callers set to a new UUID just before
			// the call, so each save gets a new file.
			File f = new File(SCREENSHOTS_LOCATIONS, fieName + ".png");
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);

			f.createNewFile();
			// Opened in append mode on a file that was just created under a fresh name, so the PNG
			// bytes land in an empty file.
			fo = new FileOutputStream(f, true);
			// PNG is lossless, so the quality value does not change the output; the whole image is
			// encoded into memory before the single write.
			cpture_bmp.compress(Bitmap.CompressFormat.PNG, quality, bytes);
			fo.write(bytes.toByteArray());
			fo.close();
			// Asks the media scanner to index the new file so gallery apps can list it.
			sendBroadcast(mediaScanIntent);
			// The finally block still runs before this value is returned.
			return true;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fo != null)
					fo.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached only after an IOException, FileNotFoundException included, in the try block.
		Toast.makeText(getApplicationContext(), "Image not saved",
				Toast.LENGTH_SHORT).show();
		return false;
	}

	/**
	 * Creates the interstitial and starts loading it. Its listener's onAdClosed opens HomeActivity
	 * with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity, which completes the move that
	 * HomeScreen hands off to the ad.
	 */
	private void LoadAd() {
		admob_interstitial = new InterstitialAd(this);
		admob_interstitial.setAdUnitId(getApplicationContext().getString(
				R.string.admob_interstial_ad_unit));
		interstial_adRequest = new AdRequest.Builder().build();
		admob_interstitial.loadAd(interstial_adRequest);
		admob_interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("Ad mob", "Ad loading...");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("Ad mob", "Ad Failed to Load...");
			}

			@Override
			public void onAdClosed() {
				Intent i = new Intent(Activity_save.this, HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.e("AdMob::", "Admob ad Opened...");
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Log.e("AdMob::", "Admob left application...");

			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back is routed through HomeScreen, so it may show the interstitial before going home.
		HomeScreen();
	}

	/**
	 * Leaves for HomeActivity. If the interstitial is loaded it is shown, and the move happens in
	 * onAdClosed; otherwise HomeActivity is started here with FLAG_ACTIVITY_CLEAR_TOP and this
	 * activity finishes.
	 */
	protected void HomeScreen() {
		if (admob_interstitial.isLoaded())
			admob_interstitial.show();
		else {
			Intent i = new Intent(Activity_save.this, HomeActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		}
	}

	/**
	 * Bitmap utilities that need no activity state.
	 */
	public static class BitmapHelper {

		/**
		 * Returns a new bitmap with bmp1's size and config: bmp1 is drawn unchanged, then bmp2 is
		 * centred horizontally along the top edge. With bmp1 800 wide and bmp2 200 wide, the left
		 * edge is 800/2 - 200/2 = 300; integer division drops odd halves.
		 */
		public static Bitmap overlayIntoCentre(Bitmap bmp1, Bitmap bmp2) {
			Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(),
					bmp1.getHeight(), bmp1.getConfig());

			Canvas canvas = new Canvas(bmOverlay);
			canvas.drawBitmap(bmp1, new Matrix(), null);

			canvas.drawBitmap(bmp2, bmp1.getWidth() / 2 - bmp2.getWidth() / 2,
					0, null);

			return bmOverlay;
		}

		public static Bitmap createNewBitmap(int width, int height) {
			// ARGB_8888 stores four bytes per pixel, so a 1000x1000 bitmap takes about 4 MB.
			return Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);

		}
	}
}
