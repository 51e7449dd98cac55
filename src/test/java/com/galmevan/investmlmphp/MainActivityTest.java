/*
 * Robolectric test that builds MainActivity and checks that clicking contactus starts
 * ContactUsActivity.
 */
package com.galmevan.investmlmphp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void contactUsButtonOpensTheContactForm() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        activity.findViewById(R.id.contactus).performClick();
        // Robolectric records the intent instead of launching it, so the target class is read from
        // its component.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), started.getComponent().getClassName());
    }
}
