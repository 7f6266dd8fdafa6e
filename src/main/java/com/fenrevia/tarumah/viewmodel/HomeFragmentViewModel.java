/*
 * Inserts a history row into the database from a background thread. The constructor gets HomeDB
 * once, and addHistory starts an AsyncTask whose doInBackground hands the row to the DAO's
 * insertNote.
 */
package com.fenrevia.tarumah.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.fenrevia.tarumah.db.HomeDB;
import com.fenrevia.tarumah.model.HomeModel;

public class HomeFragmentViewModel extends AndroidViewModel {

    private HomeDB homeDB;

    public HomeFragmentViewModel(@NonNull Application application) {

        super(application);

        homeDB = HomeDB.getDatabase(this.getApplication());

    }

    //now wrapping our add operation around async task
    public void addHistory(HomeModel homeModel){
        new addAsyncTask(homeDB).execute(homeModel);
    }

    private class addAsyncTask extends AsyncTask <HomeModel, Void, Void>{
        private HomeDB homeDB;

        public addAsyncTask(HomeDB homeDB) {
            this.homeDB = homeDB;
        }

        @Override
        protected Void doInBackground(HomeModel... homeModels) {
            // Only homeModels[0] is used; addHistory always passes exactly one row, so nothing is
            // dropped.
            homeDB.homeDao().insertNote(homeModels[0]);
            return null;
        }
    }
}
