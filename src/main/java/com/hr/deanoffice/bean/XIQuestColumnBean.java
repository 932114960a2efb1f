package com.hr.deanoffice.bean;

/**
 * A column (menu) of questionnaires the family doctor can push: its code and name, as an article column has.
 */
public class XIQuestColumnBean extends XIArticleColumnBean {
}
