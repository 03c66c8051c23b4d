package com.xdja.pams.common.token;

import org.springframework.stereotype.Component;

/**
 * 宿主平台令牌缓存的替身：内存中的操作员缓存。
 */
@Component
public class TokenFactory {

    private final OperatorCache operator = new OperatorCache();

    public OperatorCache getOperator() {
        return operator;
    }
}
