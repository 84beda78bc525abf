/*
 * Launches the app from its manifest's launcher intent and checks that the game engine's view
 * fills the content area and that the window keeps the screen on.
 */
package com.bellevio.actionZmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does: the manifest's launcher intent, then create, start and resume. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsTheEngineViewAndKeepsTheScreenOn() {
        // Sends Robolectric's captured log output to standard output, so the launch's log lines
        // show in the test output.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent through the package manager fails unless the manifest
        // declares a launcher activity for this package.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<actionZmb> controller = Robolectric.buildActivity(actionZmb.class, launcher).setup();
        actionZmb activity = controller.get();

        // The content frame's first child is the view that the activity set as its content.
        View shown = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(activity.getPackageName() + " shows " + shown);
        assertEquals("com.bellevio.actionZmb", activity.getPackageName());
        assertTrue(shown instanceof Cocos2dxGLSurfaceView);
        // Any nonzero result of the mask means FLAG_KEEP_SCREEN_ON is set.
        assertNotEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Runs the remaining lifecycle steps so that teardown code also runs without error.
        controller.pause().stop().destroy();
    }
}
