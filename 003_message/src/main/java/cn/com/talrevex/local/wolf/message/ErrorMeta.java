/*
 * Holds an error code and its message as a String-coded Error. Both fields are set only by the
 * constructor and stored exactly as given.
 */
package cn.com.talrevex.local.wolf.message;

/**
 * An error code with its message.
 */
public class ErrorMeta implements Error<String> {
    private final String code;
    private final String msg;

    public ErrorMeta(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public String getCode() {
        return code;
    }
}
