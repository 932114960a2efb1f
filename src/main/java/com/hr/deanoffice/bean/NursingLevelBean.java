package com.hr.deanoffice.bean;

/** Patients in hospital at one nursing level: the level's name and the count as sent (text). */
public class NursingLevelBean extends IncomBean {
}
