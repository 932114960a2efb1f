/*
 * Groups dictionary lists that share one element type, LiveStateBean. liveState and treatmentState
 * can be read and replaced as whole lists, and their setters store the caller's list reference, so
 * later changes to that list show through.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 随访院长医护端数据字典 对象
 */
public class FUDictionaryTypesBean implements Serializable {

    private List<LiveStateBean> followupType;

    private List<LiveStateBean> liveState;

    private List<LiveStateBean> treatmentState;

    public List<LiveStateBean> getLiveState() {
        return liveState;
    }

    public List<LiveStateBean> getTreatmentState() {
        return treatmentState;
    }

    public void setLiveState(List<LiveStateBean> liveState) {
        this.liveState = liveState;
    }

    public void setTreatmentState(List<LiveStateBean> treatmentState) {
        this.treatmentState = treatmentState;
    }
}
