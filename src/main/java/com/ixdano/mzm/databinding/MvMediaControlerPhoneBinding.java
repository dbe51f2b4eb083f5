/*
 * Data-binding base for the phone media controller layout. It exposes the play button, the seek
 * bar, the position and duration labels, and the tvCtrl labels as final fields. Each field is
 * assigned once by the subclass constructor from views the subclass found by id.
 */
package com.ixdano.mzm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MvMediaControlerPhoneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCtrlJuji;

    @NonNull
    public final TextView tvCtrlScale;

    @NonNull
    public final TextView tvCtrlSkip;

    @NonNull
    public final TextView tvCtrlSource;

    @NonNull
    public final TextView tvCtrlSpeed;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvPosition;

    /**
     * The subclass passes the views in this parameter order, which must match its slot casts.
     */
    protected MvMediaControlerPhoneBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivPlay, SeekBar seekBar, TextView tvCtrlJuji,
        TextView tvCtrlScale, TextView tvCtrlSkip, TextView tvCtrlSource, TextView tvCtrlSpeed,
        TextView tvDuration, TextView tvPosition) {
        // The local field count comes from the subclass, 0 here, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tvCtrlJuji = tvCtrlJuji;
        this.tvCtrlScale = tvCtrlScale;
        this.tvCtrlSkip = tvCtrlSkip;
        this.tvCtrlSource = tvCtrlSource;
        this.tvCtrlSpeed = tvCtrlSpeed;
        this.tvDuration = tvDuration;
        this.tvPosition = tvPosition;
    }
}
