// Stand-in for the ad SDK's AdListener, which no registry here serves: the ad events, each doing nothing.
package com.google.android.gms.ads;

/**
 * The type Ad listener.
 */
public abstract class AdListener
{
    /**
     * On ad loaded.
     */
    public void onAdLoaded()
    {
    }

    /**
     * On ad failed to load.
     *
     * @param errorCode the error code
     */
    public void onAdFailedToLoad(int errorCode)
    {
    }

    /**
     * On ad opened.
     */
    public void onAdOpened()
    {
    }
}
