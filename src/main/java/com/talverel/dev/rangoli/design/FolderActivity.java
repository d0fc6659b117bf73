/*
 * Lists the images in the DCIM/Camera/<folder_name> directory on external storage and shows them
 * in a grid, with a placeholder layout when none are found. Tapping a cell opens a dialog with the
 * full image and share and delete buttons; deleting removes the file and restarts the activity so
 * the grid is built again. FilePathStrings and FileNameStrings are filled once in onCreate in the
 * folder's listing order, and grid positions index into them. Back shows the interstitial if it
 * has loaded, and its close callback finishes the activity; otherwise back finishes at once.
 */
package com.talverel.dev.rangoli.design;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talverel.dev.rangoli.design.adapter.GridViewAdapter;

import java.io.File;

public class FolderActivity extends Activity {
	File file;
	/**
	 * Parallel arrays: index i holds the path and the name of the same file. Because they start
	 * empty, the adapter can be built even when storage is missing.
	 */
	private String[] FileNameStrings = new String[0];
	private String[] FilePathStrings = new String[0];
	private File[] listFile = new File[0];
	GridView gv;
	GridViewAdapter adapter;
	Animation push_animation;
	RelativeLayout ll_nofav;
	private InterstitialAd admob_interstitial;
	AdView admob_banner_view;
	AdRequest interstial_adRequest, banner_adRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderactivity);
		push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);
		LoadAd();
		
		ll_nofav = (RelativeLayout) findViewById(R.id.ll_nofav);
		try {

			// With no mounted storage, file stays null and the arrays stay empty, so the
			// placeholder is shown below.
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED))
				Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
						.show();
			else {
				Log.i("in else of sd card found", "else");
				file = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "/DCIM/Camera/"+getString(R.string.folder_name));
				// Creates the folder on the first visit; the isDirectory check below decides
				// whether listing goes ahead.
				file.mkdirs();

			}
			if (file != null && file.isDirectory()) {
				Log.i("in if of isdirectory", "if");
				listFile = file.listFiles();
				// A folder that can't be read lists as empty.
				if (listFile == null)
					listFile = new File[0];
				FilePathStrings = new String[listFile.length];
				FileNameStrings = new String[listFile.length];
				for (int i = 0; i < listFile.length; i++) {
					FilePathStrings[i] = listFile[i].getAbsolutePath();
					FileNameStrings[i] = listFile[i].getName();
				}
			}
			// Covers missing storage, a missing or unreadable folder and an empty folder alike.
			if (listFile.length == 0) {
				Log.i("empty", "asdfasdf");
				ShowNoFav();
			}
			gv = (GridView) findViewById(R.id.img_gridview);
			adapter = new GridViewAdapter(FolderActivity.this,
					FilePathStrings, FileNameStrings);

			gv.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Grid positions map straight to indexes in FilePathStrings, since the adapter was built
		// from those arrays.
		gv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				zoomImage(position);
			}
		});

	}

	

	/**
	 * Shows the file at position in a dialog. bmp is decoded once, then displayed and, on share,
	 * inserted into the media store.
	 */
	private void zoomImage(final int position) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setContentView(R.layout.image_zoomdialog);

		ImageView imageview = (ImageView) dialog.findViewById(R.id.imageView1);
		// Decoded at full resolution with no sampling; a file that cannot be decoded gives null.
		final Bitmap bmp = BitmapFactory.decodeFile(FilePathStrings[position]);
		imageview.setImageBitmap(bmp);

		dialog.show();

		ImageView share = (ImageView) dialog.findViewById(R.id.img_share);
		share.setOnClickListener(new View.OnClickListener() {
			// The gallery entry of the first share, reused so that later taps add no copies
			Uri uri;

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				if (uri == null)
					uri = getImageUri(getApplicationContext(), bmp);
				if (uri == null) {
					Toast.makeText(getApplicationContext(), "Image not shared",
							Toast.LENGTH_SHORT).show();
					return;
				}
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("image/jpeg");
				sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(sharingIntent,
						"Share image using"));
			}
		});

		ImageView delete = (ImageView) dialog.findViewById(R.id.img_delete);
		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				// This confirmation dialog appears over the zoom dialog, and its name hides the
				// outer one inside the handlers below, which reach that one as zoom.
				final Dialog zoom = dialog;
				final Dialog dialog = new Dialog(FolderActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_with_delete);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.show();
				TextView view = (TextView) dialog.findViewById(R.id.title);
				Button done = (Button) dialog.findViewById(R.id.done);
				Button Reject = (Button) dialog.findViewById(R.id.reject);

				done.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						v.startAnimation(push_animation);
						// The arrays are not changed here; the activity restarted below lists the
						// folder again.
						File file = new File(FilePathStrings[position]);
						file.delete();
						adapter.notifyDataSetChanged();
						gv.setAdapter(adapter);
						// Restart the activity so the grid reloads the folder
						Intent intent = getIntent();
						startActivity(intent);
						finish();
						// Both the confirmation dialog and the zoom dialog are dismissed as the
						// activity finishes.
						dialog.dismiss();
						zoom.dismiss();
					}
				});

				Reject.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						v.startAnimation(push_animation);
						dialog.dismiss();
					}
				});
			}
		});
	}

	/**
	 * Each call adds a new gallery entry titled Title, which is why the share listener keeps the
	 * first result.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		// insertImage gives null when the media store can't take the picture
		return path == null ? null : Uri.parse(path);
	}

	/**
	 * Depends on ll_nofav having been set in onCreate first.
	 */
	public void ShowNoFav() {
		ll_nofav.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Loads the banner found by R.id.banner_ad, so setContentView must run first. Then it starts
	 * loading the interstitial, whose close callback finishes this activity.
	 */
	private void LoadAd() {
		admob_banner_view = (AdView) findViewById(R.id.banner_ad);
		banner_adRequest = new AdRequest.Builder().build();
		admob_banner_view.loadAd(banner_adRequest);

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
		// A loaded ad is shown first and onAdClosed then finishes the activity; otherwise back
		// finishes at once.
		if (admob_interstitial.isLoaded())
			admob_interstitial.show();
		else
			finish();
	}
}
