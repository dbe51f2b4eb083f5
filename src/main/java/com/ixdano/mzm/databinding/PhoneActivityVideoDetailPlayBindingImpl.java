/*
 * Binds a large layout under a LinearLayout root: thirty-seven views with ids plus two included
 * layouts, which become child bindings. The static block reserves slots 8 and 9 for the includes
 * and maps every other id to a fixed slot from 1 to 39. mapBindings walks the root, fills a
 * forty-entry array and builds the included bindings from their layout resources. The private
 * constructor casts each slot for the superclass, registers the two child bindings and requests
 * the first pass, which a single dirty bit tracks.
 */
package com.ixdano.mzm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.izpetb.owx.R;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

public class PhoneActivityVideoDetailPlayBindingImpl extends PhoneActivityVideoDetailPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 40 is the array size, one entry per slot from 0 to 39, and it must equal the count
        // passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The includes are declared on slot 0, the root, so both included layouts sit directly
        // inside it and are bound into slots 8 and 9. The three arrays are parallel, so their
        // entries must stay in the same order.
        sIncludes.setIncludes(0,
            new String[] {"mv_media_controler_phone", "mv_media_play_top"},
            new int[] {8, 9},
            new int[] {R.layout.mv_media_controler_phone, R.layout.mv_media_play_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctl_info_content, 1);
        sViewsWithIds.put(R.id.ctl_ju_ji_content, 2);
        sViewsWithIds.put(R.id.ctl_source_content, 3);
        sViewsWithIds.put(R.id.detail_content, 4);
        sViewsWithIds.put(R.id.fl_ad, 5);
        sViewsWithIds.put(R.id.fl_video, 6);
        sViewsWithIds.put(R.id.i_video_view, 7);
        // Numbering skips 8 and 9 because those slots hold the included bindings, not views.
        sViewsWithIds.put(R.id.iv_collect, 10);
        sViewsWithIds.put(R.id.iv_loading, 11);
        sViewsWithIds.put(R.id.iv_lock, 12);
        sViewsWithIds.put(R.id.ll_collect, 13);
        sViewsWithIds.put(R.id.ll_source, 14);
        sViewsWithIds.put(R.id.recycler_view_trunk, 15);
        sViewsWithIds.put(R.id.rv_ju_ji, 16);
        sViewsWithIds.put(R.id.rv_source, 17);
        sViewsWithIds.put(R.id.tv_all_ju_ji, 18);
        sViewsWithIds.put(R.id.tv_error_tip, 19);
        sViewsWithIds.put(R.id.tv_intro, 20);
        sViewsWithIds.put(R.id.tv_intro_close, 21);
        sViewsWithIds.put(R.id.tv_ju_ji_close, 22);
        sViewsWithIds.put(R.id.tv_source, 23);
        sViewsWithIds.put(R.id.tv_source_close, 24);
        sViewsWithIds.put(R.id.tv_speed_playing, 25);
        sViewsWithIds.put(R.id.tv_video_info, 26);
        sViewsWithIds.put(R.id.tv_video_intro, 27);
        sViewsWithIds.put(R.id.tv_video_intro_actor, 28);
        sViewsWithIds.put(R.id.tv_video_intro_area, 29);
        sViewsWithIds.put(R.id.tv_video_intro_leader, 30);
        sViewsWithIds.put(R.id.tv_video_intro_type, 31);
        sViewsWithIds.put(R.id.tv_video_intro_year, 32);
        sViewsWithIds.put(R.id.tv_video_introduce, 33);
        sViewsWithIds.put(R.id.tv_video_list, 34);
        sViewsWithIds.put(R.id.tv_video_list_more, 35);
        sViewsWithIds.put(R.id.tv_video_name, 36);
        sViewsWithIds.put(R.id.tv_video_name_intro, 37);
        sViewsWithIds.put(R.id.view_line, 38);
        sViewsWithIds.put(R.id.view_line_two, 39);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Begins at -1, but the constructor's invalidateAll sets it to 1 after field initialization,
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public PhoneActivityVideoDetailPlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private PhoneActivityVideoDetailPlayBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slots 8 and 9 are cast to binding classes, not views, because mapBindings stores the
        // included layouts' bindings there. Slots 21, 22 and 24 are cast to ImageView even though
        // their ids start with tv_.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (IjkVideoView) bindings[7]
            , (MvMediaControlerPhoneBinding) bindings[8]
            , (MvMediaPlayTopBinding) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (TextView) bindings[23]
            , (ImageView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (View) bindings[38]
            , (View) bindings[39]
            );
        // Records this binding as the container of each included binding, so a rebind requested by
        // either child is forwarded to this binding's requestRebind.
        setContainedBinding(this.includeControlBottom);
        setContainedBinding(this.includeControlTop);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag served only as a marker for mapBindings, and clearing it before setRootTag
        // leaves this binding as the root's lookup value.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings use, so reads of
        // this 64-bit flag always see a whole, current value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so after a pass hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
