/*
 * Stand-in for the ad service's banner (ad services are not rebuilt here): a plain grey bar that
 * loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public AdView(Context pContext) {
        super(pContext);
        setBackgroundColor(Color.LTGRAY);
    }
}
