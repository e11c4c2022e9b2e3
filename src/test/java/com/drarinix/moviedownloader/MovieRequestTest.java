/*
 * Drives the app's two screens under Robolectric, with no device. MainActivity is built, its name
 * box filled and search tapped; the started intent is read back and fed to GetResult, whose
 * request button is tapped in turn. Each getNextStartedActivity call removes one intent from a
 * queue, so tests drain the tap's intent before checking what an ad close starts. The ad classes
 * are stubs that never load, so closeAd fires the close callback by hand through reflection.
 */
package com.drarinix.moviedownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MovieRequestTest {

    /**
     * JUnit builds a fresh test instance per test, so this shadow is fetched anew each time; the
     * search tests read started intents from it.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void launcherOpensMainActivity() {
        // Uses the package manager's launcher intent, so the manifest's launcher entry is checked
        // rather than MainActivity being named directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.drarinix.moviedownloader");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so views are attached and
        // isShown can be true.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("Movie Downloader", main.getSupportActionBar().getTitle());
        assertTrue(main.findViewById(R.id.movie_name_here) instanceof EditText);
        assertTrue(main.findViewById(R.id.searchmovies).isShown());
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void searchOpensGetResultWithTheName() {
        searchFor("Inception");
        // Null here would mean the tap started nothing.
        Intent opened = app.getNextStartedActivity();

        assertEquals(GetResult.class.getName(), opened.getComponent().getClassName());
        assertEquals("Inception", opened.getStringExtra("TextBox"));
        // GetResult is built from the very intent MainActivity sent, so the extra reaches it as it
        // would on a device.
        GetResult result = Robolectric.buildActivity(GetResult.class, opened).setup().get();
        assertEquals("Inception", ((TextView) result.findViewById(R.id.searchedmoviename)).getText().toString());
    }

    @Test
    public void emptyNameShowsToastAndOpensNothing() {
        searchFor("");

        // assertNull passes only if the empty name left the queue of started intents empty.
        assertNull(app.getNextStartedActivity());
        assertEquals("Enter Movie Name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendRequestStartsEmailToTheRequestDesk() {
        assertRequestEmail(shadowOf(sendRequestFor("Inception")).getNextStartedActivity(), "Inception");
    }

    @Test
    public void closedAdsTakeTheSameSteps() throws Exception {
        MainActivity main = searchFor("Inception");
        // Drains the intent the tap itself started, so the next read sees only what the close
        // callback starts.
        app.getNextStartedActivity();
        closeAd(main);
        assertEquals("Inception", app.getNextStartedActivity().getStringExtra("TextBox"));

        GetResult result = sendRequestFor("Inception");
        assertTrue(result.findViewById(R.id.adView) instanceof AdView);
        // Drains the email the tap sent, for the same reason.
        shadowOf(result).getNextStartedActivity();
        closeAd(result);
        assertRequestEmail(shadowOf(result).getNextStartedActivity(), "Inception");
    }

    private static MainActivity searchFor(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.movie_name_here)).setText(name);
        main.findViewById(R.id.searchmovies).performClick();
        return main;
    }

    private static GetResult sendRequestFor(String name) {
        GetResult result = Robolectric.buildActivity(GetResult.class,
                new Intent().putExtra("TextBox", name)).setup().get();
        result.findViewById(R.id.sendrequestmovie).performClick();
        return result;
    }

    private static void assertRequestEmail(Intent email, String name) {
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"requests@moviedesk.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Move detail", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Two spaces after "is": for "Inception" the body must be exactly "MS is  Inception".
        assertEquals("MS is  " + name, email.getStringExtra(Intent.EXTRA_TEXT));
        // The selector is an ACTION_SENDTO intent on mailto:, which narrows the handlers to email
        // apps while the outer ACTION_SEND intent carries the address, subject and body.
        assertEquals(Intent.ACTION_SENDTO, email.getSelector().getAction());
        assertEquals("mailto:", email.getSelector().getDataString());
    }

    /** Closes an ad as the network would: calls the listener that the activity's last tap set. */
    private static void closeAd(Activity activity) throws Exception {
        // getDeclaredField throws NoSuchFieldException if the activity class itself lacks this
        // field, failing the test.
        Field interstitial = activity.getClass().getDeclaredField("mInterstitialAd");
        interstitial.setAccessible(true);
        Object ad = interstitial.get(activity);
        // This is the stub's private field that setAdListener fills; it stays null if the last tap
        // set no listener, and the call below would then throw NullPointerException.
        Field listener = ad.getClass().getDeclaredField("adListener");
        listener.setAccessible(true);
        ((AdListener) listener.get(ad)).onAdClosed();
    }
}
