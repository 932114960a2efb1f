package com.hr.deanoffice.ui.fragment;

import com.hr.deanoffice.bean.OutpatientDocWorkBean;

import java.util.List;

/**
 * The workload page of the outpatient department workload screen: the pie and bar charts of
 * {@link MenZhenDeptWorkFragment} for one period's departments.
 */
public class DayFragment extends MenZhenDeptWorkFragment {

    /**
     * @param list     the departments with their workload
     * @param count    the total workload, shown in the pie's centre
     * @param dateType the period mode of the figures (1 year, 2 month, 3 day)
     */
    public void setData(List<OutpatientDocWorkBean> list, int count, int dateType) {
        updateTopChart(list, "", count);
        updateBottomChart(list);
    }
}
