/*
 * Splits a gross salary into fixed shares and can store the split as a history entry. The amount
 * comes from the saved salary in SharedPrefManager when the view is built, or from the Send action
 * on the gross field. Calculate fills the share fields and text views, and the save button passes
 * those fields to HomeFragmentViewModel, so saving depends on Calculate having run.
 */
package com.fenrevia.tarumah.view.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.model.HomeModel;
import com.fenrevia.tarumah.utils.SharedPrefManager;
import com.fenrevia.tarumah.viewmodel.HomeFragmentViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.Date;

public class HomeFragment extends Fragment {


    private TextInputEditText gross;
    private Button fab_save;
    private Double church, love, needy, leftOver,needyFirst, salary;
    private TextView tv_church, tv_love, tv_needy, tv_retirement, tv_prgirm, tv_leftOver;
    private ImageView imageView;
    private HomeFragmentViewModel viewModel;


    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        tv_love = view.findViewById(R.id.tv_love);
        tv_needy = view.findViewById(R.id.tv_needy);
        tv_retirement = view.findViewById(R.id.tv_retire);
        tv_church = view.findViewById(R.id.tv_church);
        tv_leftOver = view.findViewById(R.id.tv_left);
        tv_prgirm = view.findViewById(R.id.tv_pregrim);

        gross = view.findViewById(R.id.edgross);
        fab_save = view.findViewById(R.id.fab_save);

        viewModel = ViewModelProviders.of(this).get(HomeFragmentViewModel.class);


        gross.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND) {
                // Blank or space-only input sets an error and clears the field instead of
                // calculating.
                if (gross.getText() != null && !gross.getText().toString().trim().isEmpty()) {
                    Calculate(Double.parseDouble(String.valueOf(gross.getText())));
                    return true;
                }
                gross.setError("Field can't be empty");
                gross.setText("");
            }

            return false;
        });

        // A stored salary is shown and split at once, so the figures appear without pressing Send.
        if (!SharedPrefManager.getInstance(getActivity()).getKeySalary().equals("")) {
            gross.setText(SharedPrefManager.getInstance(getActivity()).getKeySalary());
            Calculate(Double.valueOf(SharedPrefManager.getInstance(getActivity()).getKeySalary()));
        }


        fab_save.setOnClickListener(v -> saveData());


        return view;


    }

    @SuppressLint("SetTextI18n")
    private void Calculate(Double amount) {

        // salary is read back from the field text, not from amount; saveData stores it as the
        // gross.
        salary = Double.valueOf(String.valueOf(gross.getText()));

        // --------- Calculation For Others------------

        love = (amount / 100) * 2.5;

        // Each share is taken from what remains after the earlier ones. For 1000, love is 25,
        // church is 10 percent of 975 (97.5), and needyFirst is 10 percent of 877.5 (87.75).
        church = ((amount - (love)) / 100) * 10;
        needyFirst = ((amount - (love+church)) / 100) * 10;
        // needyFirst is split into three equal parts, 29.25 each for 1000. That one value feeds
        // the program, retirement and needy rows, and leftOver for 1000 comes to 789.75.
        needy = needyFirst/3;

        leftOver = amount - (love+church+needy+needy+needy);


        tv_church.setText("$" + round(church, 2));
        tv_leftOver.setText("$" + round(leftOver, 2));
        tv_prgirm.setText("$" + round(needy, 2));
        tv_love.setText("$" + round(love, 2));
        tv_retirement.setText("$" + round(needy, 2));
        tv_needy.setText("$" + round(needy, 2));


    }

    /**
     * Rounds with HALF_DOWN, so an exact tie goes toward zero: 2.125 at two places gives 2.12, and
     * 2.126 gives 2.13. BigDecimal.valueOf works from the double's shortest decimal string, so
     * 2.125 counts as an exact tie.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(places, RoundingMode.HALF_DOWN);
        return bd.doubleValue();
    }


    private void saveData() {


        Date date = new Date();
        long time = date.getTime();
        Timestamp tstamp = new Timestamp(time);

        // After church and love, the needy third is stored three times, matching the three rows
        // that show it. The leftover, the gross and the current time as text follow.
        viewModel.addHistory(new HomeModel
                (round(church, 2), round(love, 2), round(needy, 2), round(needy, 2),
                        round(needy, 2), round(leftOver, 2), round(salary, 2), tstamp.toString
                                ()));

        Toast.makeText(getContext(), "Your data have being saved successfuly",
                Toast.LENGTH_LONG).show();

        // The views are reset to a single space and not emptied. The share fields keep their
        // values, so saving again stores the same split.
        gross.setText(" ");
        tv_church.setText(" ");
        tv_leftOver.setText(" ");
        tv_prgirm.setText(" ");
        tv_love.setText(" ");
        tv_retirement.setText(" ");
        tv_needy.setText(" ");
    }
}
