/*
 * Checks that the application Robolectric builds from the manifest is a MyApplication whose static
 * instance and context both refer to that same object.
 */
package com.alvaria.moderntheme.launcher;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.alvaria.moderntheme.launcher.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void manifestApplicationKeepsItsInstanceAndContext() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.instance);
        assertSame(app, MyApplication.context);
    }
}
