/*
 * Connects GL surface callbacks to native code: surface creation starts the native game at the
 * size given to the constructor, and each frame calls the native renderer.
 */
package com.pritelor.kungpow.full;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class KungPowRenderer implements GLSurfaceView.Renderer
{
	private final int mWidth;
	private final int mHeight;

	public KungPowRenderer(Context context, int width, int height)
	{
		mWidth = width;
		mHeight = height;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		nativeInit(mWidth, mHeight);
	}

	/**
	 * Size changes are ignored, so the native side keeps the constructor's dimensions.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
	}

	public void onDrawFrame(GL10 gl)
	{
		nativeRender();
	}

	private static native void nativeInit(int width, int height);
	private static native void nativeRender();
}
