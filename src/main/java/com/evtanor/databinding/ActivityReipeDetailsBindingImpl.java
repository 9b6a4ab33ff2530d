/*
 * Binds activity_reipe_details from an eight-slot array built by mapBindings. Slot 0 is the
 * RelativeLayout root, slots 1 and 2 are the offline and progress includes, and slots 3 to 7 are
 * the toolbar, tabs, pager and the play and restart texts. The layout has no expressions of its
 * own, so invalidation, pending checks, lifecycle and execution are only passed on to the two
 * includes, always offline first.
 */
package com.evtanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evtanor.R;

public class ActivityReipeDetailsBindingImpl extends ActivityReipeDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots as in mapBindings. Both includes hang under view 0, offline_layout in slot 1
        // and progress_layout in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"offline_layout", "progress_layout"},
            new int[] {1, 2},
            new int[] {R.layout.offline_layout, R.layout.progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.viewPagerDetail, 5);
        sViewsWithIds.put(R.id.playTv, 6);
        sViewsWithIds.put(R.id.restartTv, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityReipeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityReipeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super parameters come in a different order from the slots: progress (slot 2) is
        // passed before offline (slot 1), and the texts (6, 7) before the tabs (4). Swapping an
        // index here would hand a wrong view to a field.
        super(bindingComponent, root, 2
            , (ProgressLayoutBinding) bindings[2]
            , (OfflineLayoutBinding) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TabLayout) bindings[4]
            , (Toolbar) bindings[3]
            , (ViewPager) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is this binding's own flag, after the includes' bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        offlineLayout.invalidateAll();
        activityProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include keeps the whole binding pending.
        if (offlineLayout.hasPendingBindings()) {
            return true;
        }
        if (activityProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offlineLayout.setLifecycleOwner(lifecycleOwner);
        activityProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each include is local field i and sets dirty bit 1 << i.
        if (localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                    // For example, a change in local field 1, the progress include, sets bit 0x2.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a change during execution is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(offlineLayout);
        executeBindingsOn(activityProgress);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offlineLayout
        flag 1 (0x2L): activityProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
