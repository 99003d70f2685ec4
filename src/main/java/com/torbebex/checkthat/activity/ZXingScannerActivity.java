/*
 * Hosts a barcode scanner view and returns the scanned content to the caller. The activity
 * registers itself as the ScanCallback, pairs the scanner view's calls with onResume and onPause,
 * and on a result puts the text under "expressNu" with result code 10 and closes.
 */
package com.torbebex.checkthat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.covics.zxingscanner.ScannerView;
import com.torbebex.checkthat.R;

import unnamed.ActivityStatsHelper;
import unnamed.ScanCallback;

public class ZXingScannerActivity extends Activity implements ScanCallback {

	private ScannerView scannerView;

	@Override
	public void onScanResult(String format, String content, Bitmap bitmap) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Only the decoded text is returned; the format and bitmap arguments are ignored.
		bundle.putSerializable("expressNu", content);
		intent.putExtras(bundle);
		setResult(10, intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode);
		scannerView = (ScannerView) findViewById(R.id.scanner_view);
		// Hands this activity, as a ScanCallback, to the scanner view so onScanResult receives its
		// results.
		scannerView.a(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		scannerView.b();
		ActivityStatsHelper.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		scannerView.a();
		ActivityStatsHelper.onResume(this);
	}
}
