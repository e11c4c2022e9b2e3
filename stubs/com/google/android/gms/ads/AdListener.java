// Stand-in for the ads library's AdListener: the library is served by no registry here. The app
// overrides onAdClosed; while no ad loads, nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
