package com.pellevan.ligafutbolespana.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.pellevan.ligafutbolespana.R;
import com.pellevan.ligafutbolespana.util.KDownloader;

import java.io.IOException;

/**
 * Base of every screen. It holds the progress dialog the screens show around their background
 * tasks, and offers the sync item that downloads the feed.
 */
public class BaseActivity extends Activity {

	/**
	 * Created in onCreate, so a Synchronizer started from the menu always finds it set.
	 */
	protected ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(getString(R.string.loading));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.base, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.sync) {
			// A new task on every tap, because an AsyncTask can be executed only once.
			new Synchronizer().execute();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Downloads the feed off the UI thread and tells the user whether the data was updated.
	 */
	private class Synchronizer extends AsyncTask<Void, Void, Boolean> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				new KDownloader(BaseActivity.this).download();
				return true;
			} catch (IOException e) {
				// Only an IOException is turned into false and the "sync failed" toast; other
				// exceptions are not caught here.
				Log.e("BaseActivity::Synchronizer", e.getLocalizedMessage(), e);
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean updated) {
			super.onPostExecute(updated);
			// Runs on the UI thread, so the dialog is dismissed after both success and failure.
			mProgressDialog.dismiss();
			Toast.makeText(BaseActivity.this, updated ? R.string.sync_done : R.string.sync_failed, Toast.LENGTH_LONG).show();
		}
	}
}
