/*
 * Shows the movie name passed in the "TextBox" extra and, when the request button is tapped, opens
 * an email app with a prefilled request for that name. onCreate loads a banner ad and an
 * interstitial ad, then wires up the button. If the interstitial has finished loading, the button
 * shows it and the email is composed when the ad closes; otherwise the email is composed right
 * away. The name is read once from the launching intent and kept in a final local, so both click
 * paths send the same value.
 */
package com.drarinix.moviedownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * This Class is Use to Send Email to Who want to Request
 */

public class GetResult extends AppCompatActivity {
    TextView searchedmoviename;
    Button sendrequestmovie;
    /**
     * The click handler checks whether this interstitial has loaded (onCreate starts the load) to
     * decide between showing the ad first and composing the email directly.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_result);

        sendrequestmovie = findViewById(R.id.sendrequestmovie);

        searchedmoviename = findViewById(R.id.searchedmoviename);

        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        Intent i = getIntent();

        // The key must match the one MainActivity puts. If the extra is absent the value is null,
        // so the label shows nothing and the body becomes "MS is  null".
        final String value = i.getStringExtra("TextBox");

        searchedmoviename.setText(value);

        sendrequestmovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {

                    // The mailto selector limits the choice to email apps. The ACTION_SEND intent
                    // it is attached to carries the recipient, a fixed subject and the body.
                    Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                    selectorIntent.setData(Uri.parse("mailto:"));

                    final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"requests@moviedesk.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Move detail");
                    // The body is the fixed prefix followed by the name, with two spaces between,
                    // e.g. "MS is  Up" for the name "Up".
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "MS is  " + value);
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    emailIntent.setSelector(selectorIntent);
                    startActivity(emailIntent);
                }
                // A new listener is installed on every click, replacing the previous one. Its
                // onAdClosed builds the same email as the direct branch, so when the ad is shown,
                // the email opens once the user dismisses it.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                        selectorIntent.setData(Uri.parse("mailto:"));

                        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"requests@moviedesk.example"});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Move detail");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "MS is  " + value);
                        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        emailIntent.setSelector(selectorIntent);
                        startActivity(emailIntent);
                    }
                });
            }

        });

    }
}
