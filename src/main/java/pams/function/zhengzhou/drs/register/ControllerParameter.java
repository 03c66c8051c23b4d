/*
 * Describes one parameter of a registered method: its name and declared type, whether it takes a
 * numeric value, and the Number subclass for that value.
 */
package pams.function.zhengzhou.drs.register;

/**
 * 注册方法的一个参数：名称、类型，以及是否为数值参数与其数值类型
 */
public class ControllerParameter {

    private String name;

    private Class<?> type;

    private boolean number;

    /**
     * Read together with the number flag; the class sets the two independently and does not check
     * that they agree.
     */
    private Class<? extends Number> numberType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class<?> getType() {
        return type;
    }

    public void setType(Class<?> type) {
        this.type = type;
    }

    public boolean isNumber() {
        return number;
    }

    public void setNumber(boolean number) {
        this.number = number;
    }

    public Class<? extends Number> getNumberType() {
        return numberType;
    }

    public void setNumberType(Class<? extends Number> numberType) {
        this.numberType = numberType;
    }
}
