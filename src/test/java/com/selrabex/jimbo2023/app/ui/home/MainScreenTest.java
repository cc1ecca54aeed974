/*
 * Checks the navigation drawer on MainActivity: its eight rows, their text, icon and layout
 * direction, the action each index triggers, and the update and rate dialogs reached from the
 * drawer. The h800dp qualifier sets the screen height. row() takes RecyclerView children by
 * position, so only rows that have been laid out can be reached.
 */
package com.selrabex.jimbo2023.app.ui.home;

import static com.selrabex.jimbo2023.app.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.vpn.v2nitrovpn.R;
import com.selrabex.jimbo2023.app.ui.privacy.PrivacyActivity;
import com.selrabex.jimbo2023.app.ui.setting.SettingsActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MainScreenTest {
    /**
     * The default locale is captured when each test instance is built and restored after the test,
     * because the RTL check changes it for the whole process.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static MainActivity openDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_menu).performClick();
        // Idling lets the drawer open and the list lay out before any row is read.
        idle(100);
        return main;
    }

    private static View row(MainActivity main, int position) {
        // getChildAt indexes the views currently attached, which match adapter positions only
        // while the list is unscrolled and every row fits on screen.
        return ((RecyclerView) main.findViewById(R.id.nav_list)).getChildAt(position);
    }

    private static TextView title(MainActivity main, int position) {
        return row(main, position).findViewById(R.id.navigation_title);
    }

    @Test
    public void drawerListsItsEntriesFollowingTheLocale() {
        MainActivity main = openDrawer();
        assertEquals(View.VISIBLE, main.findViewById(R.id.drawer).getVisibility());
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.nav_list)).getChildCount());
        assertEquals("Settings", title(main, 0).getText().toString());
        assertEquals("Exit", title(main, 7).getText().toString());
        assertNotNull(((ImageView) row(main, 0).findViewById(R.id.navigation_icon)).getDrawable());
        // In the default English locale, rows run left to right and the title's gravity includes
        // START.
        assertEquals(View.LAYOUT_DIRECTION_LTR, row(main, 0).getLayoutDirection());
        assertEquals(Gravity.START, title(main, 0).getGravity() & Gravity.START);

        // The locale is switched before a second MainActivity is built, and only that new
        // activity's rows are checked for RTL.
        Locale.setDefault(new Locale("ar"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, row(openDrawer(), 0).getLayoutDirection());
    }

    @Test
    public void everyIndexDoesItsAction() {
        MainActivity main = openDrawer();
        // Indices map to actions in order: 0 Settings, 1 privacy, 2 the update dialog, 3 the rate
        // dialog, 4 a chooser intent, 5 a mailto link, 6 a dialog whose text contains 53, 7 exit.
        row(main, 0).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(main, 1).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(main, 2).performClick();
        assertEquals("Update", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive)).getText().toString());
        row(main, 3).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The rate dialog's positive button closes the dialog and opens the store_url link.
        rate.findViewById(R.id.dialog_positive).performClick();
        assertFalse(rate.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.store_url), shadowOf(main).getNextStartedActivity().getDataString());
        row(main, 4).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        row(main, 5).performClick();
        assertEquals("mailto:", shadowOf(main).getNextStartedActivity().getDataString());
        row(main, 6).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text)).getText().toString().contains("53"));
        // performClick does not check visibility, so row 7 still runs after the drawer is gone,
        // and it finishes the activity.
        main.findViewById(R.id.btn_close_drawer).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.drawer).getVisibility());
        row(main, 7).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void indicesOutsideTheMenuCloseTheDrawer() {
        MainActivity main = openDrawer();
        // Any index outside 0 to 7, negative or too large, only closes the drawer. The clicked
        // view is passed as null, and no error results.
        new MenuClickListener(main, -1).onClick(null);
        assertEquals(View.GONE, main.findViewById(R.id.drawer).getVisibility());
        // The drawer is reopened so the second check also starts from a visible drawer.
        main.findViewById(R.id.btn_menu).performClick();
        new MenuClickListener(main, 42).onClick(null);
        assertEquals(View.GONE, main.findViewById(R.id.drawer).getVisibility());
    }

    @Test
    public void laterStoresTheDismissTimeBeforeClosing() {
        MainActivity main = openDrawer();
        row(main, 3).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The clock is read before the click, which gives a lower bound for the dismiss time the
        // Later button stores in app_settings before closing.
        long before = System.currentTimeMillis();
        rate.findViewById(R.id.dialog_negative).performClick();
        assertFalse(rate.isShowing());
        long stored = main.getSharedPreferences("app_settings", 0).getLong("last_dismiss_time", 0);
        assertTrue(stored >= before);
    }

    @Test
    public void updateDialogOpensTheUpdateLinkOrClosesOnLater() {
        MainActivity main = openDrawer();
        row(main, 2).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        // Later on the update dialog only closes it: nothing is started and the main screen stays
        // open.
        update.findViewById(R.id.dialog_negative).performClick();
        assertFalse(update.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        row(main, 2).performClick();
        update = ShadowDialog.getLatestDialog();
        // Update opens the update link and finishes the main screen. With nothing stored, that
        // link is store_url.
        update.findViewById(R.id.dialog_positive).performClick();
        assertFalse(update.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.store_url), shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());
    }
}
