/*
 * Serializable record of one listed app, filled from the downloaded JSON and stored as part of the
 * cached list.
 */
package com.solrivo.moreapps;

import java.io.Serializable;

public class MobileApp implements Serializable {
	private String packageName;
	private String name;
	private String description;
	/**
	 * Holds the image URL that is passed to HttpHelper.downloadBitmap.
	 */
	private String image;
	/**
	 * Not part of the JSON. MobileAppManager sets it from a package lookup, and it is serialized
	 * along with the other fields.
	 */
	private boolean installed;
	
	public String getPackageName() {
		return packageName;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public void setInstalled(boolean installed) {
		this.installed = installed;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getImage() {
		return image;
	}
	
	public void setImage(String image) {
		this.image = image;
	}
	
	public boolean isInstalled() {
		return installed;
	}
	
	@Override
	public String toString() {
		return "MobileApp{" +
				"packageName='" + packageName + '\'' +
				", name='" + name + '\'' +
				", description='" + description + '\'' +
				", image='" + image + '\'' +
				", isInstalled=" + installed +
		'}';
	}
}
