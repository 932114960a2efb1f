/*
 * Checks the helper rules without any screen: ID-number masking, age and phone formatting in
 * IdCardUtils, count shortening in CountFormatUtil, and per-name search history in
 * SearchHistoryUtils.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;

import com.hr.deanoffice.ui.xsmodule.CountFormatUtil;
import com.hr.deanoffice.utils.IdCardUtils;
import com.hr.deanoffice.utils.SearchHistoryUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules the internet-hospital screens rest on: masked ID numbers, counts, search history. */
@RunWith(RobolectricTestRunner.class)
public class InternetHospitalRulesTest {

    @Test
    public void idNumbersAreMaskedAndGiveNoAgeWhenMalformed() {
        // An 18-character number keeps its first 6 and last 4 characters, and the 8 in between
        // become asterisks; a 5-character input comes back unchanged.
        assertEquals("410100********0033", IdCardUtils.mask("410100197001010033"));
        assertEquals("12345", IdCardUtils.mask("12345"));
        // Month 13 makes the birth date invalid, so the age is empty.
        assertEquals("", IdCardUtils.getAge("41010019701301003X"));
        assertEquals("138-0000-0001", IdCardUtils.formatPhone("13800000001"));
    }

    @Test
    public void viewCountsAreShortenedFromTenThousand() {
        assertEquals("9999", CountFormatUtil.getInstance().formatCount(9999));
        // 12500 gives 1.2万 with one decimal, while 10000 gives 1万 with no trailing .0.
        assertEquals("1.2万", CountFormatUtil.getInstance().formatCount(12500));
        assertEquals("1万", CountFormatUtil.getInstance().formatCount(10000));
    }

    @Test
    public void searchHistoryKeepsNewestFirstWithoutRepeatsPerScreen() {
        // Clearing right after init keeps entries from earlier runs out; re-adding 王五 moves it to
        // the front without a duplicate, and the blank entry is dropped.
        SearchHistoryUtils.init("test_plan");
        SearchHistoryUtils.clearHistory();
        SearchHistoryUtils.addHistory("王五");
        SearchHistoryUtils.addHistory("赵六");
        SearchHistoryUtils.addHistory("王五");
        SearchHistoryUtils.addHistory("  ");
        assertEquals(Arrays.asList("王五", "赵六"), SearchHistoryUtils.getHistory());

        // Another name has its own history, empty here.
        SearchHistoryUtils.init("test_record");
        assertEquals(0, SearchHistoryUtils.getHistory().size());
    }
}
