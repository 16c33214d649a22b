package com.devspark.robototextview.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Stand-in for the Roboto typeface source. Instead of font files of its own it gives the
 * platform's sans-serif families, which are Roboto on Android, for the values declared in the
 * RobotoTextView attributes (res/values/attrs.xml).
 */
public class RobotoTypefaceManager {
    private static final int WEIGHT_BOLD = 4;
    /** Family of each robotoTextWeight value: normal, thin, light, medium, bold, black. */
    private static final String[] WEIGHT_FAMILIES = {
            "sans-serif", "sans-serif-thin", "sans-serif-light", "sans-serif-medium", "sans-serif", "sans-serif-black"};
    /** robotoTextWeight of each pair of robotoTypeface values: thin, light, regular, medium, bold, black. */
    private static final int[] TYPEFACE_WEIGHTS = {1, 2, 0, 3, 4, 5};

    /**
     * @param typeface a robotoTypeface value: its weight doubled, plus 1 for italic
     */
    public static Typeface obtainTypeface(Context context, int typeface) {
        return obtainTypeface(context, 0, TYPEFACE_WEIGHTS[typeface / 2], typeface % 2);
    }

    /**
     * @param fontFamily a robotoFontFamily value
     * @param textWeight a robotoTextWeight value
     * @param textStyle a robotoTextStyle value
     */
    public static Typeface obtainTypeface(Context context, int fontFamily, int textWeight, int textStyle) {
        String family;
        switch (fontFamily) {
            case 1:
                // Condensed, serif and monospace keep no weight but bold, which is applied as a
                // style. The library has its own font files with several weights for these
                // families.
                family = "sans-serif-condensed";
                break;
            case 2:
                family = "serif";
                break;
            case 3:
                family = "monospace";
                break;
            default:
                family = WEIGHT_FAMILIES[textWeight];
                break;
        }
        int style = (textWeight == WEIGHT_BOLD ? Typeface.BOLD : 0) | (textStyle == 1 ? Typeface.ITALIC : 0);
        return Typeface.create(family, style);
    }
}
