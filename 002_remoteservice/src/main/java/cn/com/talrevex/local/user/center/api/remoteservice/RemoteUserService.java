/*
 * Declares a single remote operation that saves a StockOccupyDTO, returning a Long or throwing
 * BizException.
 */
package cn.com.talrevex.local.user.center.api.remoteservice;

import cn.com.talrevex.local.ext.api.exception.BizException;
import cn.com.talrevex.local.user.center.api.dto.StockOccupyDTO;

public interface RemoteUserService {

    Long save(StockOccupyDTO stockOccupyDTO) throws BizException;

}
