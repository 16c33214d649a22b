/*
 * Stores the downloaded app list and its thumbnails on the device. The list is Java-serialized,
 * Base64-encoded and written to the default SharedPreferences under "Apps". A millisecond
 * timestamp under "DataUpdateDate" lets callers test how old the list is. Thumbnails are private
 * internal files named "<thumbName>.png". getInstance hands out one shared object, getApps
 * re-reads preferences on each call, and setApps and clearApps write through at once with commit.
 */
package com.solrivo.moreapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppStorage {
	private static AppStorage instance = null;
	private Context context;
	private SharedPreferences prefs;
	private List<MobileApp> apps;
	private int expirationDays = 10;	
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	public AppStorage(Context context) {
		this.context = context;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.apps = new ArrayList<MobileApp>();
		loadApps();
	}
	
	/**
	 * Builds the instance on the first call only, so later calls ignore their context argument.
	 */
	public static AppStorage getInstance(Context context) {
		if (instance == null) {
			instance = new AppStorage(context);
		}
		return instance;
	}
	
	/**
	 * Writes the object with Java serialization and Base64-encodes the bytes, so the object graph
	 * must be Serializable. On any failure it logs and returns "", which deserialize later reads
	 * back as null.
	 */
	private String serialize(Object object) {
		String returnValue = "";
	    try {
	          ByteArrayOutputStream bo = new ByteArrayOutputStream();
	          ObjectOutputStream so = new ObjectOutputStream(bo);
	          so.writeObject(object);
	          so.flush();
	          returnValue = Base64.encodeToString(bo.toByteArray(), Base64.DEFAULT);
	    } catch (Exception e) {
          	Log.e("###MemoryStorage", e.getMessage(), e);
	    }
		return returnValue;
	}
	
	/**
	 * Blank or null text returns null straight away. Bad Base64, corrupt bytes or an unknown class
	 * are logged and also give null.
	 */
	private Object deserialize(String objectText) {
		if (objectText == null || "".equals(objectText.trim())) {
			return null;
		}
		Object object = null;
		try {
	          byte b[] = Base64.decode(objectText, Base64.DEFAULT);
	          ByteArrayInputStream bi = new ByteArrayInputStream(b);
	          ObjectInputStream si = new ObjectInputStream(bi);
	          object = si.readObject();
	    } catch (Exception e) {
          	Log.e("###MemoryStorage", e.getMessage(), e);
	    }
		return object;
	}
	
	private void loadApps() {
		// A missing key reads as "", which deserializes to null and is replaced by an empty list,
		// so apps is never null after loading.
		apps = (ArrayList<MobileApp>) deserialize(prefs.getString("Apps", ""));
		if(apps == null) {
			apps = new ArrayList<MobileApp>();
		}
	}
	
	/**
	 * Opens "<thumbName>.png" in the app's private files directory. A missing file or undecodable
	 * data is logged and returns null, and callers treat null as "no local thumbnail".
	 */
	public Bitmap getThumbnail(String thumbName) {
	    Bitmap thumbnail = null;
	    try {
	        File filePath = context.getFileStreamPath(thumbName + ".png");
	        FileInputStream input = new FileInputStream(filePath);
	        thumbnail = BitmapFactory.decodeStream(input);
	        input.close();
	    } catch (Exception e) {
	        Log.e("###MemoryStorage", "getThumbnail() on internal storage: " + e.getMessage(), e);
	    }
	    return thumbnail;
	}
	
	public List<MobileApp> getApps() {
		// Reloads from preferences on every call, so the result matches the last committed write,
		// not an earlier in-memory list.
		loadApps();
		return apps;
	}
	
	public void setApps(List<MobileApp> apps) {
		this.apps = apps;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("Apps", serialize(this.apps));
		// commit writes synchronously. The timestamp is refreshed only after the list is stored,
		// so expiry counts from the last save.
		editor.commit();
		updateTimestamp();
	}

	/**
	 * Expired when the stored time plus the given days is earlier than now. For days=10 this adds
	 * 10*24*3600*1000 = 864,000,000 ms, and 24L keeps the product in long arithmetic. With no
	 * timestamp stored, the base is 0, so any current clock reads as expired.
	 */
	public boolean isDataExpired(int days) {
		long timeSet = prefs.getLong("DataUpdateDate", 0);
		timeSet += days * 24L * 3600 * 1000;
		long now = Calendar.getInstance().getTimeInMillis();
		return timeSet < now;
	}
	
    /**
     * Writes <thumbName>.png, the name getThumbnail reads. Returns false on any failure.
     */
    public boolean saveThumbnail(String thumbName, Bitmap image) {
        boolean success = false;
        FileOutputStream os = null;
        try {
            os = context.openFileOutput(thumbName + ".png", Context.MODE_PRIVATE);
            image.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
            success = true;
        } catch (Exception e) {
            Log.e("###MemoryStorage", "saveToInternalStorage(): " + e.getMessage(), e);
        } finally {
            // Covers the case where compress or close threw before the stream was closed. A second
            // close after success is also swallowed here.
            try { if (os != null) os.close(); } catch (IOException e) { }
        }
        return success;
    }
	
    public int getAppCount() {
		// Returns the size held in memory since the last load, set or clear, without re-reading
		// preferences.
		return apps.size();
	}
    
    public boolean hasSavedApps() {
		// True as soon as any value exists under "Apps", including the empty list that clearApps
		// writes.
		return prefs.getString("Apps", null) != null;
	}

	public void updateTimestamp() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("DataUpdateDate", Calendar.getInstance().getTimeInMillis());
		editor.commit();
	}

	/**
	 * Writes an empty serialized list rather than removing the key, and leaves the timestamp
	 * unchanged, so the data still reads as expired.
	 */
	public void clearApps() {
		apps = new ArrayList<MobileApp>();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("Apps", serialize(apps));
		editor.commit();
	}
	
}
