// Stand-in for the ads library's banner view: the library is served by no registry here and no ad
// network is reachable, so the banner keeps its place in the layout and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches nothing, unlike the library's AdView.
     */
    public void loadAd(AdRequest request) {
    }
}
