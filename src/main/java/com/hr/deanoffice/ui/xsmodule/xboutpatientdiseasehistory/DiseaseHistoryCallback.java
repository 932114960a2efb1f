package com.hr.deanoffice.ui.xsmodule.xboutpatientdiseasehistory;

/**
 * Callback of the outpatient disease-history pages. The only caller (WebActivity) keeps an instance
 * without overriding anything, so it declares no methods.
 */
public interface DiseaseHistoryCallback {
}
