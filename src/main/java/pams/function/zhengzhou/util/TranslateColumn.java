package pams.function.zhengzhou.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 需翻译的代码字段：按字典 dictName 翻译后存入属性 column
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TranslateColumn {

    /**
     * 是否翻译
     */
    boolean istranslate() default true;

    /**
     * 字典类型
     */
    String dictName();

    /**
     * 存放翻译结果的属性名
     */
    String column();
}
