/*
 * Holds one person's introduction in two parallel nested beans that share the same profile fields.
 * These include job number, name, education, duty, titles, major, skill, experience, society,
 * writings, fruit, a photo reference, and audit, create and update metadata. The outer object
 * pairs an SHBean with a ZSBean and adds a String verType, while each nested bean has its own
 * Integer verType. ZSBean has one extra field, audiVer. Every class here is Serializable and
 * exposes only getters, so every field stays null until it is written from outside these methods.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class XEQuerySinglePersonIntroduceBean implements Serializable {

    /**
     * SH and ZS can each be null on their own, so callers must check each one before calling its
     * getters.
     */
    private SHBean SH;
    /**
     * This verType is a String, while SHBean and ZSBean declare their verType as Integer. These
     * are separate fields, and no code here keeps them in step.
     */
    private String verType;
    private ZSBean ZS;

    public SHBean getSH() {
        return SH;
    }

    public String getVerType() {
        return verType;
    }

    public ZSBean getZS() {
        return ZS;
    }

    /**
     * A nested static class, so it can be built without an outer instance. It implements
     * Serializable itself, so setting SH does not stop the outer bean from being serialized.
     */
    public static class SHBean implements Serializable {

        /**
         * Audit, create and update times are plain Strings. No date parsing happens here, so their
         * format is exactly what was stored.
         */
        private String audiTime;
        private String audiUser;
        private String createDept;
        private String createTime;
        private String createUser;
        /**
         * del_flg and stop_flg are boxed Integers, so an absent flag reads as null and unboxing it
         * into an int throws NullPointerException.
         */
        private Integer del_flg;
        private String diploma;
        private String dutyCode;
        private String dutyName;
        private String eduCode;
        private String eduName;
        private String etitleCode;
        private String etitleName;
        private String experience;
        /**
         * fphoto is held only as a String, and this class neither loads nor decodes it.
         */
        private String fphoto;
        private String fruit;
        private String id;
        private String jobno;
        private String major;
        private String mtitleCode;
        private String mtitleName;
        private String name;
        private String skill;
        private String society;
        private Integer stop_flg;
        private String synopsis;
        private String updateTime;
        private String updateUser;
        /**
         * This verType is an Integer, while the outer bean's verType is a String, so the same name
         * carries two types in this file.
         */
        private Integer verType;
        private String writings;

        /**
         * Each getter returns its field exactly as stored, with no defaulting, trimming or
         * copying.
         */
        public String getAudiTime() {
            return audiTime;
        }

        public String getAudiUser() {
            return audiUser;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public Integer getDel_flg() {
            return del_flg;
        }

        public String getDiploma() {
            return diploma;
        }

        public String getDutyCode() {
            return dutyCode;
        }

        public String getDutyName() {
            return dutyName;
        }

        public String getEduCode() {
            return eduCode;
        }

        public String getEduName() {
            return eduName;
        }

        public String getEtitleCode() {
            return etitleCode;
        }

        public String getEtitleName() {
            return etitleName;
        }

        public String getExperience() {
            return experience;
        }

        public String getFphoto() {
            return fphoto;
        }

        public String getFruit() {
            return fruit;
        }

        public String getId() {
            return id;
        }

        public String getJobno() {
            return jobno;
        }

        public String getMajor() {
            return major;
        }

        public String getMtitleCode() {
            return mtitleCode;
        }

        public String getMtitleName() {
            return mtitleName;
        }

        public String getName() {
            return name;
        }

        public String getSkill() {
            return skill;
        }

        public String getSociety() {
            return society;
        }

        public Integer getStop_flg() {
            return stop_flg;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public Integer getVerType() {
            return verType;
        }

        public String getWritings() {
            return writings;
        }
    }

    /**
     * Has the same fields as SHBean plus audiVer. The two classes share no supertype, so code
     * handling both must read each one through its own getters.
     */
    public static class ZSBean implements Serializable {

        private String audiTime;
        private String audiUser;
        /**
         * Only ZSBean has audiVer, so a field-by-field copy from ZSBean to SHBean has nowhere to
         * put it.
         */
        private String audiVer;
        private String createDept;
        private String createTime;
        private String createUser;
        /**
         * The flags match SHBean as boxed Integers that read null when absent.
         */
        private Integer del_flg;
        private String diploma;
        private String dutyCode;
        private String dutyName;
        private String eduCode;
        private String eduName;
        private String etitleCode;
        private String etitleName;
        private String experience;
        private String fphoto;
        private String fruit;
        private String id;
        private String jobno;
        private String major;
        private String mtitleCode;
        private String mtitleName;
        private String name;
        private String skill;
        private String society;
        private Integer stop_flg;
        private String synopsis;
        private String updateTime;
        private String updateUser;
        /**
         * An Integer, matching SHBean's verType and not the outer String verType.
         */
        private Integer verType;
        private String writings;

        public String getAudiTime() {
            return audiTime;
        }

        public String getAudiUser() {
            return audiUser;
        }

        public String getAudiVer() {
            return audiVer;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public Integer getDel_flg() {
            return del_flg;
        }

        public String getDiploma() {
            return diploma;
        }

        public String getDutyCode() {
            return dutyCode;
        }

        public String getDutyName() {
            return dutyName;
        }

        public String getEduCode() {
            return eduCode;
        }

        public String getEduName() {
            return eduName;
        }

        public String getEtitleCode() {
            return etitleCode;
        }

        public String getEtitleName() {
            return etitleName;
        }

        public String getExperience() {
            return experience;
        }

        public String getFphoto() {
            return fphoto;
        }

        public String getFruit() {
            return fruit;
        }

        public String getId() {
            return id;
        }

        public String getJobno() {
            return jobno;
        }

        public String getMajor() {
            return major;
        }

        public String getMtitleCode() {
            return mtitleCode;
        }

        public String getMtitleName() {
            return mtitleName;
        }

        public String getName() {
            return name;
        }

        public String getSkill() {
            return skill;
        }

        public String getSociety() {
            return society;
        }

        public Integer getStop_flg() {
            return stop_flg;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public Integer getVerType() {
            return verType;
        }

        public String getWritings() {
            return writings;
        }
    }
}
