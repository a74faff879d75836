/*
 * Home screen with a grid of six tiles that open the categories, articles, favorites and settings
 * screens, start the rating flow or share the app. onCreate initializes StartApp, sets up the
 * database helper, starts an interstitial load, fills the native ad slot and builds the grid, and
 * selectGridItem maps each tile position to its action. Back presses go to StartApp and AppRater
 * instead of the default back handling.
 */
package com.pelnotix.graffiti.characters;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.pelnotix.graffiti.characters.config.admob;
import com.pelnotix.graffiti.characters.database.DataBaseHelper;
import com.pelnotix.graffiti.characters.module.GridsAdapter;
import com.pelnotix.graffiti.characters.module.Item;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity{

    GridView grids;


    InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /***Enable startApp Ads***/
        if (SettingsClasse.EnableStartApp){
            StartAppSDK.init(MainActivity.this, SettingsClasse.startAppID, true);
        }


        setContentView(R.layout.activity_main);

        DataBaseHelper.setmDatabase(this);


        mInterstitialAd = new InterstitialAd(MainActivity.this);
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
        // Reloads after every close, so a new ad is loading for the next tile tap.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        // Admob Native
        LinearLayout adView = findViewById(R.id.NativeadView);

        admob.admobNative(this, adView);


        /***                  Grids                           ***/
        grids = findViewById(R.id.gridbuttons);

        // GridsAdapter shows the tiles in the order addGrids returns them, and the click switch
        // depends on that order.
        grids.setAdapter(new GridsAdapter(this, addGrids()));

        selectGridItem();
    }



    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

    }



    /**
     * The list order ties in with selectGridItem: position 0 opens categories and position 5
     * shares, so adding or reordering tiles here means changing the switch cases too.
     */
    public List<Item> addGrids(){
        List<Item> items = new ArrayList<Item>();

        items.add(new Item(0, "grid_categories", "Categories"));
        items.add(new Item(1, "grid_articles", "Articles"));
        items.add(new Item(2, "grid_favorite", "Favorites"));
        items.add(new Item(3, "grid_settings", "Settings"));
        items.add(new Item(4, "grid_rate", "Rate"));
        items.add(new Item(5, "grid_share", "Share"));

        return items;
    }


    private void selectGridItem(){

        grids.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent k ;
                // The switch uses the tapped position and not the Item's id; the two agree only
                // because addGrids numbers the tiles 0 to 5 in order.
                switch (position){

                    case 0:
                        k = new Intent(getApplicationContext(), ListCategories.class);
                        k.putExtra("title", "All categories");
                        startActivityForResult(k, 1);
                        // Show Interstitial
                        if (mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        break;

                    case 1:
                        k = new Intent(getApplicationContext(), ListArticles.class);
                        k.putExtra("title", "All articles");
                        startActivityForResult(k, 1);
                        // Show Interstitial
                        if (mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        break;
                    case 2:
                        k = new Intent(getApplicationContext(), ListFavoriteArticles.class);
                        k.putExtra("title", "Favorites");
                        startActivityForResult(k, 1);
                        // Show Interstitial
                        if (mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        break;
                    case 3:
                        k = new Intent(getApplicationContext(), SettingsActivity.class);
                        k.putExtra("title", "Settings");
                        startActivityForResult(k, 1);
                        // Show Interstitial
                        if (mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        break;
                    case 4:
                        AppRater.rateLink(MainActivity.this);
                        break;
                    case 5:
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // The link is built from getPackageName(), so it always names the package
                        // that is running.
                        String shareBody = "Hey my friend check out this free app\n https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Get new app");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        // The chooser lets the user pick the sharing app every time.
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so the default finish does not run here, and leaving
        // the screen depends on these two calls.
        StartAppAd.onBackPressed(this);

        AppRater.app_launched(this);
    }
}
