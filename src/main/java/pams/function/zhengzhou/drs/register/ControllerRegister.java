/*
 * Describes one reflective call target: a data object id, the object to call, an ordered parameter
 * list, an optional pager and the resolved Method. Callers chain addParameter, addPageNumber or
 * addPageSize in the target method's exact argument order, then call register, which looks the
 * method up by those types. The finished object is handed to ControllerRegistrator.
 */
package pams.function.zhengzhou.drs.register;

import com.google.common.collect.Lists;

import java.lang.reflect.Method;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class ControllerRegister {
    private String dataObjId;

    private Object instance;

    private Method method;

    private ControllerPager pager;

    private List<ControllerParameter> parameters;

    public ControllerRegister(String dataObjId, Object instance) {
        this.dataObjId = dataObjId;
        this.instance = instance;
    }

    public ControllerRegister addParameter(String name, Class<?> classz) {
        return addParameter(name, classz, false);
    }

    /**
     * The list is created on the first add and keeps call order, which is also the order register
     * uses to match argument types. With number set, the same class is stored as the numeric type
     * as well.
     */
    public ControllerRegister addParameter(String name, Class<?> classz, boolean number) {
        if (CollectionUtils.isEmpty(parameters))
            parameters = Lists.newArrayList();
        ControllerParameter parameter = new ControllerParameter();
        parameter.setName(name);
        parameter.setType(classz);
        parameter.setNumber(number);
        if (number)
            parameter.setNumberType((Class<? extends Number>) classz);
        parameters.add(parameter);
        return this;
    }

    /**
     * 指定页码参数
     */
    public ControllerRegister addPageNumber(String name, Class<? extends Number> classz) {
        // A page number is also an ordinary parameter, added in sequence, and is additionally
        // recorded in the pager, which is created when first needed.
        addParameter(name, classz, true);
        if (pager == null)
            pager = new ControllerPager();
        pager.setPageNumber(name, classz);
        return this;
    }

    /**
     * 指定页容量参数
     */
    public ControllerRegister addPageSize(String name, Class<? extends Number> classz) {
        addParameter(name, classz, true);
        if (pager == null)
            pager = new ControllerPager();
        pager.setPageSize(name, classz);
        return this;
    }

    /**
     * Looks up a method declared on the instance's own class, not an inherited one, whose types
     * match the parameter list in order, for example String, HttpServletRequest,
     * HttpServletResponse. A missing instance or method becomes UnsupportedOperationException.
     * Parameters must be added first, because their count sizes the type array.
     */
    public ControllerRegister register(String methodName) {
        if (instance == null) {
            throw new UnsupportedOperationException("实例未注册!");
        }
        try {
            Class<?>[] parameterTypes = new Class<?>[parameters.size()];
            for (int i = 0; i < parameters.size(); i++) {
                parameterTypes[i] = parameters.get(i).getType();
            }
            this.method = instance.getClass().getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new UnsupportedOperationException(methodName + "方法不存在!");
        }
        if (CollectionUtils.isEmpty(parameters))
            parameters = Lists.newArrayList();
        return this;
    }

    public String getDataObjId() {
        return dataObjId;
    }

    public void setDataObjId(String dataObjId) {
        this.dataObjId = dataObjId;
    }

    public Object getInstance() {
        return instance;
    }

    public void setInstance(Object instance) {
        this.instance = instance;
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    /**
     * 获取 pager
     *
     * @return pager
     */
    public ControllerPager getPager() {
        return pager;
    }

    /**
     * 设置 pager
     *
     * @param pager
     *            pager
     */
    public void setPager(ControllerPager pager) {
        this.pager = pager;
    }

    public List<ControllerParameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<ControllerParameter> parameters) {
        this.parameters = parameters;
    }

}
