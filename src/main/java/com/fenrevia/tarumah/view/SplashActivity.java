/*
 * Splash screen that asks for a salary before the main screen opens. The keyboard action on the
 * salary field either saves a non-blank value through SharedPrefManager and moves on to
 * MainActivity, or flags the field as empty and clears it.
 */
package com.fenrevia.tarumah.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.utils.SharedPrefManager;

import java.util.Objects;

public class SplashActivity extends AppCompatActivity {

    private TextInputEditText salary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views inflated below.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        salary = findViewById(R.id.ed_salary);


        salary.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the Send action is handled here; other editor actions are left alone.
            if (i == EditorInfo.IME_ACTION_SEND) {
                // The text is trimmed first, so input made only of spaces counts as empty.
                if (!Objects.equals(String.valueOf(salary.getText()).trim(), "")) {
                    // A non-blank entry is stored as the salary. This screen then finishes, so
                    // Back does not return to it.
                    SharedPrefManager.getInstance(SplashActivity.this)
                            .putSalary(salary.getText().toString());
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else {
                    salary.setError("Field Can't be empty.");
                    salary.setText("");
                }
            }
            return false;
        });

    }
}
