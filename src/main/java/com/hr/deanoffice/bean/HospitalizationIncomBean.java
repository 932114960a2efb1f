package com.hr.deanoffice.bean;

/** One item of the inpatient income answer (a fee kind or a department) with its amount. */
public class HospitalizationIncomBean extends BedUsed {
}
