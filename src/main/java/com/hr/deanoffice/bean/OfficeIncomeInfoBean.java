package com.hr.deanoffice.bean;

/** Income of one period for the chosen departments: the period's name and the amount. */
public class OfficeIncomeInfoBean extends DoorInfo {
}
