// Stand-in for com.thoughtbot:expandablerecyclerview ExpandableGroup (not served): a titled group of child items.
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A group header (title) with its child items. Two groups are equal when their titles and items
 * are equal.
 */
public class ExpandableGroup<T extends Parcelable> implements Parcelable {
    private String title;
    private List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    protected ExpandableGroup(Parcel in) {
        title = in.readString();
        items = in.readArrayList(getClass().getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpandableGroup)) {
            return false;
        }
        ExpandableGroup<?> other = (ExpandableGroup<?>) o;
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        return items != null ? items.equals(other.items) : other.items == null;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        return 31 * result + (items != null ? items.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // A null item list is written as an empty list, so after a trip through a Parcel this
        // stub's group holds an empty list, unlike the library's group, which gives back null.
        dest.writeList(items == null ? new ArrayList<T>() : items);
    }

    public static final Creator<ExpandableGroup> CREATOR = new Creator<ExpandableGroup>() {
        @Override
        public ExpandableGroup createFromParcel(Parcel in) {
            return new ExpandableGroup(in);
        }

        @Override
        public ExpandableGroup[] newArray(int size) {
            return new ExpandableGroup[size];
        }
    };
}
