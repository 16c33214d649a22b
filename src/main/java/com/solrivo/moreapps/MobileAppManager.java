/*
 * Builds the list of other apps to promote and acts on a user's choice.
 * downloadAppListWithListener first clears stale data, then uses the cached list from AppStorage
 * if it is non-empty. Otherwise, when a network is up, it starts AppDownloader. That background
 * task fetches the JSON, downloads and saves each thumbnail, drops blocked packages and the host
 * app, and appends to the shared apps field. onPostExecute saves the list and notifies the
 * listener. The static downloader lets only one download run at a time across all manager
 * instances.
 */
package com.solrivo.moreapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileAppManager {
	private String appListUrl = "http://apps-host.example/apps.json";
	private List<MobileApp> apps = new ArrayList<MobileApp>();
	private Set<String> blockedPackages;
	private Context context;
	private HttpHelper http;
	private AppStorage storage;
	private DownloadListener listener;
	/**
	 * Static so that a new manager sees a download started by another one and does not start a
	 * second.
	 */
	public static AppDownloader downloader;
	private String language="en";
	private int expirationDays;
		
	public MobileAppManager(Context context) {
		this.context = context;
		this.storage = AppStorage.getInstance(context);
		this.http = new HttpHelper();
		this.language = Locale.getDefault().getLanguage();
		try {
			// Reads the "moreAppsExpirationDays" string resource. For example, "7" gives 7 days,
			// while a missing resource or a non-number such as "abc" gives 10.
			expirationDays = Integer.valueOf(getStringResource("moreAppsExpirationDays", "10"));
		} catch (NumberFormatException e) {
			expirationDays = 10;
		}
	}

	private String getStringResource(String name, String defaultValue) {
		String packageName = context.getPackageName();
		Resources res = context.getResources();
		// getIdentifier returns 0 when no string resource has this name, which selects the
		// default.
		int id = res.getIdentifier(name, "string", packageName);
		return id != 0 ? context.getString(id) : defaultValue;
	}
	
	private void updateInstalledFlags() {
		PackageManager pm = context.getPackageManager();
		for(MobileApp app : apps) {
			try {
				// Only the lookup's success matters: NameNotFoundException means the package is
				// not installed.
				pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
				app.setInstalled(true);
			} catch(PackageManager.NameNotFoundException e) {
				app.setInstalled(false);
			}
		}
	}
	
	/**
	 * Prefers the saved thumbnail and falls back to downloading on the calling thread. A
	 * downloaded image is not saved here, and the result is null when both sources fail.
	 */
	public Bitmap getAppImage(MobileApp app) {
		Bitmap bitmap = storage.getThumbnail(app.getPackageName());
		if (bitmap == null) {
			try {
				bitmap = http.downloadBitmap(app.getImage());
			} catch (Exception e) {
				Log.e("MobileAppManager", e.getMessage(), e);
			}
		}
		return bitmap;
	}
	
	public void downloadAppList() {
    	Log.d("MobileAppManager", "downloadAppList START without");
		downloadAppListWithListener(null);
	}

	public void downloadAppListWithListener(MobileAppManager.DownloadListener listener) {
    	// A task that is PENDING or RUNNING blocks a new start, and only a FINISHED one is
    	// replaced.
    	if (downloader != null && downloader.getStatus() != AsyncTask.Status.FINISHED) {
    		Log.d("MobileAppManager", "downloadAppList is still RUNNING!");
    		return;
    	}
		boolean expired = storage.isDataExpired(expirationDays);
		if (expired) {
			// clearApps leaves an empty list in place, so hasSavedApps below stays true but the
			// size check fails, and a fresh download follows.
			storage.clearApps();
		}
    	Log.d("MobileAppManager", "downloadAppList START with Listener");
		this.listener = listener;
		if (storage.hasSavedApps()) {
			apps = storage.getApps();
			// With a non-empty cache the method returns here, and the stored listener is not
			// called.
			if (apps.size() > 0) {
				Log.d("MobileAppManager", "Mobile Aps already stored: " + apps.size());
				return;
			}
		}
		// Without a network nothing is started, and apps keeps its current contents.
		if (http.isNetworkAvailable(context)) {
			downloader = new AppDownloader();
        	Log.d("MobileAppManager", "appDownloader.execute()");
			// Returns at once, and the list is filled later on the background thread.
			downloader.execute();
		}
	}
	
	public int getAppCount() {
		return storage.getAppCount();
	}
	
	public void launchApp(MobileApp app) {
		Intent launcher = null;
		PackageManager pm = context.getPackageManager();
		launcher = pm.getLaunchIntentForPackage(app.getPackageName());
		// An app with no launcher, or one removed since the list was built, opens its store page.
		if (launcher != null) {
			context.startActivity(launcher);
		} else {
			openInStore(app);
		}
	}
	
	public List<MobileApp> fetchApps() {
		// downloadAppList can return before the download ends. The list returned is then the same
		// object the background task appends to later, and only the entries present now get
		// installed flags.
		downloadAppList();
		updateInstalledFlags();
		return apps;
	}
	
	public void openInStore(MobileApp app) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
			context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
			context.startActivity(intent);
		}
	}
	
	public void openOrInstall(MobileApp app) {
		// Depends on the flag set by updateInstalledFlags, and launchApp itself still falls back
		// to the store page.
		if (app.isInstalled()) {
			launchApp(app);				
		} else {			
			openInStore(app);				
		}
	}

	/**
	 * Runs the download away from the UI thread and hands the result back in onPostExecute, which
	 * runs on the UI thread.
	 */
	private class AppDownloader extends AsyncTask<Void, Boolean, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("MobileAppManager", "JASON download start");
        }

		@Override
		protected Void doInBackground(Void... urls) {
			// Re-reads the URL resource on each run, keeping the field's current value when no
			// "moreAppsUrl" resource exists.
			appListUrl = getStringResource("moreAppsUrl", appListUrl);
			String blockedPackagesDef = getStringResource("moreAppsBlockedPackages", "");
			// Splits on commas without trimming. "a.b, c.d" yields "a.b" and " c.d", so the second
			// entry will not match "c.d". An empty definition yields a set holding only "".
			blockedPackages = new HashSet<String>(Arrays.asList(blockedPackagesDef.split(",")));
			String json = http.request(appListUrl, HttpHelper.METHOD_GET);
			Log.d("MobileAppManager", "Response:" + json);
			if(json != null) {
				try {
					JSONObject jsonRoot = new JSONObject(json);
					// A missing "apps" array or any missing key throws JSONException, which ends
					// the loop; apps added before that point stay in the list.
					JSONArray jsonApps = jsonRoot.getJSONArray("apps");
					int count = jsonApps.length();
					for (int i = 0; i < count; i++) {
						JSONObject jsonApp = jsonApps.getJSONObject(i);
						MobileApp app = new MobileApp();
						app.setPackageName(jsonApp.getString("package"));
						app.setName(jsonApp.getString("name"));
						app.setDescription(jsonApp.getString("description"));
						app.setImage(jsonApp.getString("image"));
						try {
							// A null bitmap makes bitmap.toString() throw, so an undecodable image
							// also skips the app. The thumbnail is saved before the block check,
							// so blocked apps still get their thumbnail file.
							Bitmap bitmap = http.downloadBitmap(app.getImage());
							Log.d("MobileAppManager", "Bitmap: " + bitmap.toString());
							storage.saveThumbnail(app.getPackageName(), bitmap);
						} catch(Exception e) {
							Log.e("MobileAppManager", "ImageUrl not working: " + app.getImage(), e);
							// Apps without a working image are skipped
							continue;
						}
						if (!blockedPackages.contains(app.getPackageName())) {
							// Keeps the host app out of its own list.
							if (!context.getPackageName().equals(app.getPackageName())) {
								apps.add(app);
							}
						}
					}
				} catch (JSONException e) {
					Log.e("MobileAppManager", "JSON file error: " + e.getMessage(), e);
				}
			} else {
				Log.e("MobileAppManager", "Couldn't get any data from the url: " + appListUrl);
			}
			return null;
		}
		
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Saves only a non-empty list, so a failed download leaves the stored data alone.
            // setApps also refreshes the expiry timestamp.
            if (apps.size() > 0) {
    			storage.setApps(apps);
            }
            if (listener != null) {
    			// The count is the size of the whole shared list, including entries present before
    			// this download.
    			listener.onDownloadFinished(apps.size());
            }
            Log.d("MobileAppManager", "JASON download finished");
        }
	}
	
	/**
	 * Called on the UI thread once a started download finishes, with the number of apps in the
	 * list.
	 */
	public interface DownloadListener {
		void onDownloadFinished(int count);
	}
	
}
