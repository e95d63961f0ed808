/*
 * Home-screen panel of five keys that turns taps into EventKeyBean key events on the default
 * EventBus, with a long press on the dive key sending a pointer event. On each resume it registers
 * as the LocationGetManger listener and reads a current location, and each location it gets is
 * stored in Sp as numbers and formatted text and shown as the N and E values. Key events it
 * receives back are only logged.
 */
package com.obtevan.photodive.ui;

import android.location.Location;
import android.location.LocationListener;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.obtevan.photodive.R;
import com.obtevan.photodive.databinding.FragmentKeyboardMenuBinding;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.utils.LocationGetManger;
import com.obtevan.photodive.utils.StringUtils;
import com.obtevan.photodive.views.dialog.PointerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *  首页五个按键
 * */
public class KeyboardMenuFragment extends BaseEventFragment<FragmentKeyboardMenuBinding> implements LocationListener {
    private PointerDialog pointerDialog;
    private double latitude;
    private double longitude;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Each key only posts its event; the effect is left to whichever subscriber handles
        // EventKeyBean.
        binding.tvDive.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_DIVE));
        });
        binding.tvReturn.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_RETURN));
        });
        binding.tvUp.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_UP));
        });
        binding.tvOk.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_OK));
        });
        binding.tvDown.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_DOWN));
        });
        binding.tvDive.setOnLongClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_POINTER));
            // Returning true consumes the long press, so the dive click event is not also posted.
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getLocationData();
    }

    private void getLocationData() {
        LocationGetManger.get().setLocationListener(this);
        // The location read here is shown at once; later fixes arrive through onLocationChanged.
        Location location = LocationGetManger.get().getLngAndLat(mContext);
        setLocation(location);
    }

    private void setLocation(Location location) {
        // A null location leaves the fields, Sp and the labels unchanged.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // The fields are updated even when hidden or without a view, but Sp and the labels
            // only when the view exists and the fragment is visible.
            if (binding == null || isHidden()) {
                return;
            }
            Sp.get().longitude = longitude;
            Sp.get().latitude = latitude;
            Sp.get().latitude_str = StringUtils.dblToLocation(latitude);
            Sp.get().longitude_str = StringUtils.dblToLocation(longitude);
            binding.tvNValue.setText(Sp.get().latitude_str);
            binding.tvEValue.setText(Sp.get().longitude_str);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventKeyBean data) {
        if (data == null || isHidden() || binding == null) {
            return;
        }
        Log.i("XUE: ", " type=" + data.type + " key=" + data.key);
    }


    private void setPressed(View view) {
        view.setPressed(true);
        // Holds the pressed look for 200 ms, then clears it.
        view.postDelayed(() -> {
            view.setPressed(false);
        }, 200);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        setLocation(location);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_keyboard_menu;
    }
}
