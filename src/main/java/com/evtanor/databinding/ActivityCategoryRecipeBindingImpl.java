/*
 * Concrete binding for activity_category_recipe. Static tables place the root, three included
 * layouts and the RecyclerView into a five-slot array, which the private constructor passes to the
 * superclass. Each included binding is watched as a local field with its own dirty bit, and bit 3
 * marks a full rebind. executeBindings clears the bits and rebinds the toolbar, offline and
 * progress children in that order. invalidateAll, hasPendingBindings and setLifecycleOwner cover
 * all three children.
 */
package com.evtanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.evtanor.R;

public class ActivityCategoryRecipeBindingImpl extends ActivityCategoryRecipeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 for the root, 1 to 3 for the includes, and 4 for the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The three includes sit under the root; toolbar_layout goes into slot 1, offline_layout
        // into slot 2 and progress_layout into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout", "offline_layout", "progress_layout"},
            new int[] {1, 2, 3},
            new int[] {R.layout.toolbar_layout, R.layout.offline_layout, R.layout.progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;

    public ActivityCategoryRecipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five slots from the root's view tree using the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryRecipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields. The arguments follow the superclass parameter order:
        // progress from slot 3, toolbar from slot 1, offline from slot 2 and the list from slot 4.
        super(bindingComponent, root, 3
            , (ProgressLayoutBinding) bindings[3]
            , (ToolbarLayoutBinding) bindings[1]
            , (OfflineLayoutBinding) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is flag 3, the full-rebind bit; the three child bindings are then
                // invalidated separately.
                mDirtyFlags = 0x8L;
        }
        appbarLayout.invalidateAll();
        offlineLayout.invalidateAll();
        activityProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or if any of the three children has pending work,
            // checked in order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbarLayout.hasPendingBindings()) {
            return true;
        }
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
        appbarLayout.setLifecycleOwner(lifecycleOwner);
        offlineLayout.setLifecycleOwner(lifecycleOwner);
        activityProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow a different order from the slots: 0 is offlineLayout, 1 is
        // appbarLayout and 2 is activityProgress.
        switch (localFieldId) {
            case 0 :
                return onChangeOfflineLayout((OfflineLayoutBinding) object, fieldId);
            case 1 :
                return onChangeAppbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeActivityProgress((ProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfflineLayout(OfflineLayoutBinding OfflineLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0, a whole-object change of the offline binding, sets flag 0 (0x1L).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppbarLayout(ToolbarLayoutBinding AppbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole change of the toolbar binding sets flag 1 (0x2L).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityProgress(ProgressLayoutBinding ActivityProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole change of the progress binding sets flag 2 (0x4L).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a change that arrives during this
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        // Children are rebound immediately in a fixed order: toolbar, then offline layout, then
        // progress.
        executeBindingsOn(appbarLayout);
        executeBindingsOn(offlineLayout);
        executeBindingsOn(activityProgress);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offlineLayout
        flag 1 (0x2L): appbarLayout
        flag 2 (0x4L): activityProgress
        flag 3 (0x8L): null
    flag mapping end*/
}
