/*
 * Exposes the main screen's views to MainActivity. The included app bar is a binding of its own,
 * which is how MainActivity reaches the toolbar through appbarLayout. The drawer and expandable
 * list are plain views.
 */
package com.evtanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Binding for activity_main. The root is the drawer, holding the app bar and the navigation view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding appbarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final NavigationView navView;

  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarMainBinding appbarLayout, DrawerLayout drawerLayout, ExpandableListView expandableListView, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    // Registers the included app-bar binding as contained in this one, so it rebinds together with
    // it.
    setContainedBinding(this.appbarLayout);
    this.drawerLayout = drawerLayout;
    this.expandableListView = expandableListView;
    this.navView = navView;
  }
}
