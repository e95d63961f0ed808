/*
 * Drives the main screen through MenuScreen's key, tap and dialog helpers and checks how far each
 * menu value can go, what it becomes on the camera parameters and what survives a reload of Sp
 * from storage. Each test starts from the fresh screen built in setUp. Results are read from Sp
 * fields, the camera's Parameters and the texts of the open dialog or main screen. Some tests
 * clear App.isClick to work by keys alone, so tearDown sets it back before finishing every
 * activity the helper started.
 */
package com.obtevan.photodive.views;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.bluetooth.params.BLEDevice;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.Sp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static com.obtevan.photodive.views.MenuScreen.dialog;
import static com.obtevan.photodive.views.MenuScreen.key;
import static com.obtevan.photodive.views.MenuScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the menus rest on: clamps, wrap-arounds, the compass letters, what each popup stores. */
@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest {
    /**
     * JUnit builds one instance per test method, so this helper and its list of started activities
     * never span two tests.
     */
    private final MenuScreen screen = new MenuScreen();

    @Before
    public void setUp() {
        screen.start();
    }

    @After
    public void tearDown() {
        // App.isClick is static, so a test that switched touch off would otherwise leave it off
        // for every later test in the same process.
        App.isClick = true;
        screen.finish();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Each tap goes through MenuScreen.tap, which idles the main looper, so one click's posted
     * work finishes before the next; times 0 taps nothing.
     */
    private static void taps(Dialog dialog, int id, int times) {
        for (int i = 0; i < times; i++) MenuScreen.tap(dialog.findViewById(id));
    }

    @Test
    public void filterValuesAreClampedAndApplied() {
        key("50");
        Dialog menu = dialog();
        // Nine taps from 0 stop at 7: the last two are absorbed by the upper clamp, and 7 gives
        // the shade white balance.
        taps(menu, R.id.bt_center_1, 9);
        assertEquals(7, Sp.get().white_balance);
        assertEquals(Camera.Parameters.WHITE_BALANCE_SHADE, screen.camera().getWhiteBalance());
        // The right button steps down and stops at 0: seven taps reach 0 and the eighth is
        // clamped, after which the label reads AWB rather than a number.
        taps(menu, R.id.bt_right_1, 8);
        assertEquals(0, Sp.get().white_balance);
        assertEquals("AWB", text(menu, R.id.tv_value_1));
        assertEquals(Camera.Parameters.WHITE_BALANCE_AUTO, screen.camera().getWhiteBalance());

        // Twelve taps reach index 10, two past the top, and both the stored string and the
        // camera's iso parameter follow the index.
        taps(menu, R.id.bt_center_2, 12);
        assertEquals(10, Sp.get().iso_index);
        assertEquals("3200", Sp.get().iso);
        assertEquals("3200", screen.camera().get("iso"));
        // Eleven taps down from 10 reach 0, whose camera iso value is the string "0".
        taps(menu, R.id.bt_right_2, 11);
        assertEquals(0, Sp.get().iso_index);
        assertEquals("0", screen.camera().get("iso"));

        taps(menu, R.id.bt_center_3, 10);
        assertEquals(8, Sp.get().color_effect);
        assertEquals(Camera.Parameters.EFFECT_AQUA, screen.camera().getColorEffect());
        // One tap on the left button drops the effect from 8 straight to 0, so this button resets
        // to Auto rather than stepping down by one.
        taps(menu, R.id.bt_left_3, 1);
        assertEquals(0, Sp.get().color_effect);
        assertEquals("Auto", text(menu, R.id.tv_value_3));
        assertEquals(Camera.Parameters.EFFECT_NONE, screen.camera().getColorEffect());
        key("10");
    }

    /** Keys only (no touch): up/down move within a popup, OK stores the choice. */
    @Test
    public void imagePopupsWrapClampAndStore() {
        // With touch off a popup's key choice is stored only by the following "30", unlike
        // MenusTest, where a key in the popup stores at once.
        App.isClick = false;
        key("30", "50", "30", "40", "30");   // resolution: up from 0 wraps to 2
        assertEquals(2, Sp.get().resolution_img);
        // Resolution index 2 gives a 1280-pixel-wide picture and the "1280x720" label on the main
        // screen.
        assertEquals(1280, screen.camera().getPictureSize().width);
        assertEquals("1280x720", screen.text(R.id.tv_right_info));

        // "50" moves from the resolution row to the ISO row and "30" opens it; this popup clamps
        // where the resolution popup wrapped.
        key("50", "30");   // ISO: clamped at index 10
        // Twelve presses from index 0 overshoot the top index, 10, by two.
        for (int i = 0; i < 12; i++) key("40");
        key("30");
        assertEquals(10, Sp.get().iso_index);
        assertEquals("3200", screen.camera().get("iso"));

        key("50", "30");   // white balance: clamped at 7
        for (int i = 0; i < 9; i++) key("40");
        key("30");
        assertEquals(Camera.Parameters.WHITE_BALANCE_SHADE, screen.camera().getWhiteBalance());

        // Eight presses overshoot the limit of 6 by two, and Sp.exposure keeps the same step as
        // the camera.
        key("50", "30");   // exposure: clamped at the camera's maximum, 6
        for (int i = 0; i < 8; i++) key("40");
        key("30");
        assertEquals(6, screen.camera().getExposureCompensation());

        // Five "50" presses walk from row 4 to row 9, the depth alarm; there "40" from index 0
        // wraps to index 7, kept in camera_countdown_timer.
        key("50", "50", "50", "50", "50", "30", "40", "30");   // depth alarm: up from 0 wraps to 7 (35 m)
        assertEquals("35", text(dialog(), R.id.tv_img_value_9));
        // Row 10 holds the time-out; "40" from off wraps to index 2.
        key("50", "30", "40", "30");   // time-out: up from off wraps to 5 min
        assertEquals(2, Sp.get().time_out);
        key("10", "10");

        // reload re-reads Sp from storage, so the checks below prove every choice was written and
        // not only held in memory.
        Sp.get().reload();
        assertEquals(2, Sp.get().resolution_img);
        assertEquals(7, Sp.get().white_balance);
        assertEquals(6, Sp.get().exposure);
        assertEquals(7, Sp.get().camera_countdown_timer);
        assertEquals(2, Sp.get().time_out);

        // The depth alarm chosen (35 m) shows on the main screen from 35 m on.
        depth(new byte[]{0x5D, 0x01, 0, 0});   // 34.9 m
        assertEquals(View.INVISIBLE, screen.activity.findViewById(R.id.tv_depth_alarm).getVisibility());
        depth(new byte[]{0x5E, 0x01, 0, 0});   // 35.0 m
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.tv_depth_alarm).getVisibility());
    }

    /**
     * Hands a raw housing frame to the activity as a data-available broadcast would, calling
     * onReceive directly with fixed device and characteristic identifiers, so no Bluetooth stack
     * is needed.
     */
    private void depth(byte[] frame) {
        Intent intent = new Intent(BLEDevice.ACTION_DATA_AVAILABLE);
        intent.putExtra(BLEDevice.EXTRA_DATA, frame);
        screen.activity.onReceive(screen.activity, intent, "00:11:22:33:44:55", "00001625-0000-1000-8000-00805f9b34fb");
    }

    @Test
    public void videoPopupsAndTabsByKeys() {
        // Touch stays off for the whole test: the touch on the raw button further down must be
        // ignored.
        App.isClick = false;
        key("10");   // video mode: the settings open on the video tab, OK toggles video <-> system
        key("30");
        Dialog menu = dialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.include_video).getVisibility());
        key("30");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.include_sys).getVisibility());
        // Two "50" presses reach the version row of the system tab, and "30" opens it.
        key("50", "50", "30");   // version row: a read-only popup that OK closes
        // The popup is read as the most recently added window, which is its decor view.
        View version = MenuScreen.topWindow();
        assertEquals("Software: 1.0.6", ((TextView) version.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("Hardware: 1.0", ((TextView) version.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("Firmware: 1.0", ((TextView) version.findViewById(R.id.tv_3)).getText().toString());
        key("30", "10", "30");   // close it, leave the rows, back to the video tab
        // A detached decor shows the popup window was removed, not merely hidden.
        assertTrue(!version.isAttachedToWindow());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.include_video).getVisibility());

        // Row 1, opened, one step down: index 1, which the main screen labels "1080P".
        key("50", "30", "50", "30");   // video resolution 1080P
        assertEquals("1080P", screen.text(R.id.tv_right_info));
        key("50", "30", "40", "30");   // format: up from .mp4 to .mov
        assertEquals(".mov", Sp.get().v_format);
        key("30");   // reopened, a touch on raw does not count with touch off; OK keeps .mov
        // touch sends real touch events rather than performClick, so the popup's touch handling
        // runs and must ignore the press while touch is off.
        MenuScreen.touch(MenuScreen.topWindow().findViewById(R.id.bt_1), 0);
        key("30");
        assertEquals(".mov", Sp.get().v_format);
        key("10", "10");
        Sp.get().reload();
        assertEquals(1, Sp.get().resolution_video);
        assertEquals(1, Sp.get().video_format);
        assertEquals(".mov", Sp.get().v_format);
    }

    @Test
    public void settingsRowsDoNotWrapAndCheckRowsStore() {
        // "50" then "40" leaves row 1 focused: going up from the first row does not wrap to the
        // last.
        key("30", "50", "40");
        Dialog menu = dialog();
        assertTrue(menu.findViewById(R.id.ll_item_img_1).isFocused());
        // Ten presses already reach row 11; the last two are absorbed.
        for (int i = 0; i < 12; i++) key("50");
        assertTrue(menu.findViewById(R.id.ll_item_img_11).isFocused());

        // Each tap toggles a check row at once; row 11 keeps key focus, so the following "30"
        // toggles it a second time and isRawFormat ends false.
        tap(menu.findViewById(R.id.ll_item_img_6));
        tap(menu.findViewById(R.id.ll_item_img_7));
        tap(menu.findViewById(R.id.ll_item_img_11));
        key("30");   // OK on the focused raw row toggles it back
        tap(menu.findViewById(R.id.rbtn_video));
        tap(menu.findViewById(R.id.ll_item_video_3));
        tap(menu.findViewById(R.id.ll_item_video_4));
        tap(menu.findViewById(R.id.ll_item_video_5));   // border off: the preview fills the screen
        // With the border off the main screen hides the keyboard menu and shows its close button.
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.btn_close).getVisibility());
        assertEquals(View.INVISIBLE, screen.activity.findViewById(R.id.fl_keyboard_menu).getVisibility());
        tap(menu.findViewById(R.id.btn_close));

        Sp.get().reload();
        // sporty_burst is stored as the number 1, while the other rows are booleans.
        assertEquals(1, Sp.get().sporty_burst);
        assertTrue(Sp.get().isPreview);
        assertTrue(!Sp.get().isRawFormat);
        assertTrue(!Sp.get().isSoundRecording);
        assertTrue(!Sp.get().isTorchMode);
        assertTrue(!Sp.get().isShowBorder);
        key("30");   // in full screen the first menu key only brings the border back
        // The close button is gone again and the menu stayed closed, so that "30" did not open the
        // settings.
        assertEquals(View.GONE, screen.activity.findViewById(R.id.btn_close).getVisibility());
        assertTrue(!menu.isShowing());
    }

    @Test
    public void compassLettersAndHeading() {
        key("60");
        Dialog pointer = dialog();
        // The heading is turned by 90 degrees for the landscape screen and shown with its letters.
        // A change of 1 degree or less is ignored (the last value).
        float[] raw = {250, 270, 290, 0, 291, 69, 110, 70, 111, 200, 160, 201, 201.5f};
        String[] shown = {"340 N", "360 N", "20 N", "90 E", "21 EN", "159 ES", "200 S", "160 S", "201 WS",
                "290 W", "250 W", "291 WN", "291 WN"};
        // Each value is posted on the EventBus; the shown heading is raw plus 90 (270 shows as
        // 360, not 0), and the letters change between 20 and 21, 159 and 160, 200 and 201, 290 and
        // 291.
        for (int i = 0; i < raw.length; i++) {
            EventBus.getDefault().post(new EventValueBean(EventValueBean.KEY_POINTER_DEGREES, raw[i]));
            assertEquals("heading " + raw[i], shown[i], text(pointer, R.id.tv_angle));
        }
        // 201.5 differs from 201 by only 0.5, so the stored angle stays 291.
        assertEquals(291, Sp.get().pointer_angle);

        // From the sensors: top edge to the west-north-west (300) means the view faces north-east.
        MenuScreen.orientation(screen.activity, 300);
        // Bearing 300 plus the 90-degree turn is 390, shown as 30; the pattern also accepts 29 for
        // rounding in the sensor result.
        assertTrue(text(pointer, R.id.tv_angle), text(pointer, R.id.tv_angle).matches("(29|30) EN"));
        MenuScreen.orientation(screen.activity, 180);
        assertTrue(text(pointer, R.id.tv_angle), text(pointer, R.id.tv_angle).matches("(269|270) W"));
        key("10");
        // The idle lets the dismissal finish before "60" shows the same PointerDialog again.
        ShadowLooper.idleMainLooper();
        key("60");   // shown again, the dial turns to the same heading
        Animation dial = pointer.findViewById(R.id.iv_dial).getAnimation();
        // The dial's target angle is in RotateAnimation's private mToDegrees field, read by
        // reflection; it is the heading negated, within one degree.
        assertEquals(-Sp.get().pointer_angle, (float) ReflectionHelpers.getField(dial, "mToDegrees"), 1f);
        key("10");
    }

    @Test
    public void storedTimeOutAppliesAtTheNextStart() {
        // The time-out index goes straight to storage and the activity is rebuilt, so it is picked
        // up at start with no menu involved.
        Sp.write(Sp.KEY_TIMEOUT, 1);
        screen.finish();
        screen.activity = (com.obtevan.photodive.ui.NewActivity) screen.open(
                org.robolectric.Robolectric.buildActivity(com.obtevan.photodive.ui.NewActivity.class));
        // Index 1 is one minute, so sixty seconds of main-looper time bring the time-out dialog.
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(dialog() instanceof com.obtevan.photodive.customView.DialogTimeOut && dialog().isShowing());
        key("10");
        assertTrue(!dialog().isShowing());
        screen.finish();   // a closed screen shows no time-out any more
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        // dialog() still returns the dismissed saver; a destroyed screen must not show it again.
        assertTrue(!dialog().isShowing());
    }
}
