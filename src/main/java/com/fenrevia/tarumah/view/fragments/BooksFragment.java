/*
 * Opens a bundled EPUB in FolioReader when the user taps the open button. The book ships as the
 * raw resource taruma, so no download or file path is involved.
 */
package com.fenrevia.tarumah.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.folioreader.FolioReader;
import com.fenrevia.tarumah.R;

public class BooksFragment extends Fragment {


    private Button btnOpen;
    private FolioReader folioReader;


    public BooksFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_books,
                container, false);

        btnOpen = view.findViewById(R.id.btn_open);

        btnOpen.setOnClickListener(view1 -> {
            openBook();
        });


        return view;
    }

    private void openBook() {

        // The reader is fetched again on each tap rather than once in onCreateView.
        folioReader = FolioReader.get();

        folioReader.openBook(R.raw.taruma);

    }

}
