/*
 * Error contract: a message plus a code whose type T each implementer chooses.
 */
package cn.com.talrevex.local.wolf.message;

public interface Error<T> {
    /**
     * 返回错误信息
     */
    String getMsg();

    /**
     * 返回错误码
     */
    T getCode();
}
