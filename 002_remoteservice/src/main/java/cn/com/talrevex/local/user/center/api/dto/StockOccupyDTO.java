package cn.com.talrevex.local.user.center.api.dto;

import java.io.Serializable;

/**
 * The argument of RemoteUserService.save; it crosses a remote call.
 */
public class StockOccupyDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
