/*
 * Checks the older main screen's rules by driving MainActivityTest through OldScreenDevice:
 * housing key codes, sensor and packet frames, and clicks on its views. Each test builds a fresh
 * activity with start(), then reads the result back from visible text, the stored
 * SharedPreferences, the shadowed camera or the activity's own fields looked up by name. Settings
 * only reach the screen when the settings dialog is dismissed, so tests that change SettingsState
 * directly save it and then open and close the dialog with applySettings(). The camera shadow
 * counts shots, and the main looper is idled by hand to advance countdowns.
 */
package com.obtevan.photodive.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obtevan.photodive.R;
import com.obtevan.photodive.ShadowDeviceCamera;
import com.obtevan.photodive.customView.DialogPicGrid;
import com.obtevan.photodive.customView.DialogSettings;
import com.obtevan.photodive.customView.DialogShowImages;
import com.obtevan.photodive.entity.SettingsState;
import com.obtevan.photodive.utils.MediaFileUtils;
import com.obtevan.photodive.utils.StringUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.viewpager.widget.ViewPager;

import static com.obtevan.photodive.ui.OldScreenDevice.field;
import static com.obtevan.photodive.ui.OldScreenDevice.key;
import static com.obtevan.photodive.ui.OldScreenDevice.sensor;
import static com.obtevan.photodive.ui.OldScreenDevice.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the older main screen's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceCamera.class)
public class OldScreenRulesTest {
    private ActivityController<MainActivityTest> controller;
    private MainActivityTest activity;

    /**
     * Must run inside each test, after any settings the test wants the screen to read at launch
     * have been saved; the controller is kept so tearDown can end the activity.
     */
    private void start() {
        controller = OldScreenDevice.start();
        activity = controller.get();
    }

    /**
     * Only a started activity is wound down; tests that fail before start() leave controller null.
     */
    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Key 0x30 opens the settings dialog from the main screen; the dialog is then fetched from the
     * activity's dialogSettings field. Later tests reuse an earlier returned dialog after
     * reopening, so it is the same object each time.
     */
    private DialogSettings openSettings() {
        key(activity, 0x30);
        return field(activity, "dialogSettings");
    }

    /** The housing's settings key and back key: the saved values are applied on dismiss. */
    private void applySettings() {
        // From the dialog's first focus, one back key (0x10) closes it, and closing is what
        // applies the saved values to the screen and camera.
        openSettings();
        key(activity, 0x10);
    }

    /**
     * Clicks the value button inside a row the given number of times and returns it, so the caller
     * can read the value text the last click left.
     */
    private static TextView press(DialogSettings dialog, int row, int times) {
        TextView value = dialog.findViewById(row).findViewById(R.id.btn_item);
        for (int i = 0; i < times; i++) value.performClick();
        return value;
    }

    /**
     * Reads the same preferences file SettingsState writes, so assertions check what was persisted
     * by each click, not only what the dialog shows.
     */
    private SharedPreferences stored() {
        return activity.getSharedPreferences(SettingsState.PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsWrapAroundAndEveryStepIsStored() {
        start();
        DialogSettings dialog = openSettings();
        // The resolution row starts at Max (index 0): two clicks give 1280x720 stored as 2, and a
        // third wraps back to Max, stored as 0, so the row holds three values.
        assertEquals("1280x720", press(dialog, R.id.rl_btn_setting_1, 2).getText());
        assertEquals(2, stored().getInt(SettingsState.RESOLUTION_IMG, -1));
        assertEquals("Max", press(dialog, R.id.rl_btn_setting_1, 1).getText());
        assertEquals(0, stored().getInt(SettingsState.RESOLUTION_IMG, -1));
        // Row 3 of the image section: three clicks from Off reach 10, the fourth wraps to Off.
        assertEquals("10", press(dialog, R.id.rl_btn_setting_3, 3).getText());
        assertEquals("Off", press(dialog, R.id.rl_btn_setting_3, 1).getText());
        assertEquals("On", press(dialog, R.id.rl_btn_setting_4, 1).getText()); // flash starts at 2, Off
        assertEquals("Off", press(dialog, R.id.rl_btn_setting_5, 1).getText());
        assertFalse(stored().getBoolean(SettingsState.ISPREVIEW, true));
        // The time-out row needs four clicks from Off to reach "5 min" and wraps to Off on the
        // fifth.
        assertEquals("5 min", press(dialog, R.id.rl_btn_setting_7, 4).getText());
        assertEquals("Off", press(dialog, R.id.rl_btn_setting_7, 1).getText());

        // The system section reuses the same row ids, so from here rl_btn_setting_3, _4 and _7 are
        // different settings.
        dialog.findViewById(R.id.rbtn_setting).performClick();
        // Depth alarm: eight clicks show "40" and store index 8; one more click wraps to Off, so
        // the row has nine values.
        assertEquals("40", press(dialog, R.id.rl_btn_setting_3, 8).getText());
        assertEquals(8, stored().getInt(SettingsState.DEPTH_ALARM, -1));
        assertEquals("Off", press(dialog, R.id.rl_btn_setting_3, 1).getText());
        assertEquals("Sea", press(dialog, R.id.rl_btn_setting_4, 1).getText());
        assertEquals("Fresh", press(dialog, R.id.rl_btn_setting_4, 1).getText());

        // The clear-max-depth row has no value button shown; the row itself clears.
        SettingsState st = settings();
        st.setMax_depth(12.5f);
        st.save();
        assertEquals(12.5f, stored().getFloat(SettingsState.MAXDEPTH, 0), 0f);
        // In the system section, clicking row 7 itself clears the stored maximum and shows the
        // success toast.
        dialog.findViewById(R.id.rl_btn_setting_7).performClick();
        assertEquals(0f, stored().getFloat(SettingsState.MAXDEPTH, -1), 0f);
        assertEquals(activity.getString(R.string.clean_max_depth_success), ShadowToast.getTextOfLatestToast());
        // The first back leaves the system section, the second closes the dialog; only then does
        // the screen show 0.0 and the camera take the flash mode "on" chosen earlier.
        key(activity, 0x10);
        key(activity, 0x10);
        assertEquals("0.0", text(R.id.tv_max_depth));
        assertEquals("on", OldScreenDevice.camera(activity).getParameters().getFlashMode());

        // Cleared storage gives the defaults back: flash off, preview, border and both stamps on.
        SettingsState.get().clear();
        st = settings();
        assertEquals(2, st.getFlash_mode());
        assertTrue(st.isPreview() && st.isShowBorder() && st.isDateStamp() && st.isOtherStamp());
        assertEquals(0, st.getTime_out());
    }

    @Test
    public void unitConversionsAndHousingPayloadText() {
        // 10 m gives 32.8 ft and 36.6 °C gives 97.9 °F (36.6 × 1.8 + 32 = 97.88, rounded to one
        // decimal); zero depth stays zero.
        assertEquals(32.8f, StringUtils.TranDepthM_Ft(10f), 0f);
        assertEquals(0f, StringUtils.TranDepthM_Ft(0f), 0f);
        assertEquals(97.9f, StringUtils.TranTempC_F(36.6f), 0f);
        assertEquals(32f, StringUtils.TranTempC_F(0f), 0f);
        // Degrees, minutes and seconds from a decimal value: 22.5 is 22°30′0″, and the sign of
        // -113.25 stays in front of the degrees; 0.99 gives the same placeholder the screen shows
        // before a fix.
        assertEquals("22°30′0″", StringUtils.dblToLocation(22.5));
        assertEquals("-113°15′0″", StringUtils.dblToLocation(-113.25));
        assertEquals("-°-′-″", StringUtils.dblToLocation(0.99));
        // Each byte becomes two upper-case hex digits, and 0xA0 stays "A0" although the byte is
        // negative in Java.
        assertEquals("1FA0", StringUtils.HexToString(new byte[]{0x1F, (byte) 0xA0}, 2));
        Locale locale = Locale.getDefault();
        // The same conversions are repeated under a locale with a decimal comma; the results must
        // not depend on the default locale, which is restored in finally so other tests are
        // unaffected.
        Locale.setDefault(Locale.GERMANY); // decimal comma
        try {
            assertEquals(32.8f, StringUtils.TranDepthM_Ft(10f), 0f);
            assertEquals(97.9f, StringUtils.TranTempC_F(36.6f), 0f);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void depthAlarmAtItsThresholdAndSeaWaterCorrection() {
        // Saved before start() so the screen reads the alarm (index 4) and an old maximum at
        // launch.
        SettingsState st = settings();
        st.setDepth_alarm(4); // 20 m
        st.setMax_depth(30f); // from an earlier dive
        st.save();
        start();
        TextView depth = activity.findViewById(R.id.tv_current_depth);
        int red = activity.getColor(R.color.red);

        // The first value is depth in tenths of a metre, the second temperature in tenths of a
        // degree; 200 gives exactly 20.0 m, which already turns the depth red, so the alarm fires
        // at its threshold, not only above it.
        sensor(activity, 200, 150);
        assertEquals("20.0", text(R.id.tv_current_depth));
        assertEquals(red, depth.getCurrentTextColor());
        sensor(activity, 199, 150);
        assertEquals(activity.getColor(R.color.white), depth.getCurrentTextColor());
        // A shallower dive keeps the saved maximum.
        assertEquals("30.0", text(R.id.tv_max_depth));
        assertEquals(30f, settings().getMax_depth(), 0f);

        // Sea water: the raw value is divided by 1.03 and truncated before scaling.
        st.setWater_type(1);
        st.save();
        applySettings();
        sensor(activity, 206, 150); // 200.0 -> 20.0 m
        assertEquals(red, depth.getCurrentTextColor());
        sensor(activity, 205, 150); // 199.03 -> 19.9 m
        assertEquals("19.9", text(R.id.tv_current_depth));
        assertEquals(activity.getColor(R.color.white), depth.getCurrentTextColor());

        // With the alarm at index 0 it is off: even 99.9 m stays white.
        st.setDepth_alarm(0);
        st.save();
        applySettings();
        sensor(activity, 999, 150);
        assertEquals(activity.getColor(R.color.white), depth.getCurrentTextColor());

        // A housing without depth gauge: the panel goes and the info stamp is switched off.
        OldScreenDevice.packet(activity, OldScreenDevice.SENSOR, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_right).getVisibility());
        assertFalse(stored().getBoolean(SettingsState.ISOTHERSTAMP, true));
    }

    @Test
    public void countdownIsZeroTwoOrFiveSeconds() {
        // With the default countdown the shutter shoots at once and no countdown is shown.
        start();
        activity.findViewById(R.id.btn_video).performClick();
        assertEquals(1, ShadowDeviceCamera.shots);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_countdown).getVisibility());
        key(activity, 0x20); // closes the preview

        // Countdown index 2 is five seconds; preview is switched off so no preview dialog waits
        // between shots.
        SettingsState st = settings();
        st.setTime_lapse(2);
        st.setPreview(false);
        st.save();
        applySettings();
        activity.findViewById(R.id.btn_video).performClick();
        assertEquals("5", text(R.id.tv_countdown));
        // After 4.5 s the text has counted down to "1" and no shot has been taken; one more second
        // fires the second shot.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        assertEquals("1", text(R.id.tv_countdown));
        assertEquals(1, ShadowDeviceCamera.shots);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, ShadowDeviceCamera.shots);
        // The next shot counts down again (no preview dialog came in between).
        activity.findViewById(R.id.btn_video).performClick();
        assertEquals("5", text(R.id.tv_countdown));
        assertEquals(2, ShadowDeviceCamera.shots);
        // Pressed again while it runs: the countdown starts over and ends in one shot.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.btn_video).performClick();
        assertEquals("5", text(R.id.tv_countdown));
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        assertEquals("1", text(R.id.tv_countdown));
        assertEquals(2, ShadowDeviceCamera.shots);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(3, ShadowDeviceCamera.shots);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_countdown).getVisibility());
    }

    @Test
    public void watermarkFollowsTheDateAndInfoStamps() {
        // Depth 12.3 m and 26.6 °C are fed before shooting; no location fix exists, so the
        // position line holds placeholders.
        start();
        sensor(activity, 123, 266);
        String depthLabel = activity.getString(R.string.tv_depth_lower);
        SettingsState st = SettingsState.get();
        // Set on the live SettingsState without save or dismiss; the photo path reads this
        // instance directly, and no preview dialog comes between the clicks in shoot().
        st.setPreview(false);

        String both = shoot(true, true);
        // Both stamps: date and time line, a depth line with 12.3 and a °C temperature, then a
        // latitude and longitude line with placeholders.
        assertTrue(both, both.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d{4}\n" + depthLabel + "12.3 .*°C\n.*N-°-′-″ E-°-′-″"));
        assertTrue(shoot(true, false).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d{4}"));
        String info = shoot(false, true);
        assertTrue(info, info.startsWith(depthLabel + "12.3 ") && info.contains(activity.getString(R.string.tv_temp_lower) + "26.6°C"));
        // With both stamps off no watermark text is built at all, so the field stays null.
        assertNull(shoot(false, false));
    }

    /**
     * Shoots once with the given stamp flags and returns the text the photo manager built for that
     * shot.
     */
    private String shoot(boolean date, boolean info) {
        SettingsState.get().setDateStamp(date);
        SettingsState.get().setOtherStamp(info);
        activity.findViewById(R.id.btn_video).performClick();
        return field(field(activity, "photoManager"), "watermarkText");
    }

    @Test
    public void settingsKeysRingThroughTheRowsOfTheSection() {
        // Key 0x40 moves up and 0x50 down through the focused section's rows, wrapping at both
        // ends: from row 1, up reaches row 7.
        start();
        DialogSettings dialog = openSettings();
        View root = dialog.getWindow().getDecorView();
        key(activity, 0x40);
        assertEquals(R.id.rl_btn_setting_1, root.findFocus().getId());
        key(activity, 0x40);
        assertEquals(R.id.rl_btn_setting_7, root.findFocus().getId());
        key(activity, 0x50);
        assertEquals(R.id.rl_btn_setting_1, root.findFocus().getId());
        // On a focused row 0x30 acts like a click on its value, stepping the resolution from 0 to
        // 1.
        key(activity, 0x30); // OK on a row steps its value
        assertEquals(1, stored().getInt(SettingsState.RESOLUTION_IMG, -1));
        key(activity, 0x10);
        key(activity, 0x10);
        assertFalse(dialog.isShowing());

        // Without a depth gauge only the date-stamp and about rows of the system section are reachable.
        OldScreenDevice.packet(activity, OldScreenDevice.SENSOR, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF);
        openSettings();
        // The first 0x30 opens the dialog; this one moves from the sections into the system
        // section.
        key(activity, 0x30); // OK on the sections: to the system section
        assertEquals(R.id.rl_setting_system, root.findFocus().getId());
        assertFalse(dialog.findViewById(R.id.rl_btn_setting_1).isEnabled());
        key(activity, 0x50);
        assertEquals(R.id.rl_btn_setting_5, root.findFocus().getId());
        key(activity, 0x50);
        assertEquals(R.id.rl_btn_setting_8, root.findFocus().getId());
        key(activity, 0x40);
        assertEquals(R.id.rl_btn_setting_5, root.findFocus().getId());
    }

    @Test
    public void gridKeysWrapAndViewerKeysStopAtTheEnds() throws Exception {
        // Three media files with rising modification times, one of them a video, and a text file
        // that must not be listed.
        start();
        for (int i = 0; i < 3; i++) {
            // The name ".JPG" checks that upper-case picture extensions are still listed alongside
            // .mp4.
            File file = new File(MediaFileUtils.VIDEO_FOLDER, "shot" + i + (i == 1 ? ".mp4" : ".JPG"));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(ShadowDeviceCamera.frame());
            }
            file.setLastModified(1_000_000L * (i + 1));
        }
        new File(MediaFileUtils.VIDEO_FOLDER, "notes.txt").createNewFile();
        // Two mode clicks go to video and back to photos, which opens the grid.
        activity.findViewById(R.id.btn_mode).performClick();
        activity.findViewById(R.id.btn_mode).performClick();
        DialogPicGrid grid = field(activity, "dialogPicGrid");
        assertEquals(3, ((java.util.List<?>) field(grid, "list_media")).size());

        // The grid selection wraps: up from 0 goes to 2, down from 2 back to 0.
        key(activity, 0x40);
        assertEquals(2, (int) field(grid, "selected"));
        key(activity, 0x50);
        assertEquals(0, (int) field(grid, "selected"));

        // OK opens the viewer on the selected item; unlike the grid, its pager stays at 0 on up
        // and stops at 2 after three downs.
        key(activity, 0x30);
        DialogShowImages viewer = field(activity, "dialogShowImages");
        ViewPager pager = field(viewer, "viewpager");
        key(activity, 0x40);
        assertEquals(0, pager.getCurrentItem());
        for (int i = 0; i < 3; i++) key(activity, 0x50);
        assertEquals(2, pager.getCurrentItem());
        // The shutter key closes every dialog.
        key(activity, 0x20);
        assertFalse(viewer.isShowing() || grid.isShowing());
        assertEquals(0, ShadowDeviceCamera.shots);
    }

    /**
     * The settings dialog gives its battery receiver back when it closes, and a section built
     * after the limited system section (no depth gauge) takes keys on every row again.
     */
    @Test
    public void settingsDialogReleasesItsReceiverAndRowsComeBack() {
        start();
        ShadowApplication app = shadowOf(activity.getApplication());
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // Counts battery receivers before two open and close cycles; an equal count afterwards
        // means each dialog close unregisters the receiver its open registered.
        int receivers = app.getReceiversForIntent(battery).size();
        applySettings();
        applySettings();
        assertEquals(receivers, app.getReceiversForIntent(battery).size());

        // Opening the limited system section disables rows; returning to the image section must
        // enable them again, so down reaches row 1 and OK steps resolution to 1.
        OldScreenDevice.packet(activity, OldScreenDevice.SENSOR, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF);
        DialogSettings dialog = openSettings();
        key(activity, 0x30); // to the system section, rows 1-4, 6 and 7 disabled
        key(activity, 0x30); // back to the image section
        key(activity, 0x50);
        assertEquals(R.id.rl_btn_setting_1, dialog.getWindow().getDecorView().findFocus().getId());
        key(activity, 0x30);
        assertEquals(1, stored().getInt(SettingsState.RESOLUTION_IMG, -1));
    }

    /** The grid's cells link up and down by position, in a ring, however often the grid lays out. */
    @Test
    public void gridFocusRingFollowsThePositions() throws Exception {
        start();
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(MediaFileUtils.VIDEO_FOLDER, "shot" + i + ".JPG"))) {
                out.write(ShadowDeviceCamera.frame());
            }
        }
        activity.findViewById(R.id.btn_mode).performClick();
        activity.findViewById(R.id.btn_mode).performClick();
        // Lets the grid lay out so its first cell, whose id is its position 0, holds focus.
        ShadowLooper.idleMainLooper();
        DialogPicGrid grid = field(activity, "dialogPicGrid");
        assertEquals(0, grid.getWindow().getDecorView().findFocus().getId());
        // Moving down and back up makes the grid lay out again; the up and down links must still
        // form a ring: 0 up to 2, 0 down to 1, 2 down to 0.
        key(activity, 0x50); // the selection moves: the grid lays out again
        key(activity, 0x40);
        assertEquals(2, grid.findViewById(0).getNextFocusUpId());
        assertEquals(1, grid.findViewById(0).getNextFocusDownId());
        assertEquals(0, grid.findViewById(2).getNextFocusDownId());
        GridView cells = field(grid, "gv_pic");
        // The adapter holds one view entry per cell even after repeated layouts.
        assertEquals(3, ((List<?>) field(cells.getAdapter(), "list_rlview")).size()); // one entry a cell
    }
}
