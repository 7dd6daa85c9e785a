/*
 * Runs the activity under Robolectric and checks its wiring: the launcher entry, the renderer's
 * native calls, touch handling, lifecycle forwarding, Helper's separate storage of high score and
 * options, and the market link.
 */
package com.pritelor.kungpow.full;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KungPowActivityTest
{
	private ActivityController<KungPowActivity> mController;
	private KungPowActivity mActivity;
	private KungPowGLSurfaceView mView;

	@Before
	public void setUp()
	{
		// setup() runs create, start and resume, so onCreate has already set the content view.
		mController = Robolectric.buildActivity(KungPowActivity.class).setup();
		mActivity = mController.get();
		// The content frame's first child is the view passed to setContentView, and the cast
		// depends on that.
		mView = (KungPowGLSurfaceView) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launcherStartsTheGameView()
	{
		Intent launch = mActivity.getPackageManager().getLaunchIntentForPackage(mActivity.getPackageName());
		assertEquals(KungPowActivity.class.getName(), launch.getComponent().getClassName());
		assertSame(mActivity, KungPowActivity.context);
	}

	@Test
	public void rendererReachesTheNativeGame()
	{
		// Null GL and config arguments are enough because the renderer never uses them, and the
		// test passes when neither native call throws.
		mView.mRenderer.onSurfaceCreated(null, null);
		mView.mRenderer.onDrawFrame(null);
	}

	@Test
	public void touchesOfOneAndTwoFingersAreConsumed()
	{
		assertTrue(mView.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1)));
		assertTrue(mView.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 1)));
		// The pointer index shifted into the action marks finger 1, the second one, as going down,
		// and the event carries two pointers.
		assertTrue(mView.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2)));
		assertTrue(mView.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2)));
		assertTrue(mView.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2)));
		assertTrue(mView.onTouchEvent(touch(MotionEvent.ACTION_UP, 1)));
	}

	@Test
	public void pauseResumeAndStopReachTheView()
	{
		mController.pause().resume().pause().stop();
	}

	@Test
	public void highScoreAndOptionsAreStoredApart()
	{
		// The first reads must fail, so this assumes empty storage, and the reused buffer is
		// checked after each read to show the two records stay apart.
		byte[] read = new byte[2];
		assertFalse(Helper.readHighScore(read, 2));
		assertFalse(Helper.readGameOptions(read, 2));
		assertTrue(Helper.writeHighScore(new byte[] {1, 2}));
		assertTrue(Helper.writeGameOptions(new byte[] {3, 4}));
		assertTrue(Helper.readHighScore(read, 2));
		assertArrayEquals(new byte[] {1, 2}, read);
		assertTrue(Helper.readGameOptions(read, 2));
		assertArrayEquals(new byte[] {3, 4}, read);
	}

	@Test
	public void goDownloadOpensTheMarketPage()
	{
		// The intent is looked up on mActivity's shadow, so goDownload must start it from that
		// activity.
		Helper.goDownload();
		Intent started = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.pritelor.kungpow.full", started.getDataString());
	}

	private static MotionEvent touch(int action, int fingers)
	{
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// Pointer i sits at (10(i+1), 20(i+1)), so finger 1 is at (20, 40) and no two fingers
			// share a position.
			coords[i].x = 10 * (i + 1);
			coords[i].y = 20 * (i + 1);
		}
		return MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
