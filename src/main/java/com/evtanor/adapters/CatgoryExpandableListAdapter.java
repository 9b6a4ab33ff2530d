/*
 * Feeds an ExpandableListView with category headers and their sub-categories. Headers come from
 * listDataHeader by position, and each header object is the key into listDataChild for its
 * children, so child lookups need the same header objects as keys. Header rows show a plus or
 * minus arrow and a restaurant icon when the header's own children list is non-empty, and
 * otherwise a fixed icon picked by name. Ids are plain positions and hasStableIds returns false.
 */
package com.evtanor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanor.R;
import com.evtanor.models.CategoryMenu;

import java.util.HashMap;
import java.util.List;

public class CatgoryExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<CategoryMenu.Categories> listDataHeader;
    /**
     * Children per header, keyed by the header object; a header missing from the map counts as
     * having no children.
     */
    private HashMap<CategoryMenu.Categories, List<CategoryMenu.Children>> listDataChild;

    public CatgoryExpandableListAdapter(Context context, List<CategoryMenu.Categories> listDataHeader,
                                        HashMap<CategoryMenu.Categories, List<CategoryMenu.Children>> childrenHashMap) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = childrenHashMap;
    }

    @Override
    public CategoryMenu.Children getChild(int groupPosition, int childPosititon) {
        // getChildrenCount returns 0 for a header with no map entry, so the list asks here only
        // for headers that have one.
        return listDataChild.get(listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = getChild(groupPosition, childPosition).getCategory_name();

        // A recycled row is reused and only its text changes; inflating with a null parent means
        // the layout root's own layout params are not applied.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.nav_group_child, null);
        }

        TextView txtListChild = convertView
                .findViewById(R.id.lblListItem);

        txtListChild.setText(childText);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (listDataChild.get(listDataHeader.get(groupPosition)) == null) {
            return 0;
        } else {
            return listDataChild.get(listDataHeader.get(groupPosition)).size();
        }
    }

    @Override
    public CategoryMenu.Categories getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = getGroup(groupPosition).getCategory_name();

        LayoutInflater infalInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = infalInflater.inflate(R.layout.nav_group_header, null);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);

        ImageView lblListHeaderImage = convertView
                .findViewById(R.id.lblListHeaderImage);

        ImageView lblListHeaderImageArrow = convertView.findViewById(R.id.lblListHeaderImageArrow);

        lblListHeader.setText(headerTitle);

        // The arrow decision reads the header's getChildren list, while getChildrenCount reads
        // listDataChild.
        int childrenCount = getGroup(groupPosition).getChildren().size();
        if (childrenCount > 0) {
            // Expanded groups show the minus icon and collapsed ones the plus icon.
            lblListHeaderImageArrow.setImageResource(isExpanded ? R.drawable.ic_remove : R.drawable.ic_add);
            lblListHeaderImage.setImageResource(R.drawable.ic_restaurant);
            lblListHeaderImageArrow.setVisibility(View.VISIBLE);
        } else {
            lblListHeaderImageArrow.setVisibility(View.GONE);
            String catName = getGroup(groupPosition).getCategory_name();
            // Leaf items are matched by exact display name. Any other name shows no icon.
            switch (catName) {
                case "Home":
                    lblListHeaderImage.setImageResource(R.drawable.ic_home);
                    break;

                case "Share":
                    lblListHeaderImage.setImageResource(R.drawable.ic_share);
                    break;

                case "Rate App":
                    lblListHeaderImage.setImageResource(R.drawable.ic_rate);
                    break;

                case "About App":
                    lblListHeaderImage.setImageResource(R.drawable.ic_about);
                    break;

                default:
                    // Clearing the image matters because convertView may be a recycled header
                    // still showing another item's icon.
                    lblListHeaderImage.setImageDrawable(null);
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they do not stay with an item when the header list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so child clicks reach the list's listener.
        return true;
    }
}
