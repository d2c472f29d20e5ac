package cn.com.talrevex.local.ext.api.exception;

import cn.com.talrevex.local.wolf.message.Error;

/**
 * A business failure, carrying the error whose message it reports.
 */
public class BizException extends RuntimeException {
    private final Error<?> error;

    public BizException(Error<?> error) {
        super(error.getMsg());
        this.error = error;
    }

    public Error<?> getError() {
        return error;
    }
}
