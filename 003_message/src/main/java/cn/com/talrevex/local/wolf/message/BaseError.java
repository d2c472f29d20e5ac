/*
 * Shared error constants, each an ErrorMeta pairing a negative string code with its message;
 * interface fields are implicitly public static final.
 */
package cn.com.talrevex.local.wolf.message;

public interface BaseError {
    ErrorMeta SYSTEM_ERROR = new ErrorMeta("-1", "网络环境不稳定，请稍后重试！");
    ErrorMeta PARAM_ERROR = new ErrorMeta("-2", "参数错误");

    ErrorMeta API_FLOW =  new ErrorMeta("-3", "接口调用超过限制");
    ErrorMeta API_DEGRADE = new ErrorMeta("-4", "接口调用熔断降级");

}
