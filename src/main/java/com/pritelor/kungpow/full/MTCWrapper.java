package com.pritelor.kungpow.full;

import android.view.MotionEvent;

/**
 * Passes pointer count, pointer id and per-index coordinates straight through to MotionEvent;
 * KungPowGLSurfaceView calls these only when hasMultiTouch is true.
 */
class MTCWrapper {
	public static final int getPointerCount(MotionEvent event) {
		return event.getPointerCount();
	}
	
	public static final int getPointerId(MotionEvent event, int pidx) {
		return event.getPointerId(pidx);
	}
	
	public static final float getX(MotionEvent event, int pidx) {
		return event.getX(pidx);
	}
	
	public static final float getY(MotionEvent event, int pidx) {
		return event.getY(pidx);
	}
}
