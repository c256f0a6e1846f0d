/*
 * Funnels the three seek bar callbacks into one OnProgressChangedListener that receives this bar,
 * from which the receiver reads the offset with getProgress. The forwarding listener is installed
 * once by the last constructor, which the other two chain to. It forwards an event only while a
 * receiver is set, so events before setOnProgressChangedListener are dropped.
 */
package com.solmeno.id3.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar of a timer's offset in minutes: setRange gives the lowest and highest offset (e.g. -120
 * to 120) and getProgress returns the offset itself.
 */
public class TimerSeekBar extends AppCompatSeekBar {

    private OnProgressChangedListener progressChangedListener;

    public TimerSeekBar(Context context) {
        this(context, null);
    }

    public TimerSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public TimerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressChangedListener != null) {
                    progressChangedListener.onProgressChanged(TimerSeekBar.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (progressChangedListener != null) {
                    progressChangedListener.onStartTrackingTouch(TimerSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressChangedListener != null) {
                    progressChangedListener.onStopTrackingTouch(TimerSeekBar.this);
                }
            }
        });
    }

    /** The maximum is set first, so a minimum above the old maximum is not clamped. */
    public void setRange(int min, int max) {
        // For example, on a bar at 0 to 100, setRange(-120, 120) sets max 120 and then min -120,
        // and the progress stays between the two.
        setMax(max);
        setMin(min);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressChangedListener = listener;
    }

    public interface OnProgressChangedListener {
        void onStartTrackingTouch(TimerSeekBar seekBar);

        void onProgressChanged(TimerSeekBar seekBar);

        void onStopTrackingTouch(TimerSeekBar seekBar);
    }
}
