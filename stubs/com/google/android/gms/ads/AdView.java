// Stand-in for the ad SDK's AdView, which no registry here serves: a plain View that serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The type Ad view: an empty view that a layout can hold.
 */
public class AdView extends View
{
    /**
     * Instantiates a new Ad view from a layout.
     *
     * @param context the context
     * @param attrs   the layout attributes
     */
    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Loads an ad: none is served.
     *
     * @param adRequest the ad request
     */
    public void loadAd(AdRequest adRequest)
    {
    }

    /**
     * Sets ad listener: no ad event ever reaches it.
     *
     * @param adListener the ad listener
     */
    public void setAdListener(AdListener adListener)
    {
    }
}
