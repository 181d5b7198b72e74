/*
 * Checks the consent flow that runs when the main screen starts, and the About and More apps
 * screens reached from its buttons. Robolectric records the intent a click sends but does not
 * start that screen, so open checks the target class and builds that screen from the recorded
 * intent. Consent is checked through its status and the "GDPR" log lines, in order.
 */
package com.Music.app.ringtones.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Music.app.ringtones.R;
import com.Music.app.ringtones.adapters.apps_adapter;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The consent flow on start, and the About and More apps screens opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Clicks a button of the main screen and starts the screen that it asks for. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        list_rengtone main = Robolectric.buildActivity(list_rengtone.class).setup().get();
        main.findViewById(button).performClick();
        // The intent recorded for the click; the screen it names is started by hand below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void startShowsTheConsentFormWhileRequiredUntilAnswered() {
        // Clears any earlier answer so that the form is required on this start.
        UserMessagingPlatform.getConsentInformation(null).reset();
        list_rengtone main = Robolectric.buildActivity(list_rengtone.class).setup().get();
        // OBTAINED after setup means the form was shown and answered during start-up.
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(main).getConsentStatus());
        List<String> log = ShadowLog.getLogsForTag("GDPR").stream().map(item -> item.msg).collect(Collectors.toList());
        String required = "consentForm: consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED = ";
        // Expected order: the form loads, consent is required, the form is dismissed with no
        // error, and consent is no longer required.
        assertEquals(Arrays.asList("formSuccess: consentInformation.isConsentFormAvailable() = true",
                required + "true", "onConsentFormDismissed: null", required + "false"), log);
    }

    @Test
    public void aboutShowsTheCreditAndItsLinkOpensAnEmailChooser() {
        about screen = open(R.id.about, about.class);
        TextView dev = screen.findViewById(R.id.dev);
        assertTrue(dev.getText().toString().startsWith("developed by"));
        assertTrue(dev.getText().toString().contains("Contact Email"));

        dev.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent, an ACTION_SEND of type message/rfc822.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
    }

    @Test
    public void moreAppsOpensItsListWithOneRowPerItem() {
        moreApp screen = open(R.id.more_apps, moreApp.class);
        ListView apps = screen.findViewById(R.id.list_apps);
        assertTrue(apps.getAdapter() instanceof apps_adapter);
        // The screen's own adapter starts with no rows.
        assertEquals(0, apps.getAdapter().getCount());

        apps_adapter adapter = new apps_adapter(new ArrayList<>(Arrays.asList("One", "Two")), screen);
        assertEquals(2, adapter.getCount());
        // A null convertView makes getView inflate a new row, whose text is String.valueOf("Two").
        assertEquals("Two", ((TextView) adapter.getView(1, null, apps)).getText().toString());
    }
}
