/*
 * Exercises each menu of the main screen (settings, zoom and focus, filter, compass and media
 * browser) plus the language change and the screen time-out, driving them with MenuScreen's key,
 * tap and touch helpers. Results are read from the open dialog, the activity's labels, Sp and the
 * camera parameters, with Sp.reload proving what reached storage. Every test starts a fresh screen
 * in setUp; tearDown destroys every activity started, including those a test opened itself, and
 * restores the English default locale.
 */
package com.obtevan.photodive.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obtevan.photodive.R;
import com.obtevan.photodive.bluetooth.params.BLEDevice;
import com.obtevan.photodive.customView.DialogTimeOut;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.ui.NewActivity;
import com.obtevan.photodive.ui.PermissionActivity;
import com.obtevan.photodive.utils.MediaFileUtils;
import com.obtevan.photodive.views.dialog.BrowserDialog;
import com.obtevan.photodive.views.dialog.MenuFilterDialog;
import com.obtevan.photodive.views.dialog.MenuSettingsDialog;
import com.obtevan.photodive.views.dialog.MenuZoomDialog;
import com.obtevan.photodive.views.dialog.PointerDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import cn.jzvd.JZVideoPlayer;

import static com.obtevan.photodive.views.MenuScreen.dialog;
import static com.obtevan.photodive.views.MenuScreen.key;
import static com.obtevan.photodive.views.MenuScreen.tap;
import static com.obtevan.photodive.views.MenuScreen.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the main screen's menus, driven by the housing's keys and by touch. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    private final MenuScreen screen = new MenuScreen();

    @Before
    public void setUp() {
        screen.start();
    }

    @After
    public void tearDown() {
        screen.finish();
        // The language test switches the app to Chinese, so the locale is set back for tests that
        // read English labels.
        Locale.setDefault(Locale.ENGLISH);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsMenuByKeysAndTouch() {
        key("30");
        Dialog menu = dialog();
        assertTrue(menu instanceof MenuSettingsDialog && menu.isShowing());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.include_img).getVisibility());
        key("30");   // OK on the tabs: photo mode toggles image <-> system
        assertEquals(View.VISIBLE, menu.findViewById(R.id.include_sys).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.include_img).getVisibility());
        // The image radio button brings the image tab back by touch.
        tap(menu.findViewById(R.id.rbtn_img));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.include_img).getVisibility());

        // Keys walk the rows of the tab on show; row 9 opens the depth alarm ("countdown") popup.
        key("50");
        // The first "50" only gives row 1 focus; eight more reach row 9.
        assertTrue(menu.findViewById(R.id.ll_item_img_1).isFocused());
        key("50", "50", "50", "50", "50", "50", "50", "50");
        assertTrue(menu.findViewById(R.id.ll_item_img_9).isFocused());
        key("30");
        // Finding bt_8 in the newest window shows the depth alarm popup is open.
        assertTrue(topWindow().findViewById(R.id.bt_8) != null);
        // The activity window's alpha is 0.618 while the popup is open and goes back to 1 once a
        // choice closes it.
        assertEquals(0.618f, screen.activity.getWindow().getAttributes().alpha, 0.001f);   // the screen dims behind it
        key("50");   // touch is on, so a choice by key is stored at once
        assertEquals(1, Sp.get().camera_countdown_timer);
        assertEquals(1f, screen.activity.getWindow().getAttributes().alpha, 0f);
        // Index 1 is labelled "5" on the row.
        assertEquals("5", text(menu, R.id.tv_img_value_9));

        // Touch: picture resolution popup, then the flash row.
        tap(menu.findViewById(R.id.ll_item_img_1));
        // bt_2 stores index 1, whose picture size is 1920 pixels wide.
        tap(topWindow().findViewById(R.id.bt_2));
        assertEquals(1, Sp.get().resolution_img);
        assertEquals(1920, screen.camera().getPictureSize().width);
        assertEquals("1920x1080", screen.text(R.id.tv_right_info));
        // The flash row toggles on a tap with no popup, setting flash_mode to 1 and showing the
        // flash mark on the main screen.
        tap(menu.findViewById(R.id.ll_item_img_5));
        assertEquals(1, Sp.get().flash_mode);
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.tv_flash).getVisibility());

        tap(menu.findViewById(R.id.btn_close));
        assertFalse(menu.isShowing());
        // After the menu closes the camera is in flash-on mode.
        assertEquals(Camera.Parameters.FLASH_MODE_ON, screen.camera().getFlashMode());
        Sp.get().reload();   // what was written to storage
        assertEquals(1, Sp.get().resolution_img);
        assertEquals(1, Sp.get().flash_mode);
        assertEquals(1, Sp.get().camera_countdown_timer);

        // Reopened, a popup opened and closed by touch leaves no row with key focus: return closes the menu.
        key("30");
        tap(menu.findViewById(R.id.ll_item_img_1));
        tap(topWindow().findViewById(R.id.bt_1));
        // With no row holding key focus, "10" closes the whole menu at once.
        key("10");
        assertFalse(menu.isShowing());
    }

    @Test
    public void zoomAndFocusMenu() {
        // Zoom support and a maximum of 60 are set on the parameters before the zoom dialog opens.
        Camera.Parameters camera = screen.camera();   // the device's lens zooms in 60 steps
        camera.set("zoom-supported", "true");
        camera.set("max-zoom", 60);
        // "40" opens the zoom dialog; each further "40" adds 20 to the bar and the camera zoom is
        // progress × 60 / 100, so 20 gives 12.
        key("40");
        Dialog menu = dialog();
        assertTrue(menu instanceof MenuZoomDialog);
        SeekBar bar = menu.findViewById(R.id.seekbar);
        key("40");
        assertEquals(20, bar.getProgress());
        assertEquals(12, screen.camera().getZoom());
        // Five more steps would reach 120 but stop at 100, zoom 60.
        key("40", "40", "40", "40", "40");
        assertEquals(100, bar.getProgress());
        assertEquals(60, screen.camera().getZoom());
        // "50" takes 20 off: progress 80, zoom 48.
        key("50");
        assertEquals(48, screen.camera().getZoom());

        // A drag released at 57 % snaps down to 40.
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts at the middle and is released at 57 % of the width; progress 40 gives
        // zoom 40 × 60 / 100 = 24.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, bar.getWidth() * 0.57f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, bar.getWidth() * 0.57f, y, 0));
        assertEquals(40, bar.getProgress());
        assertEquals(24, screen.camera().getZoom());

        // "30" moves on to the focus modes: mode 1, labelled "Close", with the AF mark hidden.
        key("30");
        assertEquals(1, Sp.get().focus_mode);
        assertTrue(screen.text(R.id.tv_left_info).startsWith("Close"));
        assertEquals(View.INVISIBLE, screen.activity.findViewById(R.id.tv_af).getVisibility());
        // A tap on the value gives mode 2, "AF", which shows the AF mark.
        tap(menu.findViewById(R.id.tv_value_1));
        assertEquals(2, Sp.get().focus_mode);
        assertTrue(screen.text(R.id.tv_left_info).startsWith("AF"));
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.tv_af).getVisibility());
        // "30" from mode 2 goes to 0, so the modes cycle 1, 2, 0.
        key("30");
        assertEquals(0, Sp.get().focus_mode);
        // touch with dx 0 sends down, moves and up on bt_3, selecting mode 2 directly.
        MenuScreen.touch(menu.findViewById(R.id.bt_3), 0);   // a tap on a mode's radio button
        assertEquals(2, Sp.get().focus_mode);
        assertTrue(screen.text(R.id.tv_left_info).startsWith("AF"));
        key("10");
        assertFalse(menu.isShowing());
    }

    @Test
    public void filterMenu() {
        key("50");
        Dialog menu = dialog();
        assertTrue(menu instanceof MenuFilterDialog);
        key("50", "30");   // focus moves to "+" of white balance, OK presses it
        assertEquals(1, Sp.get().white_balance);
        assertEquals(Camera.Parameters.WHITE_BALANCE_INCANDESCENT, screen.camera().getWhiteBalance());
        assertEquals("1", text(menu, R.id.tv_value_1));
        // Each centre button raises its row by one: ISO index 1 is "100", colour effect 1 is mono.
        tap(menu.findViewById(R.id.bt_center_2));
        assertEquals(1, Sp.get().iso_index);
        assertEquals("100", screen.camera().get("iso"));
        assertEquals("100", text(menu, R.id.tv_value_2));
        tap(menu.findViewById(R.id.bt_center_3));
        assertEquals(1, Sp.get().color_effect);
        assertEquals(Camera.Parameters.EFFECT_MONO, screen.camera().getColorEffect());
        // The left button puts white balance back to auto.
        tap(menu.findViewById(R.id.bt_left_1));
        assertEquals("AWB", text(menu, R.id.tv_value_1));
        assertEquals(Camera.Parameters.WHITE_BALANCE_AUTO, screen.camera().getWhiteBalance());
        key("10");
        assertFalse(menu.isShowing());
    }

    @Test
    public void compassAndDiveData() throws Exception {
        key("60");
        Dialog pointer = dialog();
        assertTrue(pointer instanceof PointerDialog && pointer.isShowing());
        // Before any frame arrives the depth reads 0.0 m.
        assertEquals("0.0 m", text(pointer, R.id.tv_depth));

        // The housing reports 12.3 m and 25.0 °C while the compass is open.
        Intent frame = new Intent(BLEDevice.ACTION_DATA_AVAILABLE);
        frame.putExtra(BLEDevice.EXTRA_DATA, new byte[]{0x7B, 0x00, (byte) 0xFA, 0x00});
        // onReceive is called directly, as in MenuRulesTest.depth; the first frame also becomes
        // the maximum depth.
        screen.activity.onReceive(screen.activity, frame, "00:11:22:33:44:55", "00001625-0000-1000-8000-00805f9b34fb");
        assertEquals("12.3 m", text(pointer, R.id.tv_depth));
        assertEquals("12.3 m", text(pointer, R.id.tv_max_depth));
        assertEquals("25.0 ℃", text(pointer, R.id.tv_temp));

        // The phone lies flat, its top edge to the north: in landscape the view faces east.
        MenuScreen.orientation(screen.activity, 0);
        // Heading 0 plus the landscape turn gives 90, letter E.
        assertEquals("90 E", text(pointer, R.id.tv_angle));

        String clock = text(pointer, R.id.tv_time);
        // The shadow clock moves 5 s so the next tick shows a different time; the real sleep lets
        // the clock's thread tick, and the idle runs the main-thread work it left.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Thread.sleep(1300);   // the clock's thread ticks once a second
        ShadowLooper.idleMainLooper();
        assertNotEquals(clock, text(pointer, R.id.tv_time));

        // "20" closes the compass.
        key("20");
        assertFalse(pointer.isShowing());
    }

    @Test
    public void browser() throws Exception {
        // With no media yet, two "10" presses open the browser on its empty hint.
        key("10", "10");
        Dialog browser = dialog();
        assertTrue(browser instanceof BrowserDialog);
        assertEquals(View.VISIBLE, browser.findViewById(R.id.tv_nothing_tips).getVisibility());
        key("10");
        assertFalse(browser.isShowing());
        assertEquals(0, Sp.get().currentMode);

        // Three files are 3 days, 1 day and 1 minute old; the newest, the only one from today, is
        // page 1.
        File dir = new File(MediaFileUtils.VIDEO_FOLDER);
        long now = System.currentTimeMillis();
        media(dir, "a.jpeg", now - 3 * 86400000L);
        media(dir, "b.mp4", now - 86400000L);
        media(dir, "c.jpg", now - 60000);
        key("10", "10");
        assertEquals(View.GONE, browser.findViewById(R.id.tv_nothing_tips).getVisibility());
        assertEquals("1/3", text(browser, R.id.tv_right_info));
        assertTrue(text(browser, R.id.tv_left_info).startsWith("Today,"));
        key("40");   // no wrap at the first page
        // frames lets the ViewPager's scroll run before the label is read.
        MenuScreen.frames(browser);
        assertEquals("1/3", text(browser, R.id.tv_right_info));
        key("50");
        MenuScreen.frames(browser);
        assertEquals("2/3", text(browser, R.id.tv_right_info));
        // Older pages show date and time as yyyy-mm-dd,hh;mm.
        assertTrue(text(browser, R.id.tv_left_info).matches("\\d{4}-\\d\\d-\\d\\d,\\d\\d;\\d\\d"));
        key("30");
        // "30" on page 2, b.mp4, starts its player, found by tag 1.
        JZVideoPlayer player = ((androidx.viewpager.widget.ViewPager) browser.findViewById(R.id.viewpager)).findViewWithTag(1);
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        // From page 2 the first right arrow reaches page 3 and the second is absorbed.
        tap(browser.findViewById(R.id.iv_right));
        MenuScreen.frames(browser);
        tap(browser.findViewById(R.id.iv_right));   // no wrap at the last page
        MenuScreen.frames(browser);
        assertEquals("3/3", text(browser, R.id.tv_right_info));
        View pager = browser.findViewById(R.id.viewpager);
        // A drag of 0.7 of the width to the right swipes back one page.
        MenuScreen.touch(pager, pager.getWidth() * 0.7f);   // a swipe back to the second page
        MenuScreen.frames(browser);
        assertEquals("2/3", text(browser, R.id.tv_right_info));
        key("40");   // the arrows go on from the page swiped to
        MenuScreen.frames(browser);
        assertEquals("1/3", text(browser, R.id.tv_right_info));
        tap(browser.findViewById(R.id.btn_close));
        assertFalse(browser.isShowing());
        // Closing the browser leaves mode 0 and the "Max" label on the main screen.
        assertEquals(0, Sp.get().currentMode);
        assertEquals("Max", screen.text(R.id.tv_right_info));
    }

    private static void media(File dir, String name, long time) throws Exception {
        File file = new File(dir, name);
        // createNewFile returns false for an existing file, so each name must be new in the
        // folder; the set modification time gives the order and the date labels.
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(time));
    }

    @Test
    public void languageRestartsInChinese() {
        key("30", "30");   // settings, system tab
        Dialog menu = dialog();
        key("50", "30");   // language row, open
        key("50");         // Chinese, stored at once (touch is on), and the popup closes
        assertEquals(1, Sp.get().language);
        // The language change finishes the activity, and the dialog is closed and unregistered
        // from the EventBus, so it no longer receives keys.
        assertTrue(screen.activity.isFinishing());
        assertFalse(menu.isShowing() || EventBus.getDefault().isRegistered(menu));
        // The restart goes through PermissionActivity with FLAG_ACTIVITY_CLEAR_TASK set.
        Intent restart = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Both new activities go through screen.open so finish destroys them; NewActivity is built
        // from the intent PermissionActivity started.
        Activity launcher = screen.open(Robolectric.buildActivity(PermissionActivity.class, restart));
        NewActivity main = (NewActivity) screen.open(Robolectric.buildActivity(NewActivity.class,
                shadowOf(launcher).getNextStartedActivity()));
        assertEquals("今天", main.getString(R.string.today));
        // screen.text and camera now read from the restarted activity.
        screen.activity = main;
        key("30", "30");
        assertEquals("中文", text(dialog(), R.id.tv_sys_value_1));
        // The version label is built from the software_p format of the current language.
        assertEquals(main.getString(R.string.software_p, "1.0.6"), text(dialog(), R.id.tv_sys_value_2));
        assertTrue(text(dialog(), R.id.tv_sys_value_2).startsWith("软件"));
        key("10");
    }

    @Test
    public void screenTimeOut() {
        key("30", "50");
        Dialog menu = dialog();
        // Nine more "50" presses from row 1 reach row 10, the time-out row.
        for (int i = 1; i < 10; i++) key("50");
        assertTrue(menu.findViewById(R.id.ll_item_img_10).isFocused());
        key("30", "50");   // time-out popup, "1 min"
        // Index 1 gives a time-out of one minute.
        assertEquals(1, Sp.get().time_out);
        key("10", "10");   // leave the menu
        assertFalse(menu.isShowing());

        ShadowSensorManager sensors = shadowOf((SensorManager) screen.activity.getSystemService(Context.SENSOR_SERVICE));
        // 59 s pass without the saver; the 60th second shows it.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertFalse(dialog() instanceof DialogTimeOut);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog saver = dialog();
        assertTrue(saver instanceof DialogTimeOut && saver.isShowing());
        assertTrue(sensors.getListeners().isEmpty());   // autofocus paused

        // The key wakes the screen and does not open the settings.
        key("30");   // any key only wakes the screen
        assertFalse(saver.isShowing());
        assertFalse(dialog() instanceof MenuSettingsDialog && dialog().isShowing());
        // Waking registers the sensor listeners again, and another 60 s bring the saver back.
        assertFalse(sensors.getListeners().isEmpty());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(saver.isShowing());
        key("10");
        assertFalse(saver.isShowing());

        key("30", "50");   // back to the time-out row and "off"
        for (int i = 1; i < 10; i++) key("50");
        // "40" from index 1 goes to 0, off.
        key("30", "40");
        assertEquals(0, Sp.get().time_out);
        key("10", "10");
        // With the time-out off, five minutes pass without the saver.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertFalse(saver.isShowing());
    }
}
