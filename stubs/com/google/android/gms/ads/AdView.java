// Stand-in for the ads library, which no registry here serves: no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view where a banner would go; with no ad server it stays empty. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, while the library's AdView requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
