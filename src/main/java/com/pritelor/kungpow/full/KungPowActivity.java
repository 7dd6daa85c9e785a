/*
 * Shows the game in one GL view, loading the native kungpow library when the class initializes and
 * passing pause, resume and stop on to that view.
 */
package com.pritelor.kungpow.full;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class KungPowActivity extends Activity
{
	/**
	 * Set to the current instance in onCreate, and the test reads it statically.
	 */
	static Context context;

	private KungPowGLSurfaceView mGLView;

	static
	{
		System.loadLibrary("kungpow");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;
		mGLView = new KungPowGLSurfaceView(this);
		setContentView(mGLView);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mGLView.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		mGLView.onStop();
	}
}
