package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XCHospitalOverallStatisticsChartRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The hospital's indicator overview between startTime and endTime: one named figure per row, in display order.
 */
public class HospitalStatisticsLoader extends TypedRequest<List<XCHospitalOverallStatisticsChartRequestBean>> {

    public HospitalStatisticsLoader(Context context, Map<String, ?> params) {
        super(context, "hospitalOverallStatistics", new TypeToken<List<XCHospitalOverallStatisticsChartRequestBean>>() {
        }.getType());
        params(params);
    }
}
