/*
 * Keeps the id-to-register map that the configuration fills and the bridge service reads. The map
 * is a concurrent map, and each id can be taken only once.
 */
package pams.function.zhengzhou.drs.register;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class ControllerRegistrator {
    private Map<String, ControllerRegister> registerMap;

    public ControllerRegistrator() {
        registerMap = Maps.newConcurrentMap();
    }

    public ControllerRegister buildRegister(String dataObjId, Object instance) {
        return new ControllerRegister(dataObjId, instance);
    }

    /**
     * A blank id, or an id already in the map, throws UnsupportedOperationException, so a second
     * register for the same id never replaces the first.
     */
    public void register(ControllerRegister register) {
        if (StringUtils.isBlank(register.getDataObjId())) {
            throw new UnsupportedOperationException("当前注册器,没有dataObjId");
        }
        if (registerMap.containsKey(register.getDataObjId()))
            throw new UnsupportedOperationException(register.getDataObjId() + "已经被占用");
        registerMap.put(register.getDataObjId(), register);
    }

    public Map<String, ControllerRegister> getRegisterMap() {
        return registerMap;
    }

}
