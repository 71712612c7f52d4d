/*
 * Checks the codes Assert throws: 1003 when notNull gets no values, 1001 when a value is null or
 * an empty string, and an Error's own code and message for isTrue.
 */
package io.gitee.yeningx.tools.valid;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.gitee.yeningx.tools.base.BusinessException;
import io.gitee.yeningx.tools.base.Error;

import org.junit.jupiter.api.Test;

class AssertTest {

    @Test
    void notNullPassesWhenEveryValueIsPresent() {
        // Both values are non-empty, so notNull returns normally.
        assertDoesNotThrow(() -> Assert.notNull("required", "a", 1));
    }

    @Test
    void notNullWithNoValuesIsACheckError() {
        BusinessException e = assertThrows(BusinessException.class, () -> Assert.notNull("nothing given"));
        assertEquals(1003, e.getCode());
        assertEquals("nothing given", e.getMessage());
    }

    @Test
    void notNullWithAnEmptyValueIsAParamNotNullError() {
        // The first value passes and the null second one throws with the shared message.
        BusinessException nullValue = assertThrows(BusinessException.class, () -> Assert.notNull("name required", "a", null));
        assertEquals(1001, nullValue.getCode());
        assertEquals("name required", nullValue.getMessage());
        // An empty string counts as empty too, giving 1001.
        assertEquals(1001, assertThrows(BusinessException.class, () -> Assert.notNull("name required", "")).getCode());
    }

    @Test
    void isTrueWithAnErrorUsesItsCodeAndMessage() {
        BusinessException e = assertThrows(BusinessException.class, () -> Assert.isTrue(false, new Error(2001, "no stock")));
        assertEquals(2001, e.getCode());
        assertEquals("no stock", e.getMessage());
    }
}
