/*
 * Shows a verse fetched from the ourmanna web API over a fixed background image. onCreateView
 * binds the text views and starts the request. The asynchronous response later fills those views
 * from the verse.details object of the JSON reply.
 */
package com.fenrevia.tarumah.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrevia.tarumah.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BibleFragment extends Fragment {


    private ImageView img;
    private TextView tv_ref;
    private TextView tv_verses;
    private TextView tv_version;


    public BibleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bible,
                container, false);

        img = view.findViewById(R.id.img_back);
        tv_ref = view.findViewById(R.id.tv_reference);
        tv_verses = view.findViewById(R.id.tv_verses);
        tv_version = view.findViewById(R.id.tv_version);

        // Glide decodes the drawable at 1080 by 600 pixels rather than at its full size.
        RequestOptions options = new RequestOptions()
                .override(1080, 600);

        Glide.with(getContext())
                .load(R.drawable.bible_verse)
                .apply(options)
                .into(img);

        // Runs only after the three text views are found, because the response callback writes
        // straight into those fields.
        getVerses();
        return view;
    }

    private void getVerses() {
        AndroidNetworking.get("https://beta.ourmanna.com/api/v1/get/?format=json")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The reply is read as verse holding details, which carries the
                            // reference, text and version strings. The first missing key throws
                            // JSONException, so the views after it keep their earlier text.
                            JSONObject jsonObject = response.getJSONObject("verse").getJSONObject("details");
                            tv_ref.setText(jsonObject.getString("reference"));
                            tv_verses.setText(jsonObject.getString("text"));
                            tv_version.setText(jsonObject.getString("version"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request changes nothing on screen, and the views keep the text
                    // given by the layout.
                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }
}
