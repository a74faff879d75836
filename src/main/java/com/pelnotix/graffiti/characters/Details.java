/*
 * Displays one article passed in the intent and keeps its favorite button in step with the
 * database. Each press flips the local flag, writes it with DataBaseHelper.setFavorite and then
 * relabels the button, so the field, the stored column and the label change together in that
 * order.
 */
package com.pelnotix.graffiti.characters;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnotix.graffiti.characters.database.DataBaseHelper;

/**
 * Shows the article given by the "id", "title" and "detail" extras; its button adds it to or
 * removes it from the favorites, starting from the "favorite" extra.
 */
public class Details extends AppCompatActivity {

    /**
     * Starts from the extra and is then changed only by the button, so this screen never rereads
     * the favorite column.
     */
    private boolean favorite;

    private Button favoriteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.detailTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.detailText)).setText(getIntent().getStringExtra("detail"));

        // A missing extra gives false, so the button first offers to add.
        favorite = getIntent().getBooleanExtra("favorite", false);
        favoriteButton = findViewById(R.id.detailFavorite);
        showFavorite();
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favorite = !favorite;
                // A new helper per press opens and closes the file on its own; a missing "id"
                // extra updates rows with id 0.
                new DataBaseHelper(Details.this).setFavorite(getIntent().getIntExtra("id", 0), favorite);
                showFavorite();
            }
        });
    }

    private void showFavorite() {
        favoriteButton.setText(favorite ? "Remove from favorites" : "Add to favorites");
    }
}
