/*
 * Robolectric tests that drive the app as a user would: build the launcher screen, tap a grid tile
 * or list row, then build whatever activity that tap started, with its own intent, and check
 * titles, list contents, button labels and started intents. The helpers chain in that order: tap
 * reads the started intent and open builds the screen from it, so each test follows real
 * navigation. Expected titles come from the bundled database, and one test writes favorites into
 * it and then restores them.
 */
package com.pelnotix.graffiti.characters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotix.graffiti.characters.database.DataBaseHelper;
import com.pelnotix.graffiti.characters.module.ItemListview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The README's start command: launches the manifest's launcher and prints its tiles. */
    @Test
    public void start() {
        // getLaunchIntentForPackage resolves the activity the manifest marks as launcher, so this
        // checks the manifest as well as the home screen.
        Activity home = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelnotix.graffiti.characters"));
        AdapterView<?> grid = home.findViewById(R.id.gridbuttons);
        List<String> tiles = new ArrayList<String>();
        for (int i = 0; i < grid.getCount(); i++) {
            // Building each tile through getView checks every tile, not only those a laid-out grid
            // would have made.
            View tile = grid.getAdapter().getView(i, null, grid);
            assertNotNull(((ImageView) tile.findViewById(R.id.gridImage)).getDrawable());
            tiles.add(((TextView) tile.findViewById(R.id.gridTitle)).getText().toString());
        }
        System.out.println("Home tiles: " + tiles);
        assertEquals("[Categories, Articles, Favorites, Settings, Rate, Share]", tiles.toString());
        // One child means the native slot received exactly one AdView.
        assertEquals(1, ((LinearLayout) home.findViewById(R.id.NativeadView)).getChildCount());
    }

    @Test
    public void categoryListsOnlyItsArticles() {
        // Tile 0 is Categories; the screen it starts must list these three categories in database
        // order.
        ListFavoriteArticles categories = open(tap(home(), 0));
        assertEquals("All categories", categories.getTitle());
        assertEquals("[Cartoon characters, B-boys, Letters and tags]", titles(categories));
        // Row 1 is B-boys, so the screen built from this tap gets its id and name.
        ListFavoriteArticles articles = open(tap(categories, 1));
        assertEquals("B-boys", articles.getTitle());
        assertEquals("[B-boy poses, Hands and sneakers]", titles(articles));
    }

    @Test
    public void articleOpensDetails() {
        ListFavoriteArticles articles = open(tap(home(), 1));
        assertEquals("All articles", articles.getTitle());
        assertEquals(5, list(articles).getCount());
        // Row 2 is B-boy poses, stored as a favorite, hence the Remove label checked below.
        Activity details = open(tap(articles, 2));
        assertEquals("B-boy poses", ((TextView) details.findViewById(R.id.detailTitle)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.detailText)).getText().toString().startsWith("Sketch a stick figure"));
        assertEquals("Remove from favorites", ((TextView) details.findViewById(R.id.detailFavorite)).getText().toString());
    }

    @Test
    public void favoritesSearchMenuAndUp() {
        ListFavoriteArticles favorites = open(tap(home(), 2));
        // Only rows stored with favorite = 1 appear here.
        assertEquals("[Drawing a cartoon face, B-boy poses]", titles(favorites));
        assertEquals(1, ((LinearLayout) favorites.findViewById(R.id.unitads)).getChildCount());
        SearchView search = (SearchView) ((Toolbar) favorites.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // false means the query is not submitted, so the list must refilter on the text alone.
        search.setQuery("pose", false);
        assertEquals("[B-boy poses]", titles(favorites));
        search.setQuery("nothing like this", false);
        // An empty result must show the noArticles view.
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.noArticles).getVisibility());
        assertEquals("[]", titles(favorites));

        // clickMenuItem goes through the activity's menu handler: settings must start
        // SettingsActivity and the home (up) item must finish the screen.
        shadowOf(favorites).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(favorites).getNextStartedActivity().getComponent().getClassName());
        shadowOf(favorites).clickMenuItem(android.R.id.home);
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void failedCopyShowsToast() {
        home();
        // The toast must read "Copy data error" directly followed by DBLOCATION, with no space
        // between.
        DataBaseHelper.DBLOCATION = "/no/such/folder/";
        Robolectric.buildActivity(ListFavoriteArticles.class).setup();
        assertEquals("Copy data error/no/such/folder/", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsButtonChangesFavorites() {
        // The same home instance is tapped twice, so the favorites screen below is built after the
        // first button press.
        MainActivity home = home();
        ListFavoriteArticles articles = open(tap(home, 1));
        Activity details = open(tap(articles, 3));
        View button = details.findViewById(R.id.detailFavorite);
        assertEquals("Add to favorites", ((TextView) button).getText().toString());
        // The press writes the flag at once, so a favorites screen opened afterwards already lists
        // Hands and sneakers.
        button.performClick();
        ListFavoriteArticles favorites = open(tap(home, 2));
        assertEquals("[Drawing a cartoon face, B-boy poses, Hands and sneakers]", titles(favorites));
        button.performClick();
        // Reloads the open screen from the database so that the second press's removal shows.
        favorites.adapterFavoritesArticles();
        assertEquals("[Drawing a cartoon face, B-boy poses]", titles(favorites));
    }

    @Test
    public void settingsEntriesOpenTheirIntents() {
        Activity settings = open(tap(home(), 3));
        assertEquals("Settings", settings.getTitle());
        // SettingsActivity sets a bare ListView as its content, so it is the first child of
        // android.R.id.content.
        ListView entries = (ListView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        String[] expected = {"mailto:" + SettingsClasse.contactMail, SettingsClasse.privacy_policy_url, SettingsClasse.more_apps_link};
        for (int i = 0; i < 3; i++) {
            // Positions 0 to 2 must start intents whose data strings equal the mail URI, the
            // privacy policy and the more-apps link, in that order.
            entries.performItemClick(null, i, i);
            assertEquals(expected[i], shadowOf(settings).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void rateAndShareTiles() {
        MainActivity home = home();
        assertEquals("https://play.google.com/store/apps/details?id=com.pelnotix.graffiti.characters", tap(home, 4).getDataString());
        // As with a chooser, the share intent rides in EXTRA_INTENT, and its text must include the
        // store link.
        Intent share = tap(home, 5).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.pelnotix.graffiti.characters"));
    }

    @Test
    public void backAsksToRateThenLeaves() {
        MainActivity home = home();
        // Back must show the rate dialog rather than leave at once.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's click is delivered through a posted message, so the main looper is idled
        // before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("id=com.pelnotix.graffiti.characters"));
        // A second back press shows a new dialog, whose Exit button must finish home.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    private static MainActivity home() {
        // setup drives the activity through creation to resumed and visible, so its views and
        // listeners exist.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component, so any screen the app starts can be
            // built; a component naming no class fails the test.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Passing the intent makes getIntent return it, so the screen sees the caller's
            // extras.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a home tile or list row and returns the intent that it started. */
    private static Intent tap(Activity screen, int position) {
        // Home tiles live in the grid; every other screen lists rows in listViewtest.
        AdapterView<?> view = screen instanceof MainActivity ? (AdapterView<?>) screen.findViewById(R.id.gridbuttons) : list(screen);
        // The id passed equals the position, not the adapter's item id, so listeners must take ids
        // from the row object, as ListCategories does.
        view.performItemClick(null, position, position);
        // getNextStartedActivity removes and returns the oldest started intent, or null when the
        // tap started nothing, and open then fails.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.listViewtest);
    }

    private static String titles(ListFavoriteArticles screen) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list(screen).getCount(); i++) {
            // Rows are read through the adapter, not drawn views, so rows off screen count too.
            titles.add(((ItemListview) list(screen).getItemAtPosition(i)).getTitle());
        }
        return titles.toString();
    }
}
