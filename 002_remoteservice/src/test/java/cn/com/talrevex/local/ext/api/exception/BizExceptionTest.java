/*
 * Checks that BizException takes its message from BaseError.PARAM_ERROR and keeps that error, so
 * its code stays readable.
 */
package cn.com.talrevex.local.ext.api.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.talrevex.local.wolf.message.BaseError;

import org.junit.jupiter.api.Test;

class BizExceptionTest {

    @Test
    void reportsTheMessageAndKeepsTheCodeOfItsError() {
        BizException exception = new BizException(BaseError.PARAM_ERROR);

        assertEquals("参数错误", exception.getMessage());
        assertEquals("-2", exception.getError().getCode());
    }
}
