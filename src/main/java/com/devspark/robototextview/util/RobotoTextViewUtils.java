/*
 * Picks a typeface for a TextView from its layout attributes and applies it. initTypeface reads
 * the styled attributes and lets the single typeface attribute decide when it is present;
 * otherwise it combines family, weight and style. It then passes the result to setTypeface, which
 * also turns on subpixel and anti-aliased text drawing. The Typeface objects themselves come from
 * the one-argument and three-argument forms of RobotoTypefaceManager.obtainTypeface.
 */
package com.devspark.robototextview.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.devspark.robototextview.R;

/**
 * Central class that applies specific typeface to given TextView basing on passed attributes.
 * 
 */
public class RobotoTextViewUtils {

	/**
	 * Apply custom typeface basing on the attributes given.
	 * 
	 * @param textView
	 *            TextView to apply typeface to.
	 * @param context
	 *            Context used to obtain AttributeSet and asset resource.
	 * @param attributeSet
	 *            Attributes to choose proper typeface.
	 */
	public static void initTypeface(TextView textView, Context context, AttributeSet attributeSet) {
		// The typeface is checked first; only when it is absent are the font family, text weight
		// and text style read, each defaulting to 0.
		Typeface tf;
		if (attributeSet != null) {
			TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.RobotoTextView);
			// An explicit typeface value takes precedence over the separate font attributes
			if (ta.hasValue(R.styleable.RobotoTextView_robotoTypeface)) {
				tf = RobotoTypefaceManager.obtainTypeface(context, ta.getInt(R.styleable.RobotoTextView_robotoTypeface, 4));
			} else {
				// A non-null set that carries none of the four attributes ends up here with 0, 0,
				// 0, not on the fallback 4 that a null set gets.
				tf = RobotoTypefaceManager.obtainTypeface(context, 
						ta.getInt(R.styleable.RobotoTextView_robotoFontFamily, 0), 
						ta.getInt(R.styleable.RobotoTextView_robotoTextWeight, 0), 
						ta.getInt(R.styleable.RobotoTextView_robotoTextStyle, 0));
			}
			// The TypedArray is recycled here and must not be read after this call.
			ta.recycle();
		} else {
			// 4 is the same fallback that the typeface's getInt uses.
			tf = RobotoTypefaceManager.obtainTypeface(context, 4);
		}
		// Both branches assign tf, so the flags and typeface are applied whether or not attributes
		// were given.
		setTypeface(textView, tf);
	}

	/**
	 * Apply typeface to the target.
	 * 
	 * @param textView
	 *            Target to apply typeface to.
	 * @param typeface
	 *            Typeface to apply.
	 */
	public static void setTypeface(TextView textView, Typeface typeface) {
		// Flags are OR-ed onto the current ones, so flags already set on the view are kept.
		textView.setPaintFlags(textView.getPaintFlags() | 
                               Paint.SUBPIXEL_TEXT_FLAG | 
                               Paint.ANTI_ALIAS_FLAG);
        // The typeface is set after the paint flags are updated, and it replaces any typeface the
        // view already had.
        textView.setTypeface(typeface);		
	}

}
