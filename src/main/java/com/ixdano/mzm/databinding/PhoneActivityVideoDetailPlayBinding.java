/*
 * Binds the phone_activity_video_detail_play layout, which combines an IjkVideoView player, its
 * overlay controls and the detail area beneath. The player side has a video frame, loading and
 * lock icons, an error tip, a speed text, and two nested bindings for the bottom and top control
 * bars. The detail side has texts for name, year, type, area, actors and description, collect and
 * source rows, and three RecyclerViews for episodes, sources and a further list, plus
 * ConstraintLayout panels for intro, episodes and sources, each with its own close icon. A screen
 * inflates it and drives every view directly through these fields.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.izpetb.owx.R;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/**
 * 影片详情和播放器
 */
public abstract class PhoneActivityVideoDetailPlayBinding extends ViewDataBinding {

    /**
     * Intro panel, paired with tvIntroClose; the ctlJuJiContent and ctlSourceContent panels below
     * pair with tvJuJiClose and tvSourceClose.
     */
    @NonNull
    public final ConstraintLayout ctlInfoContent;

    @NonNull
    public final ConstraintLayout ctlJuJiContent;

    @NonNull
    public final ConstraintLayout ctlSourceContent;

    @NonNull
    public final ConstraintLayout detailContent;

    /**
     * Advert container, like flAd in the splash binding.
     */
    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final FrameLayout flVideo;

    /**
     * An ijkplayer IjkVideoView; playback is driven on this view while the include bindings hold
     * the control bars.
     */
    @NonNull
    public final IjkVideoView iVideoView;

    /**
     * A nested binding for an included layout; the controls inside are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final MvMediaControlerPhoneBinding includeControlBottom;

    /**
     * Nested binding for the top bar, reached the same way as includeControlBottom.
     */
    @NonNull
    public final MvMediaPlayTopBinding includeControlTop;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final ImageView ivLock;

    /**
     * LinearLayout row grouping the collect icon with its label, giving one larger touch area.
     */
    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final LinearLayout llSource;

    /**
     * One of three lists on the screen, alongside rvJuJi and rvSource; each needs its own adapter
     * and layout manager.
     */
    @NonNull
    public final RecyclerView recyclerViewTrunk;

    @NonNull
    public final RecyclerView rvJuJi;

    @NonNull
    public final RecyclerView rvSource;

    @NonNull
    public final TextView tvAllJuJi;

    @NonNull
    public final TextView tvErrorTip;

    @NonNull
    public final TextView tvIntro;

    /**
     * An ImageView despite the tv prefix, as are tvJuJiClose and tvSourceClose, so they take
     * drawables, not text.
     */
    @NonNull
    public final ImageView tvIntroClose;

    @NonNull
    public final ImageView tvJuJiClose;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final ImageView tvSourceClose;

    @NonNull
    public final TextView tvSpeedPlaying;

    @NonNull
    public final TextView tvVideoInfo;

    @NonNull
    public final TextView tvVideoIntro;

    @NonNull
    public final TextView tvVideoIntroActor;

    @NonNull
    public final TextView tvVideoIntroArea;

    @NonNull
    public final TextView tvVideoIntroLeader;

    @NonNull
    public final TextView tvVideoIntroType;

    @NonNull
    public final TextView tvVideoIntroYear;

    @NonNull
    public final TextView tvVideoIntroduce;

    @NonNull
    public final TextView tvVideoList;

    @NonNull
    public final TextView tvVideoListMore;

    @NonNull
    public final TextView tvVideoName;

    @NonNull
    public final TextView tvVideoNameIntro;

    /**
     * Plain View, used only through generic View methods unless cast; viewLineTwo is the same.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLineTwo;

    /**
     * Every argument is positional and is stored in the same-named field, so a subclass must pass
     * views in this exact order; the two include bindings arrive as binding objects rather than
     * views.
     */
    protected PhoneActivityVideoDetailPlayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout ctlInfoContent, ConstraintLayout ctlJuJiContent,
        ConstraintLayout ctlSourceContent, ConstraintLayout detailContent, FrameLayout flAd,
        FrameLayout flVideo, IjkVideoView iVideoView,
        MvMediaControlerPhoneBinding includeControlBottom,
        MvMediaPlayTopBinding includeControlTop, ImageView ivCollect, ImageView ivLoading,
        ImageView ivLock, LinearLayout llCollect, LinearLayout llSource,
        RecyclerView recyclerViewTrunk, RecyclerView rvJuJi, RecyclerView rvSource,
        TextView tvAllJuJi, TextView tvErrorTip, TextView tvIntro, ImageView tvIntroClose,
        ImageView tvJuJiClose, TextView tvSource, ImageView tvSourceClose,
        TextView tvSpeedPlaying, TextView tvVideoInfo, TextView tvVideoIntro,
        TextView tvVideoIntroActor, TextView tvVideoIntroArea, TextView tvVideoIntroLeader,
        TextView tvVideoIntroType, TextView tvVideoIntroYear, TextView tvVideoIntroduce,
        TextView tvVideoList, TextView tvVideoListMore, TextView tvVideoName,
        TextView tvVideoNameIntro, View viewLine, View viewLineTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctlInfoContent = ctlInfoContent;
        this.ctlJuJiContent = ctlJuJiContent;
        this.ctlSourceContent = ctlSourceContent;
        this.detailContent = detailContent;
        this.flAd = flAd;
        this.flVideo = flVideo;
        this.iVideoView = iVideoView;
        this.includeControlBottom = includeControlBottom;
        this.includeControlTop = includeControlTop;
        this.ivCollect = ivCollect;
        this.ivLoading = ivLoading;
        this.ivLock = ivLock;
        this.llCollect = llCollect;
        this.llSource = llSource;
        this.recyclerViewTrunk = recyclerViewTrunk;
        this.rvJuJi = rvJuJi;
        this.rvSource = rvSource;
        this.tvAllJuJi = tvAllJuJi;
        this.tvErrorTip = tvErrorTip;
        this.tvIntro = tvIntro;
        this.tvIntroClose = tvIntroClose;
        this.tvJuJiClose = tvJuJiClose;
        this.tvSource = tvSource;
        this.tvSourceClose = tvSourceClose;
        this.tvSpeedPlaying = tvSpeedPlaying;
        this.tvVideoInfo = tvVideoInfo;
        this.tvVideoIntro = tvVideoIntro;
        this.tvVideoIntroActor = tvVideoIntroActor;
        this.tvVideoIntroArea = tvVideoIntroArea;
        this.tvVideoIntroLeader = tvVideoIntroLeader;
        this.tvVideoIntroType = tvVideoIntroType;
        this.tvVideoIntroYear = tvVideoIntroYear;
        this.tvVideoIntroduce = tvVideoIntroduce;
        this.tvVideoList = tvVideoList;
        this.tvVideoListMore = tvVideoListMore;
        this.tvVideoName = tvVideoName;
        this.tvVideoNameIntro = tvVideoNameIntro;
        this.viewLine = viewLine;
        this.viewLineTwo = viewLineTwo;
    }

    @NonNull
    public static PhoneActivityVideoDetailPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneActivityVideoDetailPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and returns a detached root for the caller to attach.
        return ViewDataBinding.<PhoneActivityVideoDetailPlayBinding>inflateInternal(inflater, R.layout.phone_activity_video_detail_play, null, false, component);
    }
}
