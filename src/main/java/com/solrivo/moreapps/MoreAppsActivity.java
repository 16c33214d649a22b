/*
 * Shows the promoted apps in a list screen. onCreate creates a MobileAppManager, calls fetchApps
 * and copies the result into an array that backs the adapter. Each row shows the thumbnail, name,
 * description and a button. The button and image carry their MobileApp as a tag, so
 * openOrDownloadApp can launch the app or open its store page. Because the array is copied once,
 * entries that a background download adds later do not appear on this screen.
 */
package com.solrivo.moreapps;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.devspark.robototextview.util.RobotoTextViewUtils;
import com.devspark.robototextview.util.RobotoTypefaceManager;

import java.util.List;

public class MoreAppsActivity extends ListActivity {
	private TextView titleView;
	private MobileAppManager manager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutResources.activity_moreapps);
		titleView = (TextView) findViewById(AppResources.IdResources.moreAppsTitle);		
		manager = new MobileAppManager(this);
		List<MobileApp> apps = manager.fetchApps();
		// Takes a snapshot: later changes to the manager's list do not reach the adapter.
		MobileApp[] appsArray = apps.toArray(new MobileApp[apps.size()]);
		AppListAdapter adapter = new AppListAdapter(this, AppResources.LayoutResources.list_item, appsArray);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}

	public void openOrDownloadApp(View view) {
		// The tag is the MobileApp set in getView on both the button and the image. Any view
		// passed here must carry one.
		MobileApp app = (MobileApp) view.getTag();
		manager.openOrInstall(app);
	}
	
	public class AppListAdapter extends ArrayAdapter<MobileApp> {
		int layoutResId;
		Context context;
		MobileApp apps[] = null;
		
		public AppListAdapter(Context context, int layoutResId, MobileApp[] apps) {
			super(context, layoutResId, apps);
			this.layoutResId = layoutResId;
			this.context = context;
			this.apps = apps;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates only when no recycled row is offered, and caches the child lookups in a
			// ViewHolder stored as the row's tag.
			if(convertView == null) {
				LayoutInflater inflater = ((Activity) context).getLayoutInflater();
				convertView = inflater.inflate(layoutResId, parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(AppResources.IdResources.appImage);
				holder.name = (TextView) convertView.findViewById(AppResources.IdResources.appName);
				holder.description = (TextView) convertView.findViewById(AppResources.IdResources.appDescription);
				holder.button = (Button) convertView.findViewById(AppResources.IdResources.runApp);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			MobileApp app = apps[position];
			// Reads the saved thumbnail, falling back to a download on this thread when none is
			// stored.
			Bitmap bitmap = manager.getAppImage(app);
			holder.image.setImageBitmap(bitmap);
			holder.name.setText(app.getName());
			holder.description.setText(app.getDescription());
			holder.button.setTag(app);
			holder.image.setTag(app);
			Typeface typeface = RobotoTypefaceManager.obtainTypeface(MoreAppsActivity.this, 8);
			RobotoTextViewUtils.setTypeface(holder.button, typeface);

			// Text, color and background are set in both branches because a recycled row still
			// shows the previous app's state.
			if (app.isInstalled()) {
				holder.button.setText(getString(AppResources.StringResources.appButtonInstalled));
				holder.name.setTextColor(getResources().getColor(AppResources.ColorResources.colorTitleDownloadedApp));
				holder.button.setBackgroundResource(AppResources.DrawableResources.btn_more_installed);
			 } else {
			    holder.button.setText(getString(AppResources.StringResources.appButtonGetIt));
			    holder.name.setTextColor(getResources().getColor(AppResources.ColorResources.colorTitleMoreApps));
			    holder.button.setBackgroundResource(AppResources.DrawableResources.btn_more_app);
			 }
			return convertView;
		}
		
		/**
		 * Holds one row's child views so each recycled row skips findViewById.
		 */
		class ViewHolder {
			ImageView image;
			TextView name;
			TextView description;
			Button button;
		}	
	}
}
