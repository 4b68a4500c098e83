/*
 * Drives the real launch path under Robolectric. The manifest's launcher intent starts the splash
 * screen, its delayed step runs on the idled main looper, and the intent it starts leads to
 * BaseActivity. The other UI tests reuse these helpers, so each of them begins from a seeded
 * database and a shown home list.
 */
package com.app.ais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.ais.controller.NewsPaperListController;
import com.app.ais.exceptionhandler.GlobalExceptionHandler;
import com.app.ais.prefs.PrefValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** Starts the splash screen from the manifest's launcher intent and lets its 1 s delay pass. */
	static SplashscreenActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() takes the activity through create, start, resume and visible.
		SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class, launcher).setup().get();
		// Runs only main-looper tasks due within the next second, so a longer splash delay would
		// leave the next activity unstarted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return splash;
	}

	/** Follows the splash screen's intent to BaseActivity and lets its first fragment show. */
	static BaseActivity home() {
		// getNextStartedActivity takes the intent off Robolectric's queue, so it can be read only
		// once.
		Intent next = shadowOf(launch()).getNextStartedActivity();
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void launchSeedsSeventyPapersOnceCountsLaunchesAndOpensBaseActivity() {
		SplashscreenActivity splash = launch();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(70, new NewsPaperListController(splash).getNewsPaperCount());
		assertEquals(1, PrefValues.getPrefValueInt(splash, "Launch_Count_Update"));

		// A second launch in the same test keeps 70 rows, so seeding is skipped once the table is
		// filled, while the launch counter rises from 1 to 2.
		launch();
		assertEquals(70, new NewsPaperListController(splash).getNewsPaperCount());
		assertEquals(2, PrefValues.getPrefValueInt(splash, "Launch_Count_Update"));
	}

	@Test
	public void crashHandlerHandsTheExceptionOnToThePreviousHandler() {
		final Throwable[] received = new Throwable[1];
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// Installed before launch so the GlobalExceptionHandler created during launch captures
		// this lambda as its previous handler; finally puts the real one back.
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> received[0] = throwable);
		try {
			launch();
			Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
			assertTrue(installed instanceof GlobalExceptionHandler);
			RuntimeException crash = new RuntimeException("boom");
			installed.uncaughtException(Thread.currentThread(), crash);
			assertSame(crash, received[0]);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}
}
