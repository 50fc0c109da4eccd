package com.lansabex.wallbrain.base;

import lombok.Data;

/**
 * Outcome of a server call; any code other than "ok" is an error.
 */
@Data
public class ResultInfoVo {
    private String errorCode = ErrorCodes.OK.getCodeName();
    private String errorMessage;
}
