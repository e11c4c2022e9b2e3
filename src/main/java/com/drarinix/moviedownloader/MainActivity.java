/*
 * Entry screen that takes a movie name and rejects an empty entry with a toast. Otherwise it opens
 * GetResult with the text under the "TextBox" extra. onCreate loads a banner ad and an
 * interstitial ad. On a valid click, the interstitial is shown if it has loaded and GetResult
 * starts when the ad is closed; if not, GetResult starts at once.
 */
package com.drarinix.moviedownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    Button searchmovies;
    EditText movie_name_here;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        searchmovies = findViewById(R.id.searchmovies);

        movie_name_here = findViewById(R.id.movie_name_here);

        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);


        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        searchmovies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the exact empty string is rejected; a name made of spaces, e.g. "  ",
                // passes and is sent to GetResult unchanged.
                if (movie_name_here.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Enter Movie Name", Toast.LENGTH_SHORT).show();
                } else {

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent i = new Intent(getApplicationContext(), GetResult.class);
                        // The key must match the one GetResult reads with getStringExtra.
                        i.putExtra("TextBox", movie_name_here.getText().toString());
                        startActivity(i);
                    }

                    // This listener is set on each valid click, replacing the earlier one.
                    // onAdClosed reads the field again when the ad closes, so the name sent is
                    // whatever the box holds at that moment.
                    mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {

                            Intent i = new Intent(getApplicationContext(), GetResult.class);
                            i.putExtra("TextBox", movie_name_here.getText().toString());
                            startActivity(i);
                        }
                    });
                }
            }
        });

    }
}
