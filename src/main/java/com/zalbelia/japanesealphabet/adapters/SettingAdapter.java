/*
 * Renders a settings list in a RecyclerView, where each Setting's view type picks one of four row
 * kinds: color, stroke size, sound switch and text action. getItemViewType passes the setting's
 * type through, onCreateViewHolder inflates the matching layout, and each holder's bind fills its
 * views from the Setting. User actions on every row are forwarded to one SettingListener reached
 * through the enclosing adapter, which must be non-null because the holders call it without
 * checks. The settings list is stored by reference.
 */
package com.zalbelia.japanesealphabet.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.entities.Setting;
import com.zalbelia.japanesealphabet.views.JATextView;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

    /**
     * Read by the callbacks of all four holders, which call it directly.
     */
    private final SettingListener listener;
    private final List<Setting> settings;
    private final Context context;

    public SettingAdapter(Context context,List<Setting> settings, SettingListener listener) {
        this.context = context;
        this.settings = settings;
        this.listener = listener;
    }

    // 0 = color, 1 = stroke size, 2 = switch, 3 = text row
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type outside 0 to 3; getItemViewType never produces one, because
        // its fallback returns the base value 0.
        ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View colorView = LayoutInflater.from(context).inflate(R.layout.setting_color_row, parent, false);
                holder = new ColorViewHolder(colorView);
                break;
            case 1:
                View seekBarView = LayoutInflater.from(context).inflate(R.layout.setting_stroke_size_row, parent, false);
                holder = new SeekBarViewHolder(seekBarView);
                break;
            case 2:
                View switchView = LayoutInflater.from(context).inflate(R.layout.setting_switch_row, parent, false);
                holder = new SwitchViewHolder(switchView);
                break;
            case 3:
                View textView = LayoutInflater.from(context).inflate(R.layout.setting_text_row, parent, false);
                holder = new TextViewHolder(textView);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bind is abstract, so the holder built for this position's type decides which Setting
        // fields are read.
        holder.bind(settings.get(position));
    }


    @Override
    public int getItemCount() {
        return settings.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Types 0 to 3 pass through unchanged; for example a Setting with view type 2 gets a
        // SwitchViewHolder.
        switch (settings.get(position).getViewType()) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
            case 2:
                viewType = 2;
                break;
            case 3:
                viewType = 3;
                break;
            default:
                // Any other type gets the base RecyclerView result, 0, so such a setting is shown
                // as a color row.
                return super.getItemViewType(position);
        }
        return viewType;
    }

    /**
     * One callback per action a row can raise; the text row alone can raise three of them, chosen
     * by the Setting's type.
     */
    public interface SettingListener {
        void onResetTutorialClicked();

        void onSoundSwitched(boolean isChecked);

        void onSeekBarChanged(int strokeSize);

        void onUpgradeClicked();

        void onColorClicked();

        void onRatingClicked();
    }

    /**
     * Non-static so every holder can reach the adapter's listener field.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(Setting setting);
    }

    class TextViewHolder extends ViewHolder implements View.OnClickListener {

        @InjectView(R.id.reset_title)
        JATextView resetTitle;

        @InjectView(R.id.divider)
        View divider;

        @InjectView(R.id.reset_setting)
        CardView resetSetting;

        /**
         * Kept from bind so onClick can branch on the type of the Setting currently shown.
         */
        private Setting setting;

        public TextViewHolder(View textView) {
            super(textView);
            ButterKnife.inject(this,textView);
            // The listener is attached once per holder; bind only swaps the Setting that onClick
            // reads.
            resetSetting.setOnClickListener(this);
        }

        @Override
        void bind(Setting setting) {
            this.setting = setting;
            resetTitle.setText(setting.getTitle());
        }

        // type 1 = rating, type 0 = reset tutorial, anything else = upgrade
        @Override
        public void onClick(View v) {
            if (setting.getType() == 1) {
                listener.onRatingClicked();
            }else if (setting.getType() == 0) {
                listener.onResetTutorialClicked();
            }else {
                listener.onUpgradeClicked();
            }
        }
    }

    class SwitchViewHolder extends ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @InjectView(R.id.sound_setting)
        CardView soundSetting;

        @InjectView(R.id.setting_toggle_button)
        SwitchCompat settingToggleButton;

        @InjectView(R.id.sound_title)
        JATextView soundTitle;

        public SwitchViewHolder(View switchView) {
            super(switchView);
            ButterKnife.inject(this,switchView);
            // Attached before any bind, so the setChecked call in bind already goes through this
            // listener.
            settingToggleButton.setOnCheckedChangeListener(this);
        }

        @Override
        void bind(Setting setting) {
            soundTitle.setText(setting.getTitle());
            // If this changes the switch's state, onCheckedChanged runs and onSoundSwitched is
            // reported during binding, not only on user taps.
            settingToggleButton.setChecked(setting.isSoundOn());
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Forwards every change, with no check of whether the user or bind caused it.
            listener.onSoundSwitched(isChecked);
        }
    }

    class SeekBarViewHolder extends ViewHolder implements SeekBar.OnSeekBarChangeListener {

        @InjectView(R.id.stroke_title)
        JATextView strokeTitle;

        @InjectView(R.id.stroke_seek_bar)
        SeekBar strokeSeekBar;

        public SeekBarViewHolder(View seekBarView) {
            super(seekBarView);
            ButterKnife.inject(this,seekBarView);
            // Attached before any bind, so the setProgress call in bind already reaches this
            // listener.
            strokeSeekBar.setOnSeekBarChangeListener(this);
        }

        @Override
        void bind(Setting setting) {
            strokeTitle.setText(setting.getTitle());
            // setProgress triggers onProgressChanged with fromUser false when the value changes,
            // and that call also reaches onSeekBarChanged.
            strokeSeekBar.setProgress(setting.getProgress());
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reports progress on every change, including each step of a drag and changes made by
            // bind, since fromUser is ignored.
            listener.onSeekBarChanged(progress);
        }

        /**
         * Touch start and stop need no handling; only the progress values are forwarded.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    class ColorViewHolder extends ViewHolder implements View.OnClickListener {

        @InjectView(R.id.color_title)
        JATextView colorTitle;

        @InjectView(R.id.stroke)
        View stroke;

        @InjectView(R.id.color_setting)
        CardView colorSetting;

        public ColorViewHolder(View colorView) {
            super(colorView);
            ButterKnife.inject(this,colorView);
            colorSetting.setOnClickListener(this);
        }

        @Override
        void bind(Setting setting) {
            colorTitle.setText(setting.getTitle());
            // getColor is used directly as the packed color int for the swatch background.
            stroke.setBackgroundColor(setting.getColor());
        }

        @Override
        public void onClick(View v) {
            // Carries no data; the listener gets neither the Setting nor the position.
            listener.onColorClicked();
        }
    }
}
