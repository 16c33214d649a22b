/*
 * Draws one of four icon bitmaps into a corner area of a day cell, so up to four markers can sit
 * around the date at once. Each icon resource has a fixed corner; any other resource draws
 * nothing.
 */
package pl.zenladex.android.fertilitycalendar.decorator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import pl.zenladex.android.fertilitycalendar.R;

public class IconSpan implements LineBackgroundSpan {
	
	private Context context;
	private int iconResId;

	public IconSpan(Context contextIn, int iconResIdIn) {
		context = contextIn;
		iconResId = iconResIdIn;
	}

	@Override
	public void drawBackground(Canvas c, Paint p, int left, int right, 
				int top, int baseline, int bottom, CharSequence text, int start, 
				int end, int lnum) {
	 	// Icons are shifted from the centre by 32% of the width on both axes. Example: a 100x100
	 	// cell and a 20x20 drop give x = 50 - 10 - 32 = 8 and y = 50 - 10 + 32 = 72, the lower
	 	// left.
	 	float margin = (right - left) * .32F; 
	 	float xCentre = (right - left) / 2F;
	 	float yCentre = (bottom - top) / 2F;
	 	// The bitmap is decoded from resources again on every draw call.
	 	Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), iconResId);
	 	switch (iconResId) {
		case R.drawable.drop:
			c.drawBitmap(iconBitmap, 
		 			xCentre - iconBitmap.getWidth()/2 - margin,
		 			yCentre - iconBitmap.getHeight()/2 + margin,
		 			null);	
			break;
		case R.drawable.heart:
			c.drawBitmap(iconBitmap, 
		 			xCentre - iconBitmap.getWidth()/2 + margin, 
		 			yCentre - iconBitmap.getHeight()/2 - margin, 
		 			null);
			break;
		case R.drawable.pill:
			c.drawBitmap(iconBitmap, 
		 			xCentre - iconBitmap.getWidth()/2 - margin, 
		 			yCentre - iconBitmap.getHeight()/2 - margin, 
		 			null);
			break;
		case R.drawable.doctor:
			c.drawBitmap(iconBitmap, 
		 			xCentre - iconBitmap.getWidth()/2 + margin,  
		 			yCentre - iconBitmap.getHeight()/2 + margin, 
		 			null);
			break;
		default:
			break;
		}
	}

}
