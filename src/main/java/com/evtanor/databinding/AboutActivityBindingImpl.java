/*
 * Concrete binding for about_activity. Static tables tell mapBindings which view goes into which
 * slot of a six-entry array, and the private constructor passes those slots to the superclass
 * fields. Bits in mDirtyFlags record what still needs binding. The layout has no variables of its
 * own, so executeBindings only clears the flags and rebinds the included toolbar. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to that toolbar binding.
 */
package com.evtanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanor.R;

public class AboutActivityBindingImpl extends AboutActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 for the root, 1 for the included toolbar, and 2 to 5 for the views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar_layout include sits under the root, at view index 0, and its binding goes
        // into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.versionTv, 2);
        sViewsWithIds.put(R.id.about_desc_text, 3);
        sViewsWithIds.put(R.id.contact_desc_text, 4);
        sViewsWithIds.put(R.id.emailLink, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public AboutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills the six-slot array using the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order; for example,
        // aboutDescText comes from slot 3 and versionTv from slot 2.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ToolbarLayoutBinding) bindings[1]
            , (TextView) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root, then setRootTag stores this binding on the
        // root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 1 (0x2L) stands for a full rebind and replaces any
                // earlier bits.
                mDirtyFlags = 0x2L;
        }
        appbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own dirty bit counts as pending, and so does pending work in the toolbar child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is appbarLayout, the only observed field.
                return onChangeAppbarLayout((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbarLayout(ToolbarLayoutBinding AppbarLayout, int fieldId) {
        // fieldId 0 means the included binding changed as a whole; this sets flag 0 and returns
        // true so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change marked while binding runs
            // sets its bits again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, inside this binding pass.
        executeBindingsOn(appbarLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
