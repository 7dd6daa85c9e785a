/*
 * Forwards touch input to native code as begin, move and end calls, each with a pointer id and
 * coordinates, and hosts a KungPowRenderer sized to the default display. The hasMultiTouch flag
 * picks between pointer-index handling and a single-pointer path that always uses id 0. Calls that
 * take a pointer index go through MTCWrapper, which is reached only when that flag is true.
 */
package com.pritelor.kungpow.full;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.Display;
import android.view.MotionEvent;

class KungPowGLSurfaceView extends GLSurfaceView
{
    /**
     * Build.VERSION.SDK is a string, so it is parsed; ECLAIR is API level 5.
     */
    static final boolean hasMultiTouch = Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.ECLAIR;
    
    KungPowRenderer mRenderer;

    public KungPowGLSurfaceView(Context context) {
        super(context);
        
        // Get the window manager.		
        final Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		mRenderer = new KungPowRenderer(context, display.getWidth(), display.getHeight());
        setRenderer(mRenderer);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
    	final int action = event.getAction();
    	
    	if(hasMultiTouch) {        	    		
    		// For action 0x0106, ACTION_MASK leaves 6, which is ACTION_POINTER_1_UP; the index
    		// bits give pointer 1.
    		switch (action & MotionEvent.ACTION_MASK) {
        		case MotionEvent.ACTION_DOWN: {
        			nativeTouchesBegan(MTCWrapper.getPointerId(event, 0), event.getX(), event.getY());
        			break;
        		}
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
            	    nativeTouchesEnded(MTCWrapper.getPointerId(event, 0), event.getX(), event.getY());
            	    break;
                }
                case MotionEvent.ACTION_POINTER_1_UP: {
                	// (0x0106 & ACTION_POINTER_INDEX_MASK) >> ACTION_POINTER_INDEX_SHIFT gives
                	// 0x0100 >> 8 = 1, the pointer that went up.
                	final int pidx = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT; 
                	nativeTouchesEnded(MTCWrapper.getPointerId(event, pidx), MTCWrapper.getX(event, pidx), MTCWrapper.getY(event, pidx));
                	break;
                }
                case MotionEvent.ACTION_POINTER_1_DOWN: {
                	final int pidx = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT; 
                	nativeTouchesBegan(MTCWrapper.getPointerId(event, pidx), MTCWrapper.getX(event, pidx), MTCWrapper.getY(event, pidx));
                	break;
                }
                case MotionEvent.ACTION_MOVE: {
        	    	// One move event can carry several pointers; only indexes 0 and 1 are
        	    	// reported, and any others are ignored.
        	    	final int numPointers = MTCWrapper.getPointerCount(event);
        	    	if (numPointers == 1) {
	                    nativeTouchesMoved(MTCWrapper.getPointerId(event, 0), MTCWrapper.getX(event, 0), MTCWrapper.getY(event, 0));
	                    break;
        	    	}
	                nativeTouchesMoved(MTCWrapper.getPointerId(event, 0), MTCWrapper.getX(event, 0), MTCWrapper.getY(event, 0));
        	    	nativeTouchesMoved(MTCWrapper.getPointerId(event, 1), MTCWrapper.getX(event, 1), MTCWrapper.getY(event, 1));
	                break;
                }
    		}

        }else{
        	switch( action ) {
	            case MotionEvent.ACTION_DOWN:
	                nativeTouchesBegan(0, event.getX(), event.getY());
	                break;
	            case MotionEvent.ACTION_MOVE:
	            	nativeTouchesMoved(0, event.getX(), event.getY());
	                break;
	            case MotionEvent.ACTION_CANCEL:
	            case MotionEvent.ACTION_UP:
	            	nativeTouchesEnded(0, event.getX(), event.getY());
	                break;
	        }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the later move and up
        // events for that gesture coming to this view.
        return true;
    }

    /**
     * The view never calls this itself; its owner has to call it to run nativeStop.
     */
    public void onStop() {
    	nativeStop();
    }

    /**
     * These are implemented in a native library; the id is the MotionEvent pointer id, or 0 on the
     * single-pointer path.
     */
    private static native void nativeTouchesBegan(int id, float x, float y);
    private static native void nativeTouchesMoved(int id, float x, float y);
    private static native void nativeTouchesEnded(int id, float x, float y);
    private static native void nativeStop();
}
