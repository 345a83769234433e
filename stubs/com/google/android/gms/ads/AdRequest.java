// Stand-in for the ad SDK's AdRequest, which no registry here serves: a request that carries nothing.
package com.google.android.gms.ads;

/**
 * The type Ad request.
 */
public class AdRequest
{
    /**
     * The type Builder.
     */
    public static class Builder
    {
        /**
         * Builds the request.
         *
         * @return the ad request
         */
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
