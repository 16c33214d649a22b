package com.devspark.robototextview.a;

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
public class a {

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
	public static void a(TextView textView, Context context, AttributeSet attributeSet) {
		// Index 3 is checked first; only when it is absent are indices 0, 2 and 1 read, each
		// defaulting to 0.
		Typeface tf;
		if (attributeSet != null) {
			TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.RobotoTextView);
			// An explicit typeface value takes precedence over the separate font attributes
			if (ta.hasValue(3)) {
				tf = b.a(context, ta.getInt(3, 4));
			} else {
				tf = b.a(context, 
						ta.getInt(0, 0), 
						ta.getInt(2, 0), 
						ta.getInt(1, 0));
			}
			// The TypedArray is recycled here and must not be read after this call.
			ta.recycle();
		} else {
			// 4 is the same fallback that getInt(3, 4) uses.
			tf = b.a(context, 4);
		}
		a(textView, tf);
	}

	/**
	 * Apply typeface to the target.
	 * 
	 * @param textView
	 *            Target to apply typeface to.
	 * @param typeface
	 *            Typeface to apply.
	 */
	public static void a(TextView textView, Typeface typeface) {
		// Flags are OR-ed onto the current ones, so flags already set on the view are kept.
		textView.setPaintFlags(textView.getPaintFlags() | 
                               Paint.SUBPIXEL_TEXT_FLAG | 
                               Paint.ANTI_ALIAS_FLAG);
        textView.setTypeface(typeface);		
	}

}
