/*
 * Gives a view the stored history rows as observable LiveData and deletes single rows off the main
 * thread. The constructor gets the database through HomeDB.getDatabase and runs the history query
 * once, so each getHistoryList call returns that same LiveData. deleteHistory passes the row to a
 * background AsyncTask whose doInBackground calls the DAO.
 */
package com.fenrevia.tarumah.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.fenrevia.tarumah.db.HomeDB;
import com.fenrevia.tarumah.model.HomeModel;

import java.util.List;

public class HistoryFragmentViewModel extends AndroidViewModel {

    private HomeDB homeDB;
    private final LiveData<List<HomeModel>> homelist;

    public HistoryFragmentViewModel(@NonNull Application application) {

        super(application);

        homeDB = HomeDB.getDatabase(this.getApplication());
        //calling all history
        homelist = homeDB.homeDao().getAllHistory();

    }

    //returning all history list
    public LiveData<List<HomeModel>> getHistoryList(){
        return homelist;
    }

    //now wrapping our deleting operation around async task
    public void deleteHistory(HomeModel homeModel){
        new deleteAsyncTask(homeDB).execute(homeModel);
    }

    private class deleteAsyncTask extends AsyncTask <HomeModel, Void, Void>{
            private HomeDB homeDB;

            public deleteAsyncTask(HomeDB homeDB) {
                this.homeDB = homeDB;
            }

            @Override
            protected Void doInBackground(HomeModel... homeModels) {
                // Only homeModels[0] is read; deleteHistory always passes exactly one row.
                homeDB.homeDao().deleteHistory(homeModels[0]);
                return null;
            }
        }
}
