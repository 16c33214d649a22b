/*
 * Checks RobotoTextViewUtils under Robolectric. One test checks that applying a typeface keeps the
 * view's paint flags and adds two more. The others check that initTypeface chooses the font from
 * the attributes in the right order. Attribute sets are built in code and go through the apply
 * helper. The resulting Typeface is then inspected through Robolectric's shadow, which records the
 * family name and style it was created with, not real glyph data.
 */
package com.devspark.robototextview.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTypeface.FontDesc;

import pl.zenladex.android.fertilitycalendar.R;

@RunWith(RobolectricTestRunner.class)
public class RobotoTypefaceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void applyingATypefaceKeepsTheViewsFlagsAndAddsSubpixelAndAntiAlias() {
        TextView view = new TextView(context);
        // The utility never sets underline, so finding it after the call shows the flags were
        // OR-ed rather than replaced.
        view.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        Typeface typeface = Typeface.create("serif", Typeface.ITALIC);

        RobotoTextViewUtils.setTypeface(view, typeface);

        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG,
                view.getPaintFlags());
        assertSame(typeface, view.getTypeface());
    }

    @Test
    public void typefaceAttributeWinsOverFamilyWeightAndStyle() {
        TextView view = apply(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.robotoTypeface, "roboto_bold")
                .addAttribute(R.attr.robotoFontFamily, "roboto_mono")
                .addAttribute(R.attr.robotoTextWeight, "thin")
                .addAttribute(R.attr.robotoTextStyle, "italic")
                .build());

        // The typeface attribute alone decides: none of the mono family, thin weight or italic
        // style values shows up in the result.
        assertFont("sans-serif", Typeface.BOLD, view);
    }

    @Test
    public void withoutTypefaceAttributeFamilyWeightAndStyleChoose() {
        TextView view = apply(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.robotoFontFamily, "roboto_mono")
                .addAttribute(R.attr.robotoTextWeight, "bold")
                .addAttribute(R.attr.robotoTextStyle, "italic")
                .build());

        // Bold weight and italic style combine into BOLD_ITALIC, and roboto_mono is recorded as
        // the monospace family.
        assertFont("monospace", Typeface.BOLD_ITALIC, view);
    }

    @Test
    public void noAttributeSetGivesRegular() {
        TextView view = apply(null);

        // A null set takes the one-argument path with 4, which the shadow records as sans-serif
        // normal.
        assertFont("sans-serif", Typeface.NORMAL, view);
    }

    private TextView apply(AttributeSet attributes) {
        TextView view = new TextView(context);
        RobotoTextViewUtils.initTypeface(view, context, attributes);
        return view;
    }

    private static void assertFont(String family, int style, TextView view) {
        // FontDesc returns what the shadow recorded when the Typeface was created, so these checks
        // follow Robolectric's font model and not rendered text.
        FontDesc font = shadowOf(view.getTypeface()).getFontDescription();
        assertEquals(family, font.getFamilyName());
        assertEquals(style, font.getStyle());
    }
}
