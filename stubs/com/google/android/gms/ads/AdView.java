package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner: once loaded it shows a blank grey banner.
 */
public class AdView extends View {
    private boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad size or ad unit id is needed, unlike the ad service's banner, which throws if they are
     * not set before loading.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (loaded) {
            canvas.drawColor(Color.LTGRAY);
        }
    }
}
