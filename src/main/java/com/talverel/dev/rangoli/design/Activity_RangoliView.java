/*
 * Shows rangoli thumbnails in three grids (easy, medium, hard) and lets the user switch between
 * them with three tab images. A tap on a thumbnail stores the level and position in static fields
 * of JVRHelper, then opens CameraPreviewActivity. That screen opens either right away or, if an
 * interstitial ad is loaded, after the ad is closed. onCreate calls LoadAd before wiring any
 * listener, so admob_interstitial exists before Next_Camera_activity can use it. Three inner
 * adapters each read one JVRHelper thumbnail array and fill one grid.
 */
package com.talverel.dev.rangoli.design;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talverel.dev.rangoli.design.exit.JVRHelper;

public class Activity_RangoliView extends Activity {
	/**
	 * The tab listeners keep exactly one of these grids VISIBLE and set the other two to GONE.
	 */
	GridView grid_view_easy,grid_view_medium,grid_view_hard;
	AdView admob_banner_view;
	AdRequest banner_adRequest,interstial_adRequest;
	/**
	 * Created only in LoadAd and used without a null check in Next_Camera_activity, so LoadAd must
	 * run before any thumbnail tap.
	 */
	private InterstitialAd admob_interstitial;
	/**
	 * Marker images that are shown only beside the grid currently on display, each paired with its
	 * matching grid.
	 */
	ImageView r_easy,r_medium,r_hard;
	ImageView txt_easy,txt_medium,txt_hard;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rangoliview);
		// Runs after setContentView because LoadAd looks up the banner_ad view in the inflated
		// layout.
		LoadAd();
		
		grid_view_easy = (GridView) findViewById(R.id.grid_view_easy);
		grid_view_medium = (GridView) findViewById(R.id.grid_view_medium);
		grid_view_hard = (GridView) findViewById(R.id.grid_view_hard);
		
		// The screen starts on the easy grid. GONE, unlike INVISIBLE, means the hidden grids take
		// no layout space.
		grid_view_easy.setVisibility(View.VISIBLE);
		grid_view_medium.setVisibility(View.GONE);
		grid_view_hard.setVisibility(View.GONE);
		
		txt_easy = (ImageView) findViewById(R.id.txt_easy);
		txt_medium = (ImageView) findViewById(R.id.txt_medium);
		txt_hard = (ImageView) findViewById(R.id.txt_hard);
		
		r_easy = (ImageView)findViewById(R.id.r_easy);
		r_medium = (ImageView)findViewById(R.id.r_medium);
		r_hard = (ImageView)findViewById(R.id.r_hard);
		
		r_easy.setVisibility(View.VISIBLE);
		r_medium.setVisibility(View.GONE);
		r_hard.setVisibility(View.GONE);
		// Each tab listener sets all six visibilities, so the result does not depend on which tab
		// was showing before the tap.
		txt_easy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				grid_view_easy.setVisibility(View.VISIBLE);
				grid_view_medium.setVisibility(View.GONE);
				grid_view_hard.setVisibility(View.GONE);
				
				r_easy.setVisibility(View.VISIBLE);
				r_medium.setVisibility(View.GONE);
				r_hard.setVisibility(View.GONE);
			}
		});
		
		txt_medium.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				grid_view_easy.setVisibility(View.GONE);
				grid_view_medium.setVisibility(View.VISIBLE);
				grid_view_hard.setVisibility(View.GONE);
				
				r_easy.setVisibility(View.GONE);
				r_medium.setVisibility(View.VISIBLE);
				r_hard.setVisibility(View.GONE);
			}
		});
		

		txt_hard.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				grid_view_easy.setVisibility(View.GONE);
				grid_view_medium.setVisibility(View.GONE);
				grid_view_hard.setVisibility(View.VISIBLE);
				
				r_easy.setVisibility(View.GONE);
				r_medium.setVisibility(View.GONE);
				r_hard.setVisibility(View.VISIBLE);
			}
		});
		
		
		// The "grid" mode string makes getView take its first branch.
		grid_view_easy.setAdapter(new ImageAdapter_Easy(this,"grid"));
		grid_view_easy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// The level (1 easy, 2 medium, 3 hard) and the tapped index are passed through
				// static JVRHelper fields, not Intent extras. They must be set before navigation.
				// For example, a tap on the third medium thumbnail stores level 2 and position 2.
				JVRHelper.select_level = 1;
				JVRHelper.select_position = position;
				Next_Camera_activity();
				
			}
		});

		grid_view_medium.setAdapter(new ImageAdapter_Medium(this,"grid"));
		grid_view_medium.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				JVRHelper.select_level = 2;
				JVRHelper.select_position = position;
				Next_Camera_activity();
				
			}
		});
		
		grid_view_hard.setAdapter(new ImageAdapter_Hard(this,"grid"));
		grid_view_hard.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				JVRHelper.select_level = 3;
				JVRHelper.select_position = position;
				Next_Camera_activity();
				
			}
		});
	}
	
	// Shows the interstitial if ready; the camera screen then opens when it is closed.
	protected void Next_Camera_activity() {
		// When the ad is shown, navigation is deferred to onAdClosed in LoadAd's listener.
		// Otherwise the camera screen is started here directly.
		if(admob_interstitial.isLoaded()){
			admob_interstitial.show();
		}else{
			Intent i = new Intent(getApplicationContext(), CameraPreviewActivity.class);
			// CLEAR_TOP brings an existing CameraPreviewActivity in this task to the front and
			// removes the activities above it, instead of stacking another copy.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(i);
		}
	}

	/**
	 * Loads the banner and requests one interstitial. In this class, loadAd on the interstitial is
	 * called only here.
	 */
	private void LoadAd() {
		// AdMob
				admob_banner_view = (AdView) findViewById(R.id.banner_ad);
				banner_adRequest =new AdRequest.Builder().build();
				admob_banner_view.loadAd(banner_adRequest);
				
		 
			// AdMob interstitial

				admob_interstitial = new InterstitialAd(this);
				admob_interstitial.setAdUnitId(getApplicationContext()
				.getString(R.string.admob_interstial_ad_unit));
				interstial_adRequest = new AdRequest.Builder().build();
				admob_interstitial.loadAd(interstial_adRequest);

		// The listener is attached after loadAd is called. Its callbacks only log, except
		// onAdClosed, which carries out the navigation.
		admob_interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				Log.e("Ad mob", "Ad loading...");
			}

			public void onAdFailedToLoad(int errorCode) {
				Log.e("Ad mob", "Ad Failed to Load...");
			}

			public void onAdClosed() {
				// Uses the same Intent and flag as the direct path in Next_Camera_activity, so
				// both routes reach the camera screen the same way.
				Intent i = new Intent(getApplicationContext(), CameraPreviewActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(i);

			}

			public void onAdOpened() {
				super.onAdOpened();
				Log.e("AdMob::", "Admob ad Opened...");
			}

			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Log.e("AdMob::", "Admob left application...");

			}
			});
		}

	
	/**
	 * Serves the easy thumbnails. Each item is an int drawable resource id from
	 * JVRHelper.m_easy_thumd.
	 */
	public class ImageAdapter_Easy extends BaseAdapter {
		private Context mContext;
		private LayoutInflater inflater = null;
		private String mode = "";

		public ImageAdapter_Easy(Context c, String mode) {
			mContext = c;
			inflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.mode = mode;
		}

		public int getCount() {
			// The grid shows positions 0 to length-1 of this array, and those positions are what
			// the click listener stores in select_position.
			return JVRHelper.m_easy_thumd.length;
		}

		public Object getItem(int position) {
			return JVRHelper.m_easy_thumd[position];
		}

		public long getItemId(int position) {
			// Every item reports id 0. The click listeners rely on position, never on this id.
			return 0;
		}
		public View getView(int position, View view, ViewGroup parent) {

			// The "grid" and "gallery" branches do the same work, and the activity only ever
			// passes "grid".
			if (mode.equalsIgnoreCase("grid")) {
				// A recycled cell from the GridView is reused, and the layout is inflated only
				// when none is offered.
				if (view == null) {

					view = inflater.inflate(R.layout.eachimg, null);
				}
				
				ImageView iv = (ImageView) view.findViewById(R.id.imageView);
				// The image is set on every call, so a recycled cell shows the image for its new
				// position.
				iv.setImageResource(JVRHelper.m_easy_thumd[position]);
			} else if (mode.equalsIgnoreCase("gallery")) {

				if (view == null) {

					view = inflater.inflate(R.layout.eachimg, null);
				}
				
				ImageView iv = (ImageView) view.findViewById(R.id.imageView);
				iv.setImageResource(JVRHelper.m_easy_thumd[position]);
			}

			
			return view;
		}

	}

	
	
	/**
	 * Same structure as ImageAdapter_Easy, but it reads the medium thumbnail array.
	 */
	public class ImageAdapter_Medium extends BaseAdapter {
		private Context mContext;
		private LayoutInflater inflater = null;
		private String mode = "";

		public ImageAdapter_Medium(Context c, String mode) {
			mContext = c;
			inflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.mode = mode;
		}

		public int getCount() {
			// The number of medium thumbnails sets how many cells the medium grid shows.
			return JVRHelper.m_medium_thumd.length;
		}

		public Object getItem(int position) {
			return JVRHelper.m_medium_thumd[position];
		}

		public long getItemId(int position) {
			return 0;
		}
		public View getView(int position, View view, ViewGroup parent) {

			if (mode.equalsIgnoreCase("grid")) {
				if (view == null) {

					view = inflater.inflate(R.layout.eachimg, null);
				}
				
				// The image is reset on each call, so a recycled cell never keeps the thumbnail
				// from its previous position.
				ImageView iv = (ImageView) view.findViewById(R.id.imageView);
				iv.setImageResource(JVRHelper.m_medium_thumd[position]);
			} else if (mode.equalsIgnoreCase("gallery")) {

				if (view == null) {

					view = inflater.inflate(R.layout.eachimg, null);
				}
				
				ImageView iv = (ImageView) view.findViewById(R.id.imageView);
				iv.setImageResource(JVRHelper.m_medium_thumd[position]);
			}

			
			return view;
		}

	}
	
	/**
	 * Same structure as the other two adapters, but it reads the hard thumbnail array.
	 */
	public class ImageAdapter_Hard extends BaseAdapter {
		private Context mContext;
		private LayoutInflater inflater = null;
		private String mode = "";

		public ImageAdapter_Hard(Context c, String mode) {
			mContext = c;
			inflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.mode = mode;
		}

		public int getCount() {
			// The number of hard thumbnails sets the range of positions the hard grid's click
			// listener can store.
			return JVRHelper.m_hard_thumd.length;
		}

		public Object getItem(int position) {
			return JVRHelper.m_hard_thumd[position];
		}

		public long getItemId(int position) {
			return 0;
		}
		public View getView(int position, View view, ViewGroup parent) {

			if (mode.equalsIgnoreCase("grid")) {
				if (view == null) {

					view = inflater.inflate(R.layout.eachimg, null);
				}
				
				ImageView iv = (ImageView) view.findViewById(R.id.imageView);
				// The image is set after the possible inflation, so both new and recycled cells
				// get the drawable for this position.
				iv.setImageResource(JVRHelper.m_hard_thumd[position]);
			} else if (mode.equalsIgnoreCase("gallery")) {

				if (view == null) {

					view = inflater.inflate(R.layout.eachimg, null);
				}
				
				ImageView iv = (ImageView) view.findViewById(R.id.imageView);
				iv.setImageResource(JVRHelper.m_hard_thumd[position]);
			}

			
			return view;
		}

	}
}
