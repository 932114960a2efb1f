package com.hr.deanoffice.ui.fragment;

import com.hr.deanoffice.bean.OutpatientDocWorkBean;

import java.util.List;

/**
 * The workload page of the outpatient doctor workload screen: the pie and bar charts of
 * {@link MenZhenDocWorkFragment} for one period's doctors.
 */
public class DocWorkFragment extends MenZhenDocWorkFragment {

    /**
     * @param list       the doctors with their workload
     * @param totalCount the total workload, shown in the pie's centre
     * @param periodType the period mode of the figures (1 year, 2 month, 3 day)
     */
    public void setData(List<OutpatientDocWorkBean> list, int totalCount, int periodType) {
        setTopData(list, "", totalCount);
        setBottomData(list);
    }
}
