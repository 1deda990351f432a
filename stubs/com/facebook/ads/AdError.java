// Stand-in for the ad service SDK, which cannot be had here: it loads no ads and fetches nothing.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    /**
     * Holds only a message; the SDK's AdError also carries an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
