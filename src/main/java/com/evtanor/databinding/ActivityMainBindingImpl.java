/*
 * Concrete binding for the main drawer layout. Its root DrawerLayout is itself a superclass field,
 * so there is no separate root field. Static tables place the root, the included app_bar_main
 * layout, the navigation view and the expandable list into four slots. The included app bar
 * binding is the only observed field and gets flag 0, while flag 1 marks a full rebind.
 * Invalidation, pending checks, lifecycle owner changes and binding passes all forward to that
 * included binding.
 */
package com.evtanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;

import com.evtanor.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 for the drawer root, 1 for the app bar include, 2 for the navigation view
        // and 3 for the expandable list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // app_bar_main sits under the root, at view index 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
        sViewsWithIds.put(R.id.expandableListView, 3);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field. drawerLayout comes from slot 0, the root itself, so the same view
        // serves as the root and as a named field.
        super(bindingComponent, root, 1
            , (AppBarMainBinding) bindings[1]
            , (DrawerLayout) bindings[0]
            , (ExpandableListView) bindings[3]
            , (NavigationView) bindings[2]
            );
        // drawerLayout is the root, so this clears the root's layout marker tag before setRootTag
        // stores the binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L, flag 1, replaces any earlier bits with a full rebind; the app
                // bar child is invalidated right after.
                mDirtyFlags = 0x2L;
        }
        appbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
                // Local field 0 is the included app bar binding.
                return onChangeAppbarLayout((AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbarLayout(AppBarMainBinding AppbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0, a whole change of the app bar binding, sets flag 0 and schedules
                    // a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock so a change marked during binding survives to the next
            // pass.
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings within this pass.
        executeBindingsOn(appbarLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
