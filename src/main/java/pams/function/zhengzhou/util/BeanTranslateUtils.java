/*
 * Reads the TranslateColumn settings off a field and gets or sets bean properties by name, the
 * steps needed to look up a code field and write its translated name into another property.
 */
package pams.function.zhengzhou.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.util.ReflectionUtils;

/**
 * 按 TranslateColumn 注解翻译 bean 中代码字段的工具
 */
public class BeanTranslateUtils {

    public static boolean getTranslateColumnIstranslate(Field field) {
        // getAnnotation returns null when the field has no TranslateColumn, so these three readers
        // throw NullPointerException; check for the annotation first.
        return field.getAnnotation(TranslateColumn.class).istranslate();
    }

    public static String getTranslateColumnDictName(Field field) {
        return field.getAnnotation(TranslateColumn.class).dictName();
    }

    public static String getTranslateColumnName(Field field) {
        return field.getAnnotation(TranslateColumn.class).column();
    }

    /**
     * 属性值
     */
    public static Object getter(Object bean, String propName) {
        return new BeanWrapperImpl(bean).getPropertyValue(propName);
    }

    /**
     * 以参数类型为 type 的 setter 设置属性值
     */
    public static void setter(Object bean, String propName, String value, Class<?> type) {
        // Builds the setter name from propName: "depName" with String.class finds
        // setDepName(String); the parameter type must match exactly.
        Method method = ReflectionUtils.findMethod(bean.getClass(), "set" + StringUtils.capitalize(propName), type);
        ReflectionUtils.invokeMethod(method, bean, value);
    }
}
