/*
 * Hosts the app's four screens in R.id.container and swaps them on bottom-navigation taps. Each
 * tap creates a new fragment that replaces the current one. On a first start it shows the Home
 * screen; after recreation the fragment manager restores the last screen instead.
 */
package com.fenrevia.tarumah.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.view.fragments.BibleFragment;
import com.fenrevia.tarumah.view.fragments.BooksFragment;
import com.fenrevia.tarumah.view.fragments.HistoryFragment;
import com.fenrevia.tarumah.view.fragments.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Shows one of the four screens at a time, chosen from the bottom navigation; Home comes first.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Any id without its own case, nav_home included, falls to HomeFragment. Returning true
        // marks the tapped item as selected.
        navView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_history:
                    show(new HistoryFragment());
                    break;
                case R.id.nav_bible:
                    show(new BibleFragment());
                    break;
                case R.id.nav_books:
                    show(new BooksFragment());
                    break;
                default:
                    show(new HomeFragment());
            }
            return true;
        });

        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment the container holds, and no back-stack entry is added.
        // commit() runs later on the main looper, which is why the tests idle before reading the
        // shown fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
