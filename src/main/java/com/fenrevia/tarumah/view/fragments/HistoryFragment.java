/*
 * Lists saved salary splits and lets the user delete one with a long press. The list comes from a
 * HistoryFragmentViewModel scoped to the host activity. Each change to its history LiveData is
 * pushed into the HistoryAdapter, which reports long presses back to this fragment. Deleting goes
 * through the view model, and the observer then redraws the list.
 */
package com.fenrevia.tarumah.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.adaper.HistoryAdapter;
import com.fenrevia.tarumah.model.HomeModel;
import com.fenrevia.tarumah.utils.EmptyRecyclerView;
import com.fenrevia.tarumah.viewmodel.HistoryFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment implements View.OnLongClickListener {


    private ImageView imageView;
    private HistoryFragmentViewModel viewModel;
    private List<HomeModel> homeModels;
    private HistoryAdapter adapter;
    private EmptyRecyclerView recyclerView;
    private View no_view;


    public HistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        imageView = rootView.findViewById(R.id.img_his_back);

        RequestOptions options = new RequestOptions()
                .override(1080, 600);

        Glide.with(getContext())
                .load(R.drawable.main_back_)
                .apply(options)
                .into(imageView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        View emptyView = rootView.findViewById(R.id.no_history);
        recyclerView.setEmptyView(emptyView);

        // The adapter starts empty and gets this fragment as its long-click listener; rows arrive
        // from the observer below.
        adapter = new HistoryAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);


        // getContext is cast to FragmentActivity, so the view model is shared with anything else
        // in the same activity that requests this class. The cast fails if the host is not a
        // FragmentActivity.
        viewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(HistoryFragmentViewModel.class);

        // The fragment itself is the lifecycle owner, so updates arrive only while it is started
        // and stop once it is destroyed.
        viewModel.getHistoryList().observe(this, homeModels -> {
            this.homeModels = homeModels;
            adapter.addHistoy(this.homeModels);
            adapter.notifyDataSetChanged();
        });


        return rootView;
    }

    @Override
    public boolean onLongClick(View view) {


        showConfirmDialog(view);

        // Returning true consumes the press, so no ordinary click fires after it.
        return true;
    }


    private void showConfirmDialog(View view) {
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(getContext());

        mbuilder.setTitle("Delete");
        mbuilder.setMessage("Are you sure you want to delete this?");
        mbuilder.setPositiveButton(R.string.AGREE, (dialogInterface, i) -> {
            // The pressed row's tag is read as the HomeModel to delete, so every row needs that
            // tag set.
            HomeModel model = (HomeModel) view.getTag();
            viewModel.deleteHistory(model);
            adapter.notifyDataSetChanged();
            Toast.makeText(getContext(), model.getDate_stamp() + " Just Deleted", Toast
                    .LENGTH_SHORT).show();
        });
        mbuilder.setNegativeButton(R.string.DISAGREE, null);
        mbuilder.show();

    }
}
