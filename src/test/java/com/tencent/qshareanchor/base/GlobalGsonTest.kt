/*
 * Checks the app's shared gson against loose server input: blank or non-numeric strings in number
 * fields, numbers sent as strings, and an object where a list is expected.
 */
package com.tencent.qshareanchor.base

import com.tencent.qshareanchor.act.record.model.ActPlanEntity
import com.tencent.qshareanchor.act.record.model.PlanActEntity
import com.tencent.qshareanchor.base.json.gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's one Gson reads what its server sends loosely: numbers and lists never fail a response. */
@RunWith(RobolectricTestRunner::class)
class GlobalGsonTest {

    @Test
    fun blankOrMalformedNumbersReadAsZero() {
        // Both "" and "abc" read as 0 instead of failing the parse.
        val entity = gson.fromJson("""{"num":"","activityType":"abc"}""", PlanActEntity::class.java)
        assertEquals(0, entity.num)
        assertEquals(0, entity.activityType)
        // The string "7" reads as 7, and a real JSON number such as 2 still works.
        assertEquals(7, gson.fromJson("""{"num":"7","activityType":2}""", PlanActEntity::class.java).num)
    }

    @Test
    fun aListGivenAsNonArrayReadsAsEmptyAndElementsAreConverted() {
        // An object given in place of the list reads as an empty list.
        val empty = gson.fromJson("""{"planId":1,"activityRecordList":{}}""", ActPlanEntity::class.java)
        assertTrue(empty.activityRecordList.isEmpty())
        // Elements inside a real array get the same number handling, so "3" reads as 3.
        val full = gson.fromJson("""{"planId":1,"activityRecordList":[{"num":"3","activityType":1}]}""", ActPlanEntity::class.java)
        assertEquals(3, full.activityRecordList[0].num)
    }
}
