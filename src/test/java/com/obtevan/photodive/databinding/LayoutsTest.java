/*
 * Inflates the app's layouts under Robolectric and checks that they provide what the code using
 * them expects. mappedLayoutsBindEveryField takes every layout id from the generated
 * DataBinderMapperImpl, inflates it through DataBindingUtil and walks the binding by reflection,
 * so a missing view or include fails with its field path. plainLayoutsHoldTheirIds checks layouts
 * inflated without binding, by id and by type, through has. The last test checks that a mode set
 * on the main binding reaches the included top bar.
 */
package com.obtevan.photodive.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.DataBinderMapperImpl;
import com.obtevan.photodive.R;
import com.obtevan.photodive.customView.AutofitTextView;
import com.obtevan.photodive.customView.VerticalColorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cn.jzvd.JZVideoPlayerStandard;
import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every layout the app inflates, in landscape, holds what its code reads. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /** Every layout the mapper knows inflates through DataBindingUtil with all views and includes bound. */
    @Test
    public void mappedLayoutsBindEveryField() throws Exception {
        // Read by reflection from the generated mapper's private table, whose keys are layout ids.
        SparseIntArray mapped = ReflectionHelpers.getStaticField(DataBinderMapperImpl.class, "INTERNAL_LAYOUT_ID_LOOKUP");
        // The exact count makes adding or removing a bound layout fail here until the number is
        // updated.
        assertEquals(35, mapped.size());
        for (int i = 0; i < mapped.size(); i++) {
            int layout = mapped.keyAt(i);
            String name = context.getResources().getResourceEntryName(layout);
            // A parent that is never attached gives the root its layout params without adding it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
            assertNotNull(name, binding);
            assertAllSet(name, binding);
        }
    }

    private static void assertAllSet(String where, ViewDataBinding binding) throws IllegalAccessException {
        assertNotNull(where, binding.getRoot());
        // The generated class extends the layout's binding class, so fields are gathered up the
        // hierarchy, stopping before ViewDataBinding's own.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Public instance fields are the bound views and the included bindings.
                if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) continue;
                Object value = field.get(binding);
                assertNotNull(where + "." + field.getName(), value);
                if (value instanceof ViewDataBinding) {
                    // Included layouts are bindings too, and their failures read as
                    // outer.field.inner.
                    assertAllSet(where + "." + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }

    /** The layouts inflated without binding hold each id their code finds, of the type it casts to. */
    @Test
    public void plainLayoutsHoldTheirIds() {
        View main = inflater.inflate(R.layout.activity_main, null);
        has(main, SurfaceView.class, R.id.mySurfaceview);
        has(main, TextView.class, R.id.tv_latitude, R.id.tv_longitude, R.id.tv_power, R.id.tv_current_temp,
                R.id.tv_current_depth, R.id.tv_max_depth, R.id.tv_depth_unit_max, R.id.tv_depth_unit,
                R.id.tv_temp_unit, R.id.tv_countdown, R.id.tv_resolution, R.id.tv_mf_af, R.id.tv_depth_time,
                R.id.btn_video);
        has(main, ImageView.class, R.id.img_power, R.id.btn_mode, R.id.btn_settings, R.id.btn_settings_2,
                R.id.iv_blue_low_baterry);
        has(main, Chronometer.class, R.id.cm_timer);
        has(main, RelativeLayout.class, R.id.rl_top, R.id.rl_bottom);
        has(main, ViewGroup.class, R.id.rl_right, R.id.rl_left);
        has(main, View.class, R.id.view_camera_take);
        has(main, VerticalColorSeekBar.class, R.id.myseekbar);

        View settings = inflater.inflate(R.layout.dialog_settings_layout, null);
        has(settings, TextView.class, R.id.tv_setting_name, R.id.tv_power);
        has(settings, ImageView.class, R.id.img_power, R.id.rbtn_img, R.id.rbtn_video, R.id.rbtn_setting);
        has(settings, RelativeLayout.class, R.id.rl_setting_img, R.id.rl_setting_video, R.id.rl_setting_system,
                R.id.rl_btn_setting_1, R.id.rl_btn_setting_2, R.id.rl_btn_setting_3, R.id.rl_btn_setting_4,
                R.id.rl_btn_setting_5, R.id.rl_btn_setting_6, R.id.rl_btn_setting_7, R.id.rl_btn_setting_8,
                R.id.rl_btn_setting_9);
        // DialogSettings inflates item_setting into each row and casts btn_item's grandparent to the row.
        RelativeLayout row = settings.findViewById(R.id.rl_btn_setting_1);
        // Given a parent, inflate attaches the item and returns the parent itself, so item is the
        // row and the lookups below search the whole row.
        View item = inflater.inflate(R.layout.item_setting, row);
        has(item, View.class, R.id.img_item);
        has(item, TextView.class, R.id.tv_item);
        has(item, AutofitTextView.class, R.id.btn_item);
        // btn_item sits in the item's root, and that root sits directly in the row.
        assertTrue(item.findViewById(R.id.btn_item).getParent().getParent() == row);

        View pic = inflater.inflate(R.layout.item_picgrid_layout, null);
        has(pic, ImageView.class, R.id.img_pic, R.id.img_play);
        assertTrue(pic.findViewById(R.id.img_pic).getParent() instanceof RelativeLayout);

        View page = inflater.inflate(R.layout.viewpager_item_layout, null);
        has(page, PhotoView.class, R.id.img_item);
        has(page, JZVideoPlayerStandard.class, R.id.jzPlayer);
    }

    private static void has(View root, Class<?> type, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            // The entry name labels failures, for example tv_depth.
            String name = root.getResources().getResourceEntryName(id);
            assertNotNull(name, view);
            // Runs after assertNotNull, so getClass never meets null here.
            assertTrue(name + " is " + view.getClass().getSimpleName(), type.isInstance(view));
        }
    }

    /** The main screen's mode reaches the included top bar: the video timer shows in mode 1 only. */
    @Test
    public void activityNewHandsModeToTopBar() {
        ActivityNewBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_new, null, false);
        binding.setMode(1);
        // Mode 1 shows the timer; any other value, 0 here, hides it with GONE.
        assertEquals(View.VISIBLE, binding.includeTop.tvVideoTime.getVisibility());
        binding.setMode(0);
        assertEquals(View.GONE, binding.includeTop.tvVideoTime.getVisibility());
    }
}
