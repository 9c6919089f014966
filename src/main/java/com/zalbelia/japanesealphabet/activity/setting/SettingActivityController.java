/*
 * Backs the settings screen: it builds a list of five Setting rows from stored preferences, hands
 * that list to a SettingAdapter, and receives the adapter's callbacks for each row. onCreate fills
 * the list and onPostCreate attaches the adapter to the activity's RecyclerView and asks it to
 * redraw. Each callback either writes a value through PrefManager or opens a dialog or a store
 * page. Every callback and helper does nothing when getActivity() returns null.
 */
package com.zalbelia.japanesealphabet.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.adapters.SettingAdapter;
import com.zalbelia.japanesealphabet.base.BaseActivityController;
import com.zalbelia.japanesealphabet.entities.Setting;
import com.zalbelia.japanesealphabet.storage.PrefManager;
import com.zalbelia.japanesealphabet.utils.MaterialTutorial;
import com.zalbelia.japanesealphabet.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class SettingActivityController extends BaseActivityController<SettingActivity> implements SettingAdapter.SettingListener {

    /**
     * The same list instance given to the adapter in the constructor; rows are appended to it only
     * in onCreate.
     */
    private final List<Setting> settings = new ArrayList<>();
    private final SettingAdapter adapter;

    public SettingActivityController(SettingActivity activity) {
        super(activity);
        // Built while the list is still empty, because construction runs before onCreate adds any
        // rows.
        adapter = new SettingAdapter(activity, settings, this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final SettingActivity activity = getActivity();
        if (activity != null) {
            // Five rows are added in this order: color, stroke size, sound switch, tutorial reset
            // and rating. Stored values are read once here, so each row shows the preference as it
            // was when the screen was created.
            settings.add(new Setting(PrefManager.getInstance(activity).getColor(), 0, activity.getString(R.string.setting_title_color)));
            settings.add(new Setting(PrefManager.getInstance(activity).getSize(), 1, activity.getString(R.string.setting_title_stroke_size)));

            settings.add(new Setting(activity.getString(R.string.setting_title_sound), PrefManager.getInstance(activity).isSoundOn()));

            settings.add(new Setting(activity.getString(R.string.setting_title_reset_tutorial), 0));

            settings.add(new Setting(activity.getString(R.string.setting_title_rate), 1));
        }
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();

        final SettingActivity activity = getActivity();
        if (activity != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            activity.settingRecyclerView.setLayoutManager(layoutManager);

            activity.settingRecyclerView.setAdapter(adapter);
            // Needed because the rows were appended after the adapter was built; this tells it to
            // rebind from the current list.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSoundSwitched(boolean state) {
        SettingActivity activity = getActivity();
        if (activity != null) {
            // Saved on every toggle with no confirm step, so the preference always matches the
            // switch.
            PrefManager.getInstance(activity).setSoundOn(state);
        }
    }

    @Override
    public void onSeekBarChanged(int progress) {
        SettingActivity activity = getActivity();
        if (activity != null) {
            // The progress value is stored unchanged as the stroke size, so its range is whatever
            // the seek bar allows.
            PrefManager.getInstance(activity).setSize(progress);
        }
    }

    @Override
    public void onColorClicked() {
        final SettingActivity activity = getActivity();
        if (activity != null) {
            // Read before the dialog opens, so the negative button still has the original value
            // after live changes have overwritten the preference.
            final int color = PrefManager.getInstance(activity).getColor();
            // Both the live selection listener and the OK button save the color. The preference
            // therefore changes while the wheel moves, and Cancel restores the starting color.
            ColorPickerDialogBuilder.with(activity)
                    .setTitle(activity.getString(R.string.choose_color))
                    .initialColor(color)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(12)
                    .setOnColorSelectedListener(selectedColor -> updateColor(selectedColor))
                    .setPositiveButton(activity.getString(R.string.ok_button), (dialog, selectedColor, allColors) -> {
                        dialog.dismiss();
                        updateColor(selectedColor);
                    })
                    .setNegativeButton(activity.getString(R.string.cancel_button), (dialog, which) -> {
                        dialog.dismiss();
                        updateColor(color);
                    })
                    .build()
                    .show();
        }
    }

    @Override
    public void onRatingClicked() {
        final SettingActivity activity = getActivity();
        if (activity != null) {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // The market: scheme needs an installed store app; if no activity can handle it,
            // startActivity throws ActivityNotFoundException and the catch opens the web page for
            // the same package name.
            try {
                activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        }
    }

    @Override
    public void onResetTutorialClicked() {
        SettingActivity activity = getActivity();
        if (activity != null) {
            // Nothing is reset until the user confirms; the negative button only closes the
            // dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.alert_title_tutorial));
            builder.setMessage(activity.getString(R.string.alert_message_reset_tutorial));
            builder.setPositiveButton(activity.getString(R.string.alert_button_yes), (dialog, which) -> {
                dialog.dismiss();
                MaterialTutorial.reset(activity);
                // The confirmation toast is shown only after MaterialTutorial.reset has returned.
                activity.showMessage(activity.getString(R.string.toast_message_done));
            });
            builder.setNegativeButton(activity.getString(R.string.alert_button_cancel), (dialog, which) -> dialog.dismiss());
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onUpgradeClicked() {
        final SettingActivity activity = getActivity();
        if (activity != null) {
            Util.showAlertUpgradeVersion(activity);
        }
    }

    /**
     * Update color value
     * @param color selected color; its alpha channel is dropped
     */
    private void updateColor(int color){
        final SettingActivity activity = getActivity();
        if (activity != null) {
            // Masking with 0xFFFFFF drops the alpha byte, %06X pads to six hex digits, and
            // parseColor turns a six-digit string into a fully opaque color. For example,
            // 0x80FF0000 becomes "#FF0000" and is stored as 0xFFFF0000.
            String hexColor = String.format("#%06X", (0xFFFFFF & color));
            PrefManager.getInstance(activity).setColor(Color.parseColor(hexColor));
        }
    }

}
