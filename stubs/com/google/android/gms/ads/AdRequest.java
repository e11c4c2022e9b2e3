// Stand-in for the ads library's AdRequest: the library is served by no registry here and no ad
// network is reachable, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
