/*
 * Handles the network calls: a connectivity check, a raw image download through URLConnection, and
 * text GET or POST requests through Apache DefaultHttpClient. requestWithParams builds the
 * request, reads the whole body as UTF-8 and returns it. It also stores the body in the static
 * lastResponse, and on encoding, protocol or I/O errors it prints the trace and returns null.
 */
package com.solrivo.moreapps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
	/**
	 * Shared by all instances. Each request clears it first, so a failed request returns null.
	 */
	static String lastResponse = null;
	public static final int METHOD_GET = 1;
	public static final int METHOD_POST = 2;

	/**
	 * Returns false when there is no active network, and otherwise whether that network is
	 * connected or connecting.
	 */
	public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() == null ? false : connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	
	/**
	 * Network errors propagate as IOException. If the bytes are not a decodable image,
	 * decodeStream returns null and no exception is raised.
	 */
	public Bitmap downloadBitmap(String strURL) throws IOException {
        Bitmap bitmap = null;
        URL url = new URL(strURL);  
        URLConnection connection = url.openConnection();  
        connection.connect();  
        InputStream input = connection.getInputStream();
        bitmap = BitmapFactory.decodeStream(input);
        input.close();
        return bitmap;
	}
	
	public String request(String url, int method) {
		return requestWithParams(url, method, null);
	}
	
	public String requestWithParams(String url, int method, List<NameValuePair> httpParams) {
		lastResponse = null;
		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = null;

			if (method == METHOD_POST) {
				HttpPost httpPost = new HttpPost(url);
				if(httpParams != null) {
					// Sends the parameters as a UTF-8 form-encoded body. With null parameters the
					// POST has no body.
					httpPost.setEntity(new UrlEncodedFormEntity(httpParams, "utf-8"));
				}
				response = httpclient.execute(httpPost);
			} else if (method == METHOD_GET) {
				// Appends the parameters as a query string. For example, [("a","1"),("q","x y")]
				// gives "?a=1&q=x+y", because form encoding turns the space into "+".
				String paramString = httpParams != null ? "?" + URLEncodedUtils.format(httpParams, "utf-8") : "";
				String getUrl = url + paramString;
				HttpGet httpGet = new HttpGet(getUrl);
				response = httpclient.execute(httpGet);
			}
			// Reads the whole entity into one string, decoded as UTF-8.
			lastResponse = EntityUtils.toString(response.getEntity(), "utf-8");
			httpclient.getConnectionManager().shutdown();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lastResponse;
	}
	
}
