package com.hr.deanoffice.callback.schedule;

import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.parent.base.fragment.EmptyStateProvider;

import java.util.ArrayList;

/**
 * The online-consultation schedule screens' callbacks: the refresh and empty state of the host
 * (see {@link EmptyStateProvider}) and what the pages and rows ask of it. Members a host has no
 * use for keep their defaults (nothing happens).
 */
public interface InquiryScheduleListener extends EmptyStateProvider {

    @Override
    default void getData() {
    }

    /** Rows can be ticked. */
    default boolean isSelectable() {
        return false;
    }

    /** Rows can be changed. */
    default boolean isEditable() {
        return false;
    }


    default void onRefresh() {
    }

    default void onReset() {
    }

    /** Add a slot. */
    default void onAddClick() {
    }

    /** Create the first slot of a day. */
    default void onCreateClick() {
    }

    /** A row's edit button: change the slot. */
    default void onEditClick(InquiryScheduleModel model) {
    }

    /**
     * A row's select button: a day header (its slots) or a slot, with the list it is in (the
     * schedule pages delete what is chosen).
     */
    default void onSelect(InquiryScheduleModel model, ArrayList<InquiryScheduleModel> models) {
    }


    /** Fill the schedule from the template. */
    default void onApplyTemplateClick() {
    }
}
