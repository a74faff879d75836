/*
 * Builds a three-row list in code, with no layout file, and turns each tapped position into an
 * intent for another app: a mailto to SettingsClasse.contactMail, or a view of the privacy policy
 * or the more-apps link. The screen title comes from the "title" extra.
 */
package com.pelnotix.graffiti.characters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Contact by mail, the privacy policy and more apps, from SettingsClasse's values.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));

        ListView entries = new ListView(this);
        entries.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                new String[]{"Contact us", "Privacy policy", "More apps"}));
        entries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the label array above, so reordering the labels needs the cases
                // moved with them; any position past 1 falls to the more-apps link.
                switch (position) {
                    case 0:
                        // ACTION_SENDTO with a mailto URI is handled only by apps that take mail.
                        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SettingsClasse.contactMail)));
                        break;
                    case 1:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.privacy_policy_url)));
                        break;
                    default:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.more_apps_link)));
                        break;
                }
            }
        });
        // The ListView itself is the content view, which is why AppTest finds it as the first
        // child of android.R.id.content.
        setContentView(entries);
    }
}
