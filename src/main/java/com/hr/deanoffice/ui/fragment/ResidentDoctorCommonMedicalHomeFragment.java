/*
 * Loads an inpatient's medical-record home page through EmrHomeRequest and spreads the first
 * returned ResidentEmrBaseVo across many bound display rows and six EditText fields. Loading is
 * lazy. initFragment runs either from initView, when the page is already the visible one, or from
 * setUserVisibleHint once the fragment is both hinted visible and actually visible, and each run
 * starts a fresh request. The inpatient number comes from the fragment arguments on the first run
 * after a view is built, or from reloadEmrData later, and the arguments' type value decides
 * whether the application button is shown. Results land in emrList, which fillResidentFields reads
 * and updateEmptyState uses to switch between the scrolling record and the placeholder image.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentEmrBaseVo;
import com.hr.deanoffice.net.request.EmrHomeRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.view.View.CustomLinearLayout;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 住院医生病历首页
 */
public class ResidentDoctorCommonMedicalHomeFragment extends BaseFragment {

    @BindView(R.id.resident_name)
    CustomLinearLayout residentName;
    /**
     * This row and the four numbered ones after it receive PATIENT_NO, CARD_NO, NAME, NOMEN and
     * SEX_CODE, in that order.
     */
    @BindView(R.id.resident_medical_insurance_number)
    CustomLinearLayout residentMedicalInsuranceNumber;
    @BindView(R.id.resident_medical_insurance_number1)
    CustomLinearLayout residentMedicalInsuranceNumber1;
    @BindView(R.id.resident_medical_insurance_number2)
    CustomLinearLayout residentMedicalInsuranceNumber2;
    @BindView(R.id.resident_medical_insurance_number3)
    CustomLinearLayout residentMedicalInsuranceNumber3;
    @BindView(R.id.resident_medical_insurance_number4)
    CustomLinearLayout residentMedicalInsuranceNumber4;
    /**
     * Receives BIRTHDAY.
     */
    @BindView(R.id.resident_birthday)
    CustomLinearLayout residentBirthday;
    /**
     * The unnumbered row receives COUN_CODE. Rows 1 to 13 then receive NATION_CODE, PROF_CODE,
     * BLOOD_CODE, MARI, the joined AGE and AGE_UNIT, IDENNO, IN_SOURCE, PAYKIND_CODE, PACT_CODE,
     * MCARD_NO, DISTRICT, HOMEPLACE and HOME_TEL.
     */
    @BindView(R.id.resident_id_card)
    CustomLinearLayout residentIdCard;
    @BindView(R.id.resident_id_card1)
    CustomLinearLayout residentIdCard1;
    @BindView(R.id.resident_id_card2)
    CustomLinearLayout residentIdCard2;
    @BindView(R.id.resident_id_card3)
    CustomLinearLayout residentIdCard3;
    @BindView(R.id.resident_id_card4)
    CustomLinearLayout residentIdCard4;
    @BindView(R.id.resident_id_card5)
    CustomLinearLayout residentIdCard5;
    @BindView(R.id.resident_id_card6)
    CustomLinearLayout residentIdCard6;
    @BindView(R.id.resident_id_card7)
    CustomLinearLayout residentIdCard7;
    @BindView(R.id.resident_id_card8)
    CustomLinearLayout residentIdCard8;
    @BindView(R.id.resident_id_card9)
    CustomLinearLayout residentIdCard9;
    @BindView(R.id.resident_id_card10)
    CustomLinearLayout residentIdCard10;
    @BindView(R.id.resident_id_card11)
    CustomLinearLayout residentIdCard11;
    @BindView(R.id.resident_id_card12)
    CustomLinearLayout residentIdCard12;
    @BindView(R.id.resident_id_card13)
    CustomLinearLayout residentIdCard13;
    /**
     * Receives HOME_ZIP.
     */
    @BindView(R.id.resident_marital_status)
    CustomLinearLayout residentMaritalStatus;
    /**
     * Receives WORK_TEL; the next row receives WORK_ZIP.
     */
    @BindView(R.id.resident_ethnic)
    CustomLinearLayout residentEthnic;
    @BindView(R.id.resident_country_of_citizenship)
    CustomLinearLayout residentCountryOfCitizenship;
    /**
     * This row receives LINKMA_NAME and its numbered partner receives RELA_CODE.
     */
    @BindView(R.id.resident_patient_occupation)
    CustomLinearLayout residentPatientOccupation;
    @BindView(R.id.resident_patient_occupation1)
    CustomLinearLayout residentPatientOccupation1;
    /**
     * Receives LINKMAN_TEL.
     */
    @BindView(R.id.resident_work_phone)
    CustomLinearLayout residentWorkPhone;
    /**
     * The zip-code series is a plain sequence of display rows. The unnumbered one receives
     * LINKMAN_ADD, and rows 1 onward take CLINIC_DONM, COME_FROM, IN_DATE, IN_TIMES and so on down
     * the record. The numbers skip 23, and row 400 sits between 40 and 41.
     */
    @BindView(R.id.resident_work_place_zip_code)
    CustomLinearLayout residentWorkPlaceZipCode;
    @BindView(R.id.resident_work_place_zip_code1)
    CustomLinearLayout residentWorkPlaceZipCode1;
    @BindView(R.id.resident_work_place_zip_code2)
    CustomLinearLayout residentWorkPlaceZipCode2;
    @BindView(R.id.resident_work_place_zip_code3)
    CustomLinearLayout residentWorkPlaceZipCode3;
    @BindView(R.id.resident_work_place_zip_code4)
    CustomLinearLayout residentWorkPlaceZipCode4;
    @BindView(R.id.resident_work_place_zip_code5)
    CustomLinearLayout residentWorkPlaceZipCode5;
    @BindView(R.id.resident_work_place_zip_code6)
    CustomLinearLayout residentWorkPlaceZipCode6;
    @BindView(R.id.resident_work_place_zip_code7)
    CustomLinearLayout residentWorkPlaceZipCode7;
    @BindView(R.id.resident_work_place_zip_code8)
    CustomLinearLayout residentWorkPlaceZipCode8;
    @BindView(R.id.resident_work_place_zip_code9)
    CustomLinearLayout residentWorkPlaceZipCode9;
    @BindView(R.id.resident_work_place_zip_code10)
    CustomLinearLayout residentWorkPlaceZipCode10;
    @BindView(R.id.resident_work_place_zip_code11)
    CustomLinearLayout residentWorkPlaceZipCode11;
    @BindView(R.id.resident_work_place_zip_code12)
    CustomLinearLayout residentWorkPlaceZipCode12;
    @BindView(R.id.resident_work_place_zip_code13)
    CustomLinearLayout residentWorkPlaceZipCode13;
    @BindView(R.id.resident_work_place_zip_code14)
    CustomLinearLayout residentWorkPlaceZipCode14;
    @BindView(R.id.resident_work_place_zip_code15)
    CustomLinearLayout residentWorkPlaceZipCode15;
    @BindView(R.id.resident_work_place_zip_code16)
    CustomLinearLayout residentWorkPlaceZipCode16;
    @BindView(R.id.resident_work_place_zip_code17)
    CustomLinearLayout residentWorkPlaceZipCode17;
    @BindView(R.id.resident_work_place_zip_code18)
    CustomLinearLayout residentWorkPlaceZipCode18;
    @BindView(R.id.resident_work_place_zip_code19)
    CustomLinearLayout residentWorkPlaceZipCode19;
    @BindView(R.id.resident_work_place_zip_code20)
    CustomLinearLayout residentWorkPlaceZipCode20;
    @BindView(R.id.resident_work_place_zip_code21)
    CustomLinearLayout residentWorkPlaceZipCode21;
    @BindView(R.id.resident_work_place_zip_code22)
    CustomLinearLayout residentWorkPlaceZipCode22;
    /**
     * Receives HIV_AB, directly after row 22's HCV_AB, since no row 23 is bound.
     */
    @BindView(R.id.resident_work_place_zip_code24)
    CustomLinearLayout residentWorkPlaceZipCode24;
    @BindView(R.id.resident_work_place_zip_code25)
    CustomLinearLayout residentWorkPlaceZipCode25;
    @BindView(R.id.resident_work_place_zip_code26)
    CustomLinearLayout residentWorkPlaceZipCode26;
    @BindView(R.id.resident_work_place_zip_code27)
    CustomLinearLayout residentWorkPlaceZipCode27;
    @BindView(R.id.resident_work_place_zip_code28)
    CustomLinearLayout residentWorkPlaceZipCode28;
    @BindView(R.id.resident_work_place_zip_code29)
    CustomLinearLayout residentWorkPlaceZipCode29;
    @BindView(R.id.resident_work_place_zip_code30)
    CustomLinearLayout residentWorkPlaceZipCode30;
    @BindView(R.id.resident_work_place_zip_code31)
    CustomLinearLayout residentWorkPlaceZipCode31;
    @BindView(R.id.resident_work_place_zip_code32)
    CustomLinearLayout residentWorkPlaceZipCode32;
    @BindView(R.id.resident_work_place_zip_code33)
    CustomLinearLayout residentWorkPlaceZipCode33;
    @BindView(R.id.resident_work_place_zip_code34)
    CustomLinearLayout residentWorkPlaceZipCode34;
    @BindView(R.id.resident_work_place_zip_code35)
    CustomLinearLayout residentWorkPlaceZipCode35;
    @BindView(R.id.resident_work_place_zip_code36)
    CustomLinearLayout residentWorkPlaceZipCode36;
    @BindView(R.id.resident_work_place_zip_code37)
    CustomLinearLayout residentWorkPlaceZipCode37;
    @BindView(R.id.resident_work_place_zip_code38)
    CustomLinearLayout residentWorkPlaceZipCode38;
    @BindView(R.id.resident_work_place_zip_code39)
    CustomLinearLayout residentWorkPlaceZipCode39;
    @BindView(R.id.resident_work_place_zip_code40)
    CustomLinearLayout residentWorkPlaceZipCode40;
    /**
     * Receives ANAPHY_NAME2, right after row 40's ANAPHY_NAME1; COUT_DATE follows in row 41.
     */
    @BindView(R.id.resident_work_place_zip_code400)
    CustomLinearLayout residentWorkPlaceZipCode400;
    @BindView(R.id.resident_work_place_zip_code41)
    CustomLinearLayout residentWorkPlaceZipCode41;
    @BindView(R.id.resident_work_place_zip_code42)
    CustomLinearLayout residentWorkPlaceZipCode42;
    @BindView(R.id.resident_work_place_zip_code43)
    CustomLinearLayout residentWorkPlaceZipCode43;
    @BindView(R.id.resident_work_place_zip_code44)
    CustomLinearLayout residentWorkPlaceZipCode44;
    @BindView(R.id.resident_work_place_zip_code45)
    CustomLinearLayout residentWorkPlaceZipCode45;
    @BindView(R.id.resident_work_place_zip_code46)
    CustomLinearLayout residentWorkPlaceZipCode46;
    @BindView(R.id.resident_work_place_zip_code47)
    CustomLinearLayout residentWorkPlaceZipCode47;
    @BindView(R.id.resident_work_place_zip_code48)
    CustomLinearLayout residentWorkPlaceZipCode48;
    @BindView(R.id.resident_work_place_zip_code49)
    CustomLinearLayout residentWorkPlaceZipCode49;
    @BindView(R.id.resident_work_place_zip_code50)
    CustomLinearLayout residentWorkPlaceZipCode50;
    @BindView(R.id.resident_work_place_zip_code51)
    CustomLinearLayout residentWorkPlaceZipCode51;
    @BindView(R.id.resident_work_place_zip_code52)
    CustomLinearLayout residentWorkPlaceZipCode52;
    @BindView(R.id.resident_work_place_zip_code53)
    CustomLinearLayout residentWorkPlaceZipCode53;
    @BindView(R.id.resident_work_place_zip_code54)
    CustomLinearLayout residentWorkPlaceZipCode54;
    @BindView(R.id.resident_work_place_zip_code55)
    CustomLinearLayout residentWorkPlaceZipCode55;
    @BindView(R.id.resident_work_place_zip_code56)
    CustomLinearLayout residentWorkPlaceZipCode56;
    @BindView(R.id.resident_work_place_zip_code57)
    CustomLinearLayout residentWorkPlaceZipCode57;
    @BindView(R.id.resident_work_place_zip_code58)
    CustomLinearLayout residentWorkPlaceZipCode58;
    @BindView(R.id.resident_work_place_zip_code59)
    CustomLinearLayout residentWorkPlaceZipCode59;
    @BindView(R.id.resident_work_place_zip_code60)
    CustomLinearLayout residentWorkPlaceZipCode60;
    @BindView(R.id.resident_work_place_zip_code61)
    CustomLinearLayout residentWorkPlaceZipCode61;
    @BindView(R.id.resident_work_place_zip_code62)
    CustomLinearLayout residentWorkPlaceZipCode62;
    @BindView(R.id.resident_work_place_zip_code63)
    CustomLinearLayout residentWorkPlaceZipCode63;
    @BindView(R.id.resident_work_place_zip_code64)
    CustomLinearLayout residentWorkPlaceZipCode64;
    @BindView(R.id.resident_work_place_zip_code65)
    CustomLinearLayout residentWorkPlaceZipCode65;
    @BindView(R.id.resident_work_place_zip_code66)
    CustomLinearLayout residentWorkPlaceZipCode66;
    @BindView(R.id.resident_work_place_zip_code67)
    CustomLinearLayout residentWorkPlaceZipCode67;
    @BindView(R.id.resident_work_place_zip_code68)
    CustomLinearLayout residentWorkPlaceZipCode68;
    @BindView(R.id.resident_work_place_zip_code69)
    CustomLinearLayout residentWorkPlaceZipCode69;
    @BindView(R.id.resident_work_place_zip_code70)
    CustomLinearLayout residentWorkPlaceZipCode70;
    @BindView(R.id.resident_work_place_zip_code71)
    CustomLinearLayout residentWorkPlaceZipCode71;
    @BindView(R.id.resident_work_place_zip_code72)
    CustomLinearLayout residentWorkPlaceZipCode72;
    @BindView(R.id.resident_work_place_zip_code73)
    CustomLinearLayout residentWorkPlaceZipCode73;
    @BindView(R.id.resident_work_place_zip_code74)
    CustomLinearLayout residentWorkPlaceZipCode74;
    @BindView(R.id.resident_work_place_zip_code75)
    CustomLinearLayout residentWorkPlaceZipCode75;
    @BindView(R.id.resident_work_place_zip_code76)
    CustomLinearLayout residentWorkPlaceZipCode76;
    @BindView(R.id.resident_work_place_zip_code77)
    CustomLinearLayout residentWorkPlaceZipCode77;
    @BindView(R.id.resident_work_place_zip_code78)
    CustomLinearLayout residentWorkPlaceZipCode78;
    @BindView(R.id.resident_work_place_zip_code79)
    CustomLinearLayout residentWorkPlaceZipCode79;
    @BindView(R.id.resident_work_place_zip_code80)
    CustomLinearLayout residentWorkPlaceZipCode80;
    @BindView(R.id.resident_work_place_zip_code81)
    CustomLinearLayout residentWorkPlaceZipCode81;
    @BindView(R.id.resident_work_place_zip_code82)
    CustomLinearLayout residentWorkPlaceZipCode82;
    /**
     * Last of this series. It receives VISI_PERIYEAR after rows 81 and 82 take VISI_PERIWEEK and
     * VISI_PERIMONTH.
     */
    @BindView(R.id.resident_work_place_zip_code83)
    CustomLinearLayout residentWorkPlaceZipCode83;
    /**
     * Rows 48 to 59 of this series receive SPECAL_NUS, I_NUS, II_NUS, III_NUS, STRICTNESS_NUS and
     * SUPER_NUS as decimal text. They then receive PACKUP_CODE, DISEASE30_FLAG, IS_HANDCRAFT,
     * DIAG_SYNDROME, INFECTION_NUM and OPERATION_CODING.
     */
    @BindView(R.id.resident_Work_place_co_code48)
    CustomLinearLayout residentWorkPlaceCoCode48;
    @BindView(R.id.resident_Work_place_co_code49)
    CustomLinearLayout residentWorkPlaceCoCode49;
    @BindView(R.id.resident_Work_place_co_code50)
    CustomLinearLayout residentWorkPlaceCoCode50;
    @BindView(R.id.resident_Work_place_co_code51)
    CustomLinearLayout residentWorkPlaceCoCode51;
    @BindView(R.id.resident_Work_place_co_code52)
    CustomLinearLayout residentWorkPlaceCoCode52;
    @BindView(R.id.resident_Work_place_co_code53)
    CustomLinearLayout residentWorkPlaceCoCode53;
    @BindView(R.id.resident_Work_place_co_code54)
    CustomLinearLayout residentWorkPlaceCoCode54;
    @BindView(R.id.resident_Work_place_co_code55)
    CustomLinearLayout residentWorkPlaceCoCode55;
    @BindView(R.id.resident_Work_place_co_code56)
    CustomLinearLayout residentWorkPlaceCoCode56;
    @BindView(R.id.resident_Work_place_co_code57)
    CustomLinearLayout residentWorkPlaceCoCode57;
    @BindView(R.id.resident_Work_place_co_code58)
    CustomLinearLayout residentWorkPlaceCoCode58;
    @BindView(R.id.resident_Work_place_co_code59)
    CustomLinearLayout residentWorkPlaceCoCode59;
    /**
     * Rows 48 to 59 receive OPERATION_CNNAME, FIR_DONM, CASE_NO, INFECTION_NAME, OUT_TYPE,
     * CURE_TYPE, USE_CHA_MED, SALV_TYPE, EVER_SICKINTODEATH, EVER_FIRSTAID, EVER_DIFFICULTY and
     * REACTION_LIQUID.
     */
    @BindView(R.id.resident_Work_place_co_eo_co_eode48)
    CustomLinearLayout residentWorkPlaceCoeoCoeode48;
    @BindView(R.id.resident_Work_place_co_eo_co_eode49)
    CustomLinearLayout residentWorkPlaceCoeoCoeode49;
    @BindView(R.id.resident_Work_place_co_eo_co_eode50)
    CustomLinearLayout residentWorkPlaceCoeoCoeode50;
    @BindView(R.id.resident_Work_place_co_eo_co_eode51)
    CustomLinearLayout residentWorkPlaceCoeoCoeode51;
    @BindView(R.id.resident_Work_place_co_eo_co_eode52)
    CustomLinearLayout residentWorkPlaceCoeoCoeode52;
    @BindView(R.id.resident_Work_place_co_eo_co_eode53)
    CustomLinearLayout residentWorkPlaceCoeoCoeode53;
    @BindView(R.id.resident_Work_place_co_eo_co_eode54)
    CustomLinearLayout residentWorkPlaceCoeoCoeode54;
    @BindView(R.id.resident_Work_place_co_eo_co_eode55)
    CustomLinearLayout residentWorkPlaceCoeoCoeode55;
    @BindView(R.id.resident_Work_place_co_eo_co_eode56)
    CustomLinearLayout residentWorkPlaceCoeoCoeode56;
    @BindView(R.id.resident_Work_place_co_eo_co_eode57)
    CustomLinearLayout residentWorkPlaceCoeoCoeode57;
    @BindView(R.id.resident_Work_place_co_eo_co_eode58)
    CustomLinearLayout residentWorkPlaceCoeoCoeode58;
    @BindView(R.id.resident_Work_place_co_eo_co_eode59)
    CustomLinearLayout residentWorkPlaceCoeoCoeode59;
    /**
     * Three rows for CLINIC_DIAGICDNAME, INHOS_DIAGICDNAME and MAIN_DIAGICDNAME. MAIN_DIAGSTATE
     * and MAIN_DIAGCLPA go to EditTexts 10 and 11 instead.
     */
    @BindView(R.id.resident_Work_place_co_oo_co_ode48)
    CustomLinearLayout residentWorkPlaceCooCoode48;
    @BindView(R.id.resident_Work_place_co_oo_co_ode49)
    CustomLinearLayout residentWorkPlaceCooCoode49;
    @BindView(R.id.resident_Work_place_co_oo_co_ode50)
    CustomLinearLayout residentWorkPlaceCooCoode50;
    /**
     * Rows 48 to 60 receive DEPTDIRECTOR through MAINOPERATIONSCARE in getter order. INJURY_CAUSE
     * then goes to EditText 16, and rows 77 to 87 continue with INFECTION_REPORT through RES_NURS;
     * nothing binds 61 to 76.
     */
    @BindView(R.id.resident_Work_place_rte_orte_ode48)
    CustomLinearLayout residentWorkPlaceRteoRteode48;
    @BindView(R.id.resident_Work_place_rte_orte_ode49)
    CustomLinearLayout residentWorkPlaceRteoRteode49;
    @BindView(R.id.resident_Work_place_rte_orte_ode50)
    CustomLinearLayout residentWorkPlaceRteoRteode50;
    @BindView(R.id.resident_Work_place_rte_orte_ode51)
    CustomLinearLayout residentWorkPlaceRteoRteode51;
    @BindView(R.id.resident_Work_place_rte_orte_ode52)
    CustomLinearLayout residentWorkPlaceRteoRteode52;
    @BindView(R.id.resident_Work_place_rte_orte_ode53)
    CustomLinearLayout residentWorkPlaceRteoRteode53;
    @BindView(R.id.resident_Work_place_rte_orte_ode54)
    CustomLinearLayout residentWorkPlaceRteoRteode54;
    @BindView(R.id.resident_Work_place_rte_orte_ode55)
    CustomLinearLayout residentWorkPlaceRteoRteode55;
    @BindView(R.id.resident_Work_place_rte_orte_ode56)
    CustomLinearLayout residentWorkPlaceRteoRteode56;
    @BindView(R.id.resident_Work_place_rte_orte_ode57)
    CustomLinearLayout residentWorkPlaceRteoRteode57;
    @BindView(R.id.resident_Work_place_rte_orte_ode58)
    CustomLinearLayout residentWorkPlaceRteoRteode58;
    @BindView(R.id.resident_Work_place_rte_orte_ode59)
    CustomLinearLayout residentWorkPlaceRteoRteode59;
    @BindView(R.id.resident_Work_place_rte_orte_ode60)
    CustomLinearLayout residentWorkPlaceRteoRteode60;
    @BindView(R.id.resident_Work_place_rte_orte_ode77)
    CustomLinearLayout residentWorkPlaceRteoRteode77;
    @BindView(R.id.resident_Work_place_rte_orte_ode78)
    CustomLinearLayout residentWorkPlaceRteoRteode78;
    @BindView(R.id.resident_Work_place_rte_orte_ode79)
    CustomLinearLayout residentWorkPlaceRteoRteode79;
    @BindView(R.id.resident_Work_place_rte_orte_ode80)
    CustomLinearLayout residentWorkPlaceRteoRteode80;
    @BindView(R.id.resident_Work_place_rte_orte_ode81)
    CustomLinearLayout residentWorkPlaceRteoRteode81;
    @BindView(R.id.resident_Work_place_rte_orte_ode82)
    CustomLinearLayout residentWorkPlaceRteoRteode82;
    @BindView(R.id.resident_Work_place_rte_orte_ode83)
    CustomLinearLayout residentWorkPlaceRteoRteode83;
    @BindView(R.id.resident_Work_place_rte_orte_ode84)
    CustomLinearLayout residentWorkPlaceRteoRteode84;
    @BindView(R.id.resident_Work_place_rte_orte_ode85)
    CustomLinearLayout residentWorkPlaceRteoRteode85;
    @BindView(R.id.resident_Work_place_rte_orte_ode86)
    CustomLinearLayout residentWorkPlaceRteoRteode86;
    @BindView(R.id.resident_Work_place_rte_orte_ode87)
    CustomLinearLayout residentWorkPlaceRteoRteode87;
    /**
     * Rows 49, 50 and 51 receive LEAVE_TYPE, RECEIVE_HOS and PROJ_AFTER_31DAYS, and the purpose
     * text goes to EditText 166. Rows 53 to 56 receive BRAIN_INJURY_PRE, BRAIN_INJURY_AFT,
     * FIRSTSUBMITOPER and FIRSTSUBMITDATE; no row 52 is bound.
     */
    @BindView(R.id.resident_work_place_aaso_aasode49)
    CustomLinearLayout residentWorkPlaceAasoAasode49;
    @BindView(R.id.resident_work_place_aaso_aasode50)
    CustomLinearLayout residentWorkPlaceAasoAasode50;
    @BindView(R.id.resident_work_place_aaso_aasode51)
    CustomLinearLayout residentWorkPlaceAasoAasode51;
    @BindView(R.id.resident_work_place_aaso_aasode53)
    CustomLinearLayout residentWorkPlaceAasoAasode53;
    @BindView(R.id.resident_work_place_aaso_aasode54)
    CustomLinearLayout residentWorkPlaceAasoAasode54;
    @BindView(R.id.resident_work_place_aaso_aasode55)
    CustomLinearLayout residentWorkPlaceAasoAasode55;
    @BindView(R.id.resident_work_place_aaso_aasode56)
    CustomLinearLayout residentWorkPlaceAasoAasode56;
    /**
     * The six EditText fields take their values through setText rather than setCenterText. In
     * declaration order they receive HOME_ADD, WORK_NAME, MAIN_DIAGSTATE, MAIN_DIAGCLPA,
     * INJURY_CAUSE and PROJ_AFTER_31DAYS_PURPOSE.
     */
    @BindView(R.id.et_resident_place_of_birth1)
    EditText etResidentPlaceOfBirth1;
    @BindView(R.id.et_resident_place_of_birth2)
    EditText etResidentPlaceOfBirth2;
    @BindView(R.id.et_resident_place_of_birth10)
    EditText etResidentPlaceOfBirth10;
    @BindView(R.id.et_resident_place_of_birth11)
    EditText etResidentPlaceOfBirth11;
    @BindView(R.id.et_resident_place_of_birth16)
    EditText etResidentPlaceOfBirth16;
    /**
     * Its layout id is written in camel case, unlike the other five, so the layout must keep this
     * id spelled exactly as it stands here.
     */
    @BindView(R.id.et_residentPlaceOfBirth166)
    EditText etResidentPlaceOfBirth166;
    /**
     * Placeholder image that updateEmptyState shows when emrList is empty and hides when a record
     * is present.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Made visible during first setup and hidden when the arguments carry a type other than 0;
     * taps go to onViewClicked.
     */
    @BindView(R.id.bt_application)
    Button bt_application;
    /**
     * Scroll container for the record rows. updateEmptyState always shows exactly one of it and
     * ivBack.
     */
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;

    /**
     * Set from getActivity in initFragment, or on demand in loadEmrData. Inside this class the
     * unqualified name reads this private field, which hides the static BaseFragment.activity that
     * onViewClicked reaches by its qualified name.
     */
    private BaseActivity activity;

    /**
     * Guards the one-time setup in initFragment: button visibility, a fresh emrList and reading
     * the arguments. onDestroyView clears it, so a rebuilt view gets its new button configured
     * again. The data load is not guarded and runs on every initFragment call.
     */
    private boolean initialized = false;

    /**
     * Holds the records of the latest response. The execute callback clears and refills it,
     * fillResidentFields reads element 0, and updateEmptyState tests its size, so it must exist
     * before either callback fires.
     */
    private ArrayList<ResidentEmrBaseVo> emrList;
    /**
     * Sent with every EmrHomeRequest. It comes from the "inpatientNo" argument or from
     * setInpatientNo, and if neither has run it is null when the request is built.
     */
    private String inpatientNo;
    /**
     * Read from the "type" argument with a default of 0; only the value 0 keeps the application
     * button visible.
     */
    private int visitType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resident_doctor_common_medical_home;
    }

    /**
     * Covers the case where this page is already the one on screen when its view is created.
     * setUserVisibleHint may have run earlier, before isVisible could return true, and so skipped
     * initFragment.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // getUserVisibleHint is true by default, so a page that never receives a hint loads here
        // as soon as its view is built.
        if (getUserVisibleHint()) {
            initFragment();
        }
    }

    /**
     * Runs each time the page becomes visible. The first run after a view is created configures
     * the button, creates emrList and reads the arguments. Every run, first or not, ends by
     * starting a new load, so returning to this page refetches the record.
     */
    private void initFragment() {
        // Refreshed on each call, so the field follows the current host after the fragment is
        // reattached.
        activity = (BaseActivity) getActivity();

        // Skipped on later calls, so repeated visibility changes neither replace emrList nor
        // reread the arguments, which would overwrite a number set through reloadEmrData while the
        // view lives.
        if (!initialized) {
            // Visible by default, and that is what remains when there are no arguments at all.
            bt_application.setVisibility(View.VISIBLE);
            emrList = new ArrayList<>();
            // With no arguments, inpatientNo keeps whatever value it had, possibly null.
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.inpatientNo = arguments.getString("inpatientNo");
                // A missing "type" key yields 0, the same as an explicit 0, so the button stays
                // visible; a type of 2, for example, hides it.
                this.visitType = arguments.getInt("type", 0);
                // GONE, unlike INVISIBLE, also removes the button's space from the layout.
                if (visitType == 0) {
                    bt_application.setVisibility(View.VISIBLE);
                } else {
                    bt_application.setVisibility(View.GONE);
                }
            }
        }

        // Set after the block even when the arguments were null, so later calls go straight to the
        // load.
        initialized = true;
        // Called outside the guard, so each visible transition issues a new network request.
        loadEmrData();
    }

    /**
     * Builds one EmrHomeRequest for the current inpatientNo and runs it. The execute callback
     * replaces emrList's contents, fills the form and switches the visible container.
     * reloadEmrData can call this before initFragment, hence the null checks first.
     */
    private void loadEmrData() {
        // The response callback clears this list, so it has to exist even when initFragment has
        // not run yet.
        if (emrList == null) {
            emrList = new ArrayList<>();
        }
        // The same applies to activity, which initFragment may not have set yet.
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }

        // With no network the user gets a toast, but the method carries on and the request is
        // still created and executed.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.network_problem));
        }

        // The third argument is a status callback. The value it passes is cast to Integer, and
        // only 1 triggers updateEmptyState, using whatever emrList holds at that moment and
        // leaving the form fields unchanged.
        EmrHomeRequest request = new EmrHomeRequest(activity, inpatientNo, new Action1() {
            @Override
            public void call(Object o) {
                if (((Integer) o).intValue() == 1) {
                    updateEmptyState();
                }
            }
        });

        // The success path. The list is cleared before anything else, so an empty or null response
        // leaves emrList empty. fillResidentFields then returns without touching the views, and
        // updateEmptyState hides the scroll view and shows ivBack.
        request.execute(new Action1<ArrayList<ResidentEmrBaseVo>>() {
            @Override
            public void call(ArrayList<ResidentEmrBaseVo> list) {
                // Clearing rather than reassigning keeps the same list object that
                // updateEmptyState and fillResidentFields read.
                emrList.clear();
                // A null list is treated like an empty one: nothing is added.
                if (list != null && list.size() > 0) {
                    emrList.addAll(list);
                }
                // The fill comes before updateEmptyState, so the scroll view is shown only after
                // its rows hold the new values.
                fillResidentFields();
                // Runs for empty results too, so a patient with no record ends with the
                // placeholder showing.
                updateEmptyState();
            }
        });
    }

    /**
     * Copies the first record of emrList into the form; further records are not read. Each getter
     * result goes into a local, then the second block hands each local to its view, with
     * textOrBlank turning null text into a single space. Integer values pass through
     * String.valueOf first.
     */
    private void fillResidentFields() {
        // Returns without clearing the views. After an empty reload the rows keep the previous
        // text, but they stay hidden because updateEmptyState then hides the scroll view.
        if (emrList == null || emrList.size() <= 0) {
            return;
        }
        // Element 0 can itself be null if the response list held a null entry, so the result is
        // checked before any getter call.
        ResidentEmrBaseVo homeVo = emrList.size() > 0 ? emrList.get(0) : null;
        if (homeVo == null) {
            return;
        }

        // Each local here is used in the assignment block below. To show another field, read it
        // here and add one setCenterText or setText line for its view.
        String inpatientNo = homeVo.getINPATIENT_NO();                      // 住院号
        String patientNo = homeVo.getPATIENT_NO();
        String cardNo = homeVo.getCARD_NO();                                // 就诊卡号
        String name = homeVo.getNAME();                                     // 姓名
        String nomen = homeVo.getNOMEN();
        String sexCode = homeVo.getSEX_CODE();
        String birthday = homeVo.getBIRTHDAY();                             // 出生日期
        String counCode = homeVo.getCOUN_CODE();
        String nationCode = homeVo.getNATION_CODE();
        String profCode = homeVo.getPROF_CODE();
        String bloodCode = homeVo.getBLOOD_CODE();
        String mari = homeVo.getMARI();
        Integer age = homeVo.getAGE();
        String ageUnit = homeVo.getAGE_UNIT();
        String idenNo = homeVo.getIDENNO();
        String inSource = homeVo.getIN_SOURCE();
        String paykindCode = homeVo.getPAYKIND_CODE();
        String pactCode = homeVo.getPACT_CODE();
        String mcardNo = homeVo.getMCARD_NO();                              // 医保卡
        String district = homeVo.getDISTRICT();                             // 地区
        String homeplace = homeVo.getHOMEPLACE();
        String homeAdd = homeVo.getHOME_ADD();
        String homeTel = homeVo.getHOME_TEL();
        String homeZip = homeVo.getHOME_ZIP();


        String workName = homeVo.getWORK_NAME();                            // 工作单位
        String workTel = homeVo.getWORK_TEL();
        String workZip = homeVo.getWORK_ZIP();
        String linkmanName = homeVo.getLINKMA_NAME();                       // 联系人
        String relaCode = homeVo.getRELA_CODE();
        String linkmanTel = homeVo.getLINKMAN_TEL();                        // 联系人电话
        String linkmanAdd = homeVo.getLINKMAN_ADD();
        String clinicDonm = homeVo.getCLINIC_DONM();
        String comeFrom = homeVo.getCOME_FROM();
        String inDate = homeVo.getIN_DATE();
        Integer inTimes = homeVo.getIN_TIMES();
        String deptInnm = homeVo.getDEPT_INNM();
        String inAvenue = homeVo.getIN_AVENUE();
        String inCircs = homeVo.getIN_CIRCS();
        String diagDate = homeVo.getDIAG_DATE();
        String operationDate = homeVo.getOPERATION_DATE();
        String outDate = homeVo.getOUT_DATE();
        String deptName = homeVo.getDEPT_NAME();
        String zg = homeVo.getZG();
        Integer diagDays = homeVo.getDIAG_DAYS();
        Integer piDays = homeVo.getPI_DAYS();
        String deadDate = homeVo.getDEAD_DATE();
        String deadReason = homeVo.getDEAD_REASON();
        String bodyCheck = homeVo.getBODY_CHECK();
        String deadKind = homeVo.getDEAD_KIND();
        String bodyAnotomize = homeVo.getBODY_ANOTOMIZE();
        String hbsag = homeVo.getHBSAG();
        String hcvAb = homeVo.getHCV_AB();
        String hivAb = homeVo.getHIV_AB();
        String cePi = homeVo.getCE_PI();
        String piPo = homeVo.getPI_PO();
        String opbOpa = homeVo.getOPB_OPA();
        String clX = homeVo.getCL_X();
        String clCt = homeVo.getCL_CT();
        String clMri = homeVo.getCL_MRI();
        String clPa = homeVo.getCL_PA();
        String fsBl = homeVo.getFS_BL();
        Integer salvTimes = homeVo.getSALV_TIMES();
        Integer succTimes = homeVo.getSUCC_TIMES();
        String techSerc = homeVo.getTECH_SERC();
        String visiStat = homeVo.getVISI_STAT();
        String visiPeri = homeVo.getVISI_PERI();
        Integer inconNum = homeVo.getINCON_NUM();
        Integer outconNum = homeVo.getOUTCON_NUM();
        String anaphyName1 = homeVo.getANAPHY_NAME1();
        String anaphyName2 = homeVo.getANAPHY_NAME2();
        String coutDate = homeVo.getCOUT_DATE();
        String houseDocName = homeVo.getHOUSE_DOC_NAME();
        String chargeDocName = homeVo.getCHARGE_DOC_NAME();
        homeVo.getCHIEF_DOC_NAME();
        String deptChiefDonm = homeVo.getDEPT_CHIEF_DONM();
        String refresherDonm = homeVo.getREFRESHER_DONM();
        String graDocName = homeVo.getGRA_DOC_NAME();
        String praDocName = homeVo.getPRA_DOC_NAME();
        String codingName = homeVo.getCODING_NAME();
        String mrQual = homeVo.getMR_QUAL();
        String mrElig = homeVo.getMR_ELIG();
        String qcDonm = homeVo.getQC_DONM();
        String qcNunm = homeVo.getQC_NUNM();
        String checkDate = homeVo.getCHECK_DATE();
        String ynFirst = homeVo.getYN_FIRST();
        String rhBlood = homeVo.getRH_BLOOD();
        String reactionBlood = homeVo.getREACTION_BLOOD();
        String bloodRed = homeVo.getBLOOD_RED();
        String bloodPlatelet = homeVo.getBLOOD_PLATELET();
        String bloodPlasma = homeVo.getBLOOD_PLASMA();
        String bloodWhole = homeVo.getBLOOD_WHOLE();
        String bloodOther = homeVo.getBLOOD_OTHER();
        String xNumb = homeVo.getX_NUMB();
        String ctNumb = homeVo.getCT_NUMB();
        String mriNumb = homeVo.getMRI_NUMB();
        String pathNumb = homeVo.getPATH_NUMB();
        String dsaNumb = homeVo.getDSA_NUMB();
        String petNumb = homeVo.getPET_NUMB();
        String ectNumb = homeVo.getECT_NUMB();
        Integer xTimes = homeVo.getX_TIMES();
        Integer ctTimes = homeVo.getCT_TIMES();
        Integer mrTimes = homeVo.getMR_TIMES();
        Integer dsaTimes = homeVo.getDSA_TIMES();
        Integer petTimes = homeVo.getPET_TIMES();
        Integer ectTimes = homeVo.getECT_TIMES();
        String remark = homeVo.getREMARK();
        String barCode = homeVo.getBAR_CODE();
        String lendStus = homeVo.getLEND_STUS();
        String caseStus = homeVo.getCASE_STUS();
        String operCode = homeVo.getOPER_CODE();
        String operDate = homeVo.getOPER_DATE();
        String visiPeriweek = homeVo.getVISI_PERIWEEK();
        String visiPerimonth = homeVo.getVISI_PERIMONTH();
        String visiPeriyear = homeVo.getVISI_PERIYEAR();
        Integer specalNus = homeVo.getSPECAL_NUS();
        Integer iNus = homeVo.getI_NUS();
        Integer iiNus = homeVo.getII_NUS();
        Integer iiiNus = homeVo.getIII_NUS();
        Integer strictnessNus = homeVo.getSTRICTNESS_NUS();
        Integer superNus = homeVo.getSUPER_NUS();
        String packupCode = homeVo.getPACKUP_CODE();
        String disease30Flag = homeVo.getDISEASE30_FLAG();
        String isHandcraft = homeVo.getIS_HANDCRAFT();
        String diagSyndrome = homeVo.getDIAG_SYNDROME();
        Integer infectionNum = homeVo.getINFECTION_NUM();
        String operationCoding = homeVo.getOPERATION_CODING();
        String clinicDiagicdname = homeVo.getCLINIC_DIAGICDNAME();
        String inhosDiagicdname = homeVo.getINHOS_DIAGICDNAME();
        String mainDiagicdname = homeVo.getMAIN_DIAGICDNAME();
        String mainDiagstate = homeVo.getMAIN_DIAGSTATE();
        String mainDiagclpa = homeVo.getMAIN_DIAGCLPA();
        String operationCnname = homeVo.getOPERATION_CNNAME();
        String firDonm = homeVo.getFIR_DONM();
        String caseNo = homeVo.getCASE_NO();
        String infectionName = homeVo.getINFECTION_NAME();
        String outType = homeVo.getOUT_TYPE();
        String cureType = homeVo.getCURE_TYPE();
        String useChaMed = homeVo.getUSE_CHA_MED();
        String salvType = homeVo.getSALV_TYPE();
        String everSickintodeath = homeVo.getEVER_SICKINTODEATH();
        String everFirstaid = homeVo.getEVER_FIRSTAID();
        String everDifficulty = homeVo.getEVER_DIFFICULTY();
        String reactionLiquid = homeVo.getREACTION_LIQUID();
        String deptdirector = homeVo.getDEPTDIRECTOR();
        String morphologyid = homeVo.getMORPHOLOGYID();
        String usenumber = homeVo.getUSENUMBER();
        String usedays = homeVo.getUSEDAYS();
        String medicalrecord = homeVo.getMEDICALRECORD();
        String tumorrecord = homeVo.getTUMORRECORD();
        String casePactCode = homeVo.getCASE_PACT_CODE();
        String recallDate = homeVo.getRECALL_DATE();
        String nursecellName = homeVo.getNURSECELL_NAME();
        String outnursecellName = homeVo.getOUTNURSECELL_NAME();
        String medicalType = homeVo.getMEDICAL_TYPE();
        String mainoperationcut = homeVo.getMAINOPERATIONCUT();
        String mainoperationscare = homeVo.getMAINOPERATIONSCARE();
        String injuryCause = homeVo.getINJURY_CAUSE();
        String infectionReport = homeVo.getINFECTION_REPORT();
        String fourdiseasesReport = homeVo.getFOURDISEASES_REPORT();
        String hosCode = homeVo.getHOS_CODE();
        String healthCard = homeVo.getHEALTH_CARD();
        String babyWeight = homeVo.getBABY_WEIGHT();
        String babyinWeight = homeVo.getBABY_IN_WEIGHT();
        String currentAddress = homeVo.getCURRENT_ADDRESS();
        String inWay = homeVo.getIN_WAY();
        String injuryIcd = homeVo.getINJURY_ICD();
        String pathologyIcd = homeVo.getPATHOLOGY_ICD();
        String resNurs = homeVo.getRES_NURS();
        String leaveType = homeVo.getLEAVE_TYPE();
        String receiveHos = homeVo.getRECEIVE_HOS();
        String projAfter31days = homeVo.getPROJ_AFTER_31DAYS();
        String projAfter31daysPurpose = homeVo.getPROJ_AFTER_31DAYS_PURPOSE();
        String brainInjuryPre = homeVo.getBRAIN_INJURY_PRE();
        String brainInjuryAft = homeVo.getBRAIN_INJURY_AFT();
        String firstsubmitoper = homeVo.getFIRSTSUBMITOPER();
        String firstsubmitdate = homeVo.getFIRSTSUBMITDATE();

        // CustomLinearLayout rows receive their text through setCenterText and EditText fields
        // through setText. View names are positional and do not describe the values, so the getter
        // behind each local tells what a row shows.
        residentName.setCenterText(textOrBlank(inpatientNo));    //住院号
        residentMedicalInsuranceNumber.setCenterText(textOrBlank(patientNo));
        residentMedicalInsuranceNumber1.setCenterText(textOrBlank(cardNo));      //就诊卡号
        residentMedicalInsuranceNumber2.setCenterText(textOrBlank(name));    //姓名
        residentMedicalInsuranceNumber3.setCenterText(textOrBlank(nomen));
        residentMedicalInsuranceNumber4.setCenterText(textOrBlank(sexCode));
        residentBirthday.setCenterText(textOrBlank(birthday));   //出生日期
        residentIdCard.setCenterText(textOrBlank(counCode));
        residentIdCard1.setCenterText(textOrBlank(nationCode));
        residentIdCard2.setCenterText(textOrBlank(profCode));
        residentIdCard3.setCenterText(textOrBlank(bloodCode));
        residentIdCard4.setCenterText(textOrBlank(mari));
        // The Integer age and the unit string are joined by string concatenation before
        // textOrBlank sees them; 45 and "Y" give "45Y". Concatenation never yields null, so
        // textOrBlank returns this text unchanged.
        residentIdCard5.setCenterText(textOrBlank(age+ageUnit));
        residentIdCard6.setCenterText(textOrBlank(idenNo));
        residentIdCard7.setCenterText(textOrBlank(inSource));
        residentIdCard8.setCenterText(textOrBlank(paykindCode));
        residentIdCard9.setCenterText(textOrBlank(pactCode));
        residentIdCard10.setCenterText(textOrBlank(mcardNo));
        residentIdCard11.setCenterText(textOrBlank(district));
        residentIdCard12.setCenterText(textOrBlank(homeplace));
        // The home address goes to an EditText rather than a row.
        etResidentPlaceOfBirth1.setText(textOrBlank(homeAdd));
        residentIdCard13.setCenterText(textOrBlank(homeTel));
        residentMaritalStatus.setCenterText(textOrBlank(homeZip));
        etResidentPlaceOfBirth2.setText(textOrBlank(workName));
        residentEthnic.setCenterText(textOrBlank(workTel));
        residentCountryOfCitizenship.setCenterText(textOrBlank(workZip));
        residentPatientOccupation.setCenterText(textOrBlank(linkmanName));
        residentPatientOccupation1.setCenterText(textOrBlank(relaCode));
        residentWorkPhone.setCenterText(textOrBlank(linkmanTel));
        residentWorkPlaceZipCode.setCenterText(textOrBlank(linkmanAdd));
        residentWorkPlaceZipCode1.setCenterText(textOrBlank(clinicDonm));
        residentWorkPlaceZipCode2.setCenterText(textOrBlank(comeFrom));
        residentWorkPlaceZipCode3.setCenterText(textOrBlank(inDate));
        // String.valueOf turns the Integer into decimal text, so 3 becomes "3". Its result is
        // never null, so textOrBlank passes it through unchanged; the other Integer fields follow
        // the same pattern.
        residentWorkPlaceZipCode4.setCenterText(textOrBlank(String.valueOf(inTimes)));
        residentWorkPlaceZipCode5.setCenterText(textOrBlank(deptInnm));
        residentWorkPlaceZipCode6.setCenterText(textOrBlank(inAvenue));
        residentWorkPlaceZipCode7.setCenterText(textOrBlank(inCircs));
        residentWorkPlaceZipCode8.setCenterText(textOrBlank(diagDate));
        residentWorkPlaceZipCode9.setCenterText(textOrBlank(operationDate));
        residentWorkPlaceZipCode10.setCenterText(textOrBlank(outDate));
        residentWorkPlaceZipCode11.setCenterText(textOrBlank(deptName));
        residentWorkPlaceZipCode12.setCenterText(textOrBlank(zg));
        residentWorkPlaceZipCode13.setCenterText(textOrBlank(String.valueOf(diagDays)));
        residentWorkPlaceZipCode14.setCenterText(textOrBlank(String.valueOf(piDays)));
        residentWorkPlaceZipCode15.setCenterText(textOrBlank(deadDate));
        residentWorkPlaceZipCode16.setCenterText(textOrBlank(deadReason));
        residentWorkPlaceZipCode17.setCenterText(textOrBlank(deadDate));
        residentWorkPlaceZipCode18.setCenterText(textOrBlank(bodyCheck));
        residentWorkPlaceZipCode19.setCenterText(textOrBlank(deadKind));
        residentWorkPlaceZipCode20.setCenterText(textOrBlank(bodyAnotomize));
        residentWorkPlaceZipCode21.setCenterText(textOrBlank(hbsag));
        residentWorkPlaceZipCode22.setCenterText(textOrBlank(hcvAb));
        residentWorkPlaceZipCode24.setCenterText(textOrBlank(hivAb));
        residentWorkPlaceZipCode25.setCenterText(textOrBlank(cePi));
        residentWorkPlaceZipCode26.setCenterText(textOrBlank(piPo));
        residentWorkPlaceZipCode27.setCenterText(textOrBlank(opbOpa));
        residentWorkPlaceZipCode28.setCenterText(textOrBlank(clX));
        residentWorkPlaceZipCode29.setCenterText(textOrBlank(clCt));
        residentWorkPlaceZipCode30.setCenterText(textOrBlank(clMri));
        residentWorkPlaceZipCode31.setCenterText(textOrBlank(clPa));
        residentWorkPlaceZipCode32.setCenterText(textOrBlank(fsBl));
        residentWorkPlaceZipCode33.setCenterText(textOrBlank(String.valueOf(salvTimes)));
        residentWorkPlaceZipCode34.setCenterText(textOrBlank(String.valueOf(succTimes)));
        residentWorkPlaceZipCode35.setCenterText(textOrBlank(techSerc));
        residentWorkPlaceZipCode36.setCenterText(textOrBlank(visiStat));
        residentWorkPlaceZipCode37.setCenterText(textOrBlank(visiPeri));
        residentWorkPlaceZipCode38.setCenterText(textOrBlank(String.valueOf(inconNum)));
        residentWorkPlaceZipCode39.setCenterText(textOrBlank(String.valueOf(outconNum)));
        residentWorkPlaceZipCode40.setCenterText(textOrBlank(anaphyName1));
        // Row 400 takes ANAPHY_NAME2, placed between row 40's ANAPHY_NAME1 and row 41's COUT_DATE.
        residentWorkPlaceZipCode400.setCenterText(textOrBlank(anaphyName2));
        residentWorkPlaceZipCode41.setCenterText(textOrBlank(coutDate));
        residentWorkPlaceZipCode42.setCenterText(textOrBlank(houseDocName));
        residentWorkPlaceZipCode43.setCenterText(textOrBlank(chargeDocName));
        residentWorkPlaceZipCode44.setCenterText(textOrBlank(deptChiefDonm));
        residentWorkPlaceZipCode45.setCenterText(textOrBlank(refresherDonm));
        residentWorkPlaceZipCode46.setCenterText(textOrBlank(graDocName));
        residentWorkPlaceZipCode47.setCenterText(textOrBlank(praDocName));
        residentWorkPlaceZipCode48.setCenterText(textOrBlank(codingName));
        residentWorkPlaceZipCode49.setCenterText(textOrBlank(mrQual));
        residentWorkPlaceZipCode50.setCenterText(textOrBlank(mrElig));
        residentWorkPlaceZipCode51.setCenterText(textOrBlank(qcDonm));
        residentWorkPlaceZipCode52.setCenterText(textOrBlank(qcNunm));
        residentWorkPlaceZipCode53.setCenterText(textOrBlank(checkDate));
        residentWorkPlaceZipCode54.setCenterText(textOrBlank(ynFirst));
        residentWorkPlaceZipCode55.setCenterText(textOrBlank(rhBlood));
        residentWorkPlaceZipCode56.setCenterText(textOrBlank(reactionBlood));
        residentWorkPlaceZipCode57.setCenterText(textOrBlank(bloodRed));
        residentWorkPlaceZipCode58.setCenterText(textOrBlank(bloodPlatelet));
        residentWorkPlaceZipCode59.setCenterText(textOrBlank(bloodPlasma));
        residentWorkPlaceZipCode60.setCenterText(textOrBlank(bloodWhole));
        residentWorkPlaceZipCode61.setCenterText(textOrBlank(bloodOther));
        residentWorkPlaceZipCode62.setCenterText(textOrBlank(xNumb));
        residentWorkPlaceZipCode63.setCenterText(textOrBlank(ctNumb));
        residentWorkPlaceZipCode64.setCenterText(textOrBlank(mriNumb));
        residentWorkPlaceZipCode65.setCenterText(textOrBlank(pathNumb));
        residentWorkPlaceZipCode66.setCenterText(textOrBlank(dsaNumb));
        residentWorkPlaceZipCode67.setCenterText(textOrBlank(petNumb));
        residentWorkPlaceZipCode68.setCenterText(textOrBlank(ectNumb));
        residentWorkPlaceZipCode69.setCenterText(textOrBlank(String.valueOf(xTimes)));
        residentWorkPlaceZipCode70.setCenterText(textOrBlank(String.valueOf(ctTimes)));
        residentWorkPlaceZipCode71.setCenterText(textOrBlank(String.valueOf(mrTimes)));
        residentWorkPlaceZipCode72.setCenterText(textOrBlank(String.valueOf(dsaTimes)));
        residentWorkPlaceZipCode73.setCenterText(textOrBlank(String.valueOf(petTimes)));
        residentWorkPlaceZipCode74.setCenterText(textOrBlank(String.valueOf(ectTimes)));
        residentWorkPlaceZipCode75.setCenterText(textOrBlank(remark));
        residentWorkPlaceZipCode76.setCenterText(textOrBlank(barCode));
        residentWorkPlaceZipCode77.setCenterText(lendStus);
        residentWorkPlaceZipCode78.setCenterText(textOrBlank(caseStus));
        residentWorkPlaceZipCode79.setCenterText(textOrBlank(operCode));
        residentWorkPlaceZipCode80.setCenterText(textOrBlank(operDate));
        residentWorkPlaceZipCode81.setCenterText(textOrBlank(visiPeriweek));
        residentWorkPlaceZipCode82.setCenterText(textOrBlank(visiPerimonth));
        residentWorkPlaceZipCode83.setCenterText(textOrBlank(visiPeriyear));
        residentWorkPlaceCoCode48.setCenterText(textOrBlank(String.valueOf(specalNus)));
        residentWorkPlaceCoCode49.setCenterText(textOrBlank(String.valueOf(iNus)));
        residentWorkPlaceCoCode50.setCenterText(textOrBlank(String.valueOf(iiNus)));
        residentWorkPlaceCoCode51.setCenterText(textOrBlank(String.valueOf(iiiNus)));
        residentWorkPlaceCoCode52.setCenterText(textOrBlank(String.valueOf(strictnessNus)));
        residentWorkPlaceCoCode53.setCenterText(textOrBlank(String.valueOf(superNus)));
        residentWorkPlaceCoCode54.setCenterText(textOrBlank(packupCode));
        residentWorkPlaceCoCode55.setCenterText(textOrBlank(disease30Flag));
        residentWorkPlaceCoCode56.setCenterText(textOrBlank(isHandcraft));
        residentWorkPlaceCoCode57.setCenterText(textOrBlank(diagSyndrome));
        residentWorkPlaceCoCode58.setCenterText(textOrBlank(String.valueOf(infectionNum)));
        residentWorkPlaceCoCode59.setCenterText(textOrBlank(operationCoding));
        residentWorkPlaceCooCoode48.setCenterText(textOrBlank(clinicDiagicdname));
        residentWorkPlaceCooCoode49.setCenterText(textOrBlank(inhosDiagicdname));
        residentWorkPlaceCooCoode50.setCenterText(textOrBlank(mainDiagicdname));
        // MAIN_DIAGSTATE and MAIN_DIAGCLPA go to EditTexts 10 and 11, between the diagnosis-name
        // rows and the operation rows.
        etResidentPlaceOfBirth10.setText(textOrBlank(mainDiagstate));
        etResidentPlaceOfBirth11.setText(textOrBlank(mainDiagclpa));
        residentWorkPlaceCoeoCoeode48.setCenterText(textOrBlank(operationCnname));
        residentWorkPlaceCoeoCoeode49.setCenterText(textOrBlank(firDonm));
        residentWorkPlaceCoeoCoeode50.setCenterText(textOrBlank(caseNo));
        residentWorkPlaceCoeoCoeode51.setCenterText(textOrBlank(infectionName));
        residentWorkPlaceCoeoCoeode52.setCenterText(textOrBlank(outType));
        residentWorkPlaceCoeoCoeode53.setCenterText(textOrBlank(cureType));
        residentWorkPlaceCoeoCoeode54.setCenterText(textOrBlank(useChaMed));
        residentWorkPlaceCoeoCoeode55.setCenterText(textOrBlank(salvType));
        residentWorkPlaceCoeoCoeode56.setCenterText(textOrBlank(everSickintodeath));
        residentWorkPlaceCoeoCoeode57.setCenterText(textOrBlank(everFirstaid));
        residentWorkPlaceCoeoCoeode58.setCenterText(textOrBlank(everDifficulty));
        residentWorkPlaceCoeoCoeode59.setCenterText(textOrBlank(reactionLiquid));
        residentWorkPlaceRteoRteode48.setCenterText(textOrBlank(deptdirector));
        residentWorkPlaceRteoRteode49.setCenterText(textOrBlank(morphologyid));
        residentWorkPlaceRteoRteode50.setCenterText(textOrBlank(usenumber));
        residentWorkPlaceRteoRteode51.setCenterText(textOrBlank(usedays));
        residentWorkPlaceRteoRteode52.setCenterText(textOrBlank(medicalrecord));
        residentWorkPlaceRteoRteode53.setCenterText(textOrBlank(tumorrecord));
        residentWorkPlaceRteoRteode54.setCenterText(textOrBlank(casePactCode));
        residentWorkPlaceRteoRteode55.setCenterText(textOrBlank(recallDate));
        residentWorkPlaceRteoRteode56.setCenterText(textOrBlank(nursecellName));
        residentWorkPlaceRteoRteode57.setCenterText(textOrBlank(outnursecellName));
        residentWorkPlaceRteoRteode58.setCenterText(textOrBlank(medicalType));
        residentWorkPlaceRteoRteode59.setCenterText(textOrBlank(mainoperationcut));
        residentWorkPlaceRteoRteode60.setCenterText(textOrBlank(mainoperationscare));
        // INJURY_CAUSE goes to EditText 16, between Rteo rows 48–60 above and 77–87 below.
        etResidentPlaceOfBirth16.setText(textOrBlank(injuryCause));
        residentWorkPlaceRteoRteode77.setCenterText(textOrBlank(infectionReport));
        residentWorkPlaceRteoRteode78.setCenterText(textOrBlank(fourdiseasesReport));
        residentWorkPlaceRteoRteode79.setCenterText(textOrBlank(hosCode));
        residentWorkPlaceRteoRteode80.setCenterText(textOrBlank(healthCard));
        residentWorkPlaceRteoRteode81.setCenterText(textOrBlank(babyWeight));
        residentWorkPlaceRteoRteode82.setCenterText(textOrBlank(babyinWeight));
        residentWorkPlaceRteoRteode83.setCenterText(textOrBlank(currentAddress));
        residentWorkPlaceRteoRteode84.setCenterText(textOrBlank(inWay));
        residentWorkPlaceRteoRteode85.setCenterText(textOrBlank(injuryIcd));
        residentWorkPlaceRteoRteode86.setCenterText(textOrBlank(pathologyIcd));
        residentWorkPlaceRteoRteode87.setCenterText(textOrBlank(resNurs));
        residentWorkPlaceAasoAasode49.setCenterText(textOrBlank(leaveType));
        residentWorkPlaceAasoAasode50.setCenterText(textOrBlank(receiveHos));
        residentWorkPlaceAasoAasode51.setCenterText(textOrBlank(projAfter31days));
        // PROJ_AFTER_31DAYS_PURPOSE fills EditText 166, in the slot between Aaso rows 51 and 53.
        etResidentPlaceOfBirth166.setText(textOrBlank(projAfter31daysPurpose));
        residentWorkPlaceAasoAasode53.setCenterText(textOrBlank(brainInjuryPre));
        residentWorkPlaceAasoAasode54.setCenterText(textOrBlank(brainInjuryAft));
        residentWorkPlaceAasoAasode55.setCenterText(textOrBlank(firstsubmitoper));
        residentWorkPlaceAasoAasode56.setCenterText(textOrBlank(firstsubmitdate));

    }

    /**
     * Maps null to a single space and returns every other string as it is, including one of length
     * zero. For example, null gives " " and "A" gives "A". For a missing value the views receive
     * that space rather than nothing.
     */
    private String textOrBlank(String s) {
        return s != null ? s : " ";
    }

    // Shows the record when there is data, the placeholder image otherwise
    private void updateEmptyState() {
        // Reads emrList directly and relies on it already existing; both callers run only after
        // loadEmrData has created it.
        if (emrList.size() > 0) {
            ivBack.setVisibility(View.GONE);
            nestedScroll.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            nestedScroll.setVisibility(View.GONE);
        }
    }

    /**
     * Hint hook for this page's visibility, which may arrive before the view exists. isVisible
     * stays false until the fragment is added with its view attached and shown, so an early call
     * does nothing and initView handles the first load instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed, because the hint alone can be true while the views bound
        // above are not yet usable.
        if (isVisibleToUser && isVisible()) {
            initFragment();
        }
    }

    /**
     * Replaces the number the next request sends; it does not start a load by itself.
     */
    public void setInpatientNo(String inpatientNo, String visitType) {
        this.inpatientNo = inpatientNo;
    }

    /**
     * Entry point for switching patients: it stores the number and refetches at once, without
     * waiting for a visibility change. loadEmrData creates emrList and resolves activity itself
     * when initFragment has not done so.
     */
    public void reloadEmrData(String inpatientNo, String visitType) {
        setInpatientNo(inpatientNo, visitType);
        // Uses the same path as a visibility-triggered load, including the network toast.
        loadEmrData();
    }

    /**
     * Clears the setup flag along with the view. The next initFragment after the view is rebuilt
     * configures the new button and rereads the arguments, replacing any number set by
     * reloadEmrData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.initialized = false;
    }

    /**
     * Runs on taps of bt_application. A GONE view receives no taps, so when type is non-zero this
     * handler is not reached through the button.
     */
    @OnClick(R.id.bt_application)
    public void onViewClicked() {
        // The button only shows a toast. It reads the string through the static
        // BaseFragment.activity, not this fragment's activity.
        ToastUtils.show(BaseFragment.activity.getResources().getString(R.string.function_in_development));
    }
}
