/*
 * Shows the user's favorite articles from a bundled SQLite database in a searchable list, and
 * opens the details screen for a tapped row. onCreate copies the database from the app assets when
 * no copy exists yet, sets up banner and interstitial ads, then fills the list, and onResume
 * reloads it each time the screen returns. The click listener reads mItemList, and every reload
 * and every search keystroke replaces that list together with the adapter, so a tapped position
 * always indexes the rows on screen. A static tap counter in admob decides when the interstitial
 * is shown.
 */
package com.pelnotix.graffiti.characters;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.pelnotix.graffiti.characters.adapter.ListFavoriteArticleAdapter;
import com.pelnotix.graffiti.characters.config.admob;
import com.pelnotix.graffiti.characters.database.DataBaseHelper;
import com.pelnotix.graffiti.characters.module.ItemListview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ListFavoriteArticles extends AppCompatActivity {

    private DataBaseHelper mDBHelper;

    private ListView lvItem;

    int ltr;
    int rtl;

    private boolean currentListCategorie = false;

    private int id_cat;

    InterstitialAd mInterstitialAd;
    private List<ItemListview> mItemList ;
    private ListFavoriteArticleAdapter adapter;
    private LinearLayout noArticles;

    AdRequest adRequest;

    Toolbar toolbar;

    ActionBar actionBar ;

    int arrow;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /***Enable startApp Ads***/
        if (SettingsClasse.EnableStartApp){
            StartAppSDK.init(ListFavoriteArticles.this, SettingsClasse.startAppID, true);
        }

        // ltr and rtl hold the two back-arrow drawables; arrow starts as ltr and becomes rtl only
        // when supportRTL is set.
        ltr = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;

        arrow = this.ltr;

        if (SettingsClasse.supportRTL) {
            // The layout direction is forced on the decor view before setContentView, so the
            // inflated layout and toolbar are laid out right to left.
            forceRTLIfSupported();
            arrow = this.rtl;
        }

        setContentView(R.layout.activity_favorite_articles_list);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getActionBar();
        // setSupportActionBar has to run first, because getSupportActionBar returns the
        // toolbar-backed bar that receives the up arrow chosen above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrow);

        // The title comes from the launching intent, and MainActivity passes "Favorites".
        setTitle(getIntent().getStringExtra("title"));

        mDBHelper= new DataBaseHelper(this);

        lvItem = findViewById(R.id.listViewtest);

        // getDatabasePath only builds the path and does not create the file, so exists() tells
        // whether a copy was already made.
        File dbFile = getApplicationContext().getDatabasePath("db.sqlite");
        if (!dbFile.exists()) {
            mDBHelper.getReadableDatabase();
            if(!copyDatabase(this)) {
                Toast.makeText(this, "Copy data error"+DataBaseHelper.DBLOCATION, Toast.LENGTH_LONG).show();
                // Returning here skips the ads, the list and the click listener as well, so the
                // screen stays blank apart from the toast.
                return;
            }
        }

        LinearLayout adm = findViewById(R.id.unitads);
        admob.admobBannerCall(ListFavoriteArticles.this, adm);

        mInterstitialAd = new InterstitialAd(ListFavoriteArticles.this);
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
        // Each closed interstitial starts a fresh load, so another ad is loading for the next
        // show() call; the first load starts right away.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        noArticles = findViewById(R.id.noArticles);

        adapterFavoritesArticles();
        itemSelected();

    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * This reloads favorites from the database. When the list is empty, the empty panel is shown
     * and the ListView gets an empty adapter, so no old row is left to tap.
     */
    public void adapterFavoritesArticles(){

        mItemList = items(mDBHelper, null);
        if (mItemList.size() != 0){
            noArticles.setVisibility(View.GONE);
            adapter = new ListFavoriteArticleAdapter(ListFavoriteArticles.this, mItemList);
            lvItem.setAdapter(adapter);
        }else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
            lvItem.setAdapter(new ListFavoriteArticleAdapter(ListFavoriteArticles.this, mItemList));
        }
    }
    /**
     * The rows that this screen lists: with a filter, those whose title contains it. The other
     * list screens override it.
     */
    protected List<ItemListview> items(DataBaseHelper db, String filter) {
        // A null filter picks the unfiltered query, while an empty string, as a cleared search box
        // sends, still goes through the title filter.
        return filter == null ? db.getFavoritesItemsList() : db.getFavoritesItemsListFilterByTitle(filter);
    }

    /**
     * It does the same as adapterFavoritesArticles, with the search text as the filter, and it
     * runs on every change of the search box text, building a new adapter each time.
     */
    public void adapterArticlesFilterByName(String name){

        mItemList = items(mDBHelper, name);
        if (mItemList.size() != 0){
            noArticles.setVisibility(View.GONE);
            adapter = new ListFavoriteArticleAdapter(ListFavoriteArticles.this, mItemList);
            lvItem.setAdapter(adapter);
        }else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
            lvItem.setAdapter(new ListFavoriteArticleAdapter(ListFavoriteArticles.this, mItemList));
        }
    }
    /**
     * Copies the bundled db.sqlite asset to DataBaseHelper.DBLOCATION and returns true only when
     * the whole copy finished without an exception; any failure is printed and gives false. The
     * file name is appended to DBLOCATION directly, so that value has to end with a path
     * separator.
     */
    private boolean copyDatabase(Context context) {

        boolean  copied = false;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {

            inputStream = context.getAssets().open("db.sqlite");
            String outFileName = DataBaseHelper.DBLOCATION + "db.sqlite";
            outputStream = new FileOutputStream(outFileName);
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is written
            // in chunks of 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            Log.w("MainActivity2", "DB copied");
            copied = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed on every path; closing the output a second time does nothing.
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return copied;
    }

    @Override
    public void onBackPressed() {
        // Ends the screen the same way the toolbar up arrow does in onOptionsItemSelected.
        finish();
    }

    /**
     * onResume also runs right after onCreate, so the favorites load twice on first start. Later
     * it picks up changes made while another screen was on top. After a failed copy onCreate
     * returned before noArticles was set, and there is no list to reload.
     */
    protected void onResume() {
        super.onResume();
        if (noArticles != null) {
            adapterFavoritesArticles();
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

    }
    private void itemSelected() {

        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {

                // position indexes mItemList, which was set together with the adapter now on
                // screen, so it matches the tapped row.
                final ItemListview itemClicked = mItemList.get(position);

                Intent k = null;
                try {
                    k = new Intent(ListFavoriteArticles.this, Details.class);

                    // The empty-string prefix on text and title turns a null value into the text
                    // "null" rather than a null extra.
                    k.putExtra("favorite", itemClicked.isFavorite());
                    k.putExtra("id", itemClicked.getId());
                    k.putExtra("detail", ""+itemClicked.getText());
                    k.putExtra("title", ""+itemClicked.getTitle());
                    // When Details closes, onResume reloads the favorites, so a favorite removed
                    // there is gone from the list.
                    startActivityForResult(k, 1);
                    // Show Interstitial
                    if (admob.mCount == admob.nbShowInterstitial){
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        admob.mCount = 0;
                    }
                    admob.mCount += 1;

                } catch(Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.articles, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        ((EditText)searchView.findViewById(R.id.search_src_text)).setTextColor(Color.WHITE);
        ((EditText)searchView.findViewById(R.id.search_src_text)).setHintTextColor(Color.WHITE);
        ((ImageView)searchView.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.ic_clear);

        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        // Connects the view to this activity's searchable configuration, so a submitted query goes
        // through the search framework.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getResources().getString(R.string.searchArticles));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the list was
                // already filtered while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Each keystroke, including clearing the box to "", filters the list again from
                // the database.
                adapterArticlesFilterByName(newText);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so that handled items report the event as consumed, and only the default
        // branch defers to the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.action_settings:
                Intent k = new Intent(getApplicationContext(), SettingsActivity.class);
                k.putExtra("title", "Settings");
                startActivityForResult(k, 1);
                // The settings item shows a loaded interstitial every time, without the tap
                // counter used for list rows.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
                break;

            // The search item expands its action view by itself, so nothing is done here.
            case R.id.action_search:
                break;
            default:
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
