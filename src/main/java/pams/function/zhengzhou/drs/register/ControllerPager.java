/*
 * Records which registered parameters carry the page number and the page size, each as a name plus
 * a numeric type.
 */
package pams.function.zhengzhou.drs.register;

public class ControllerPager {
    private Entry pageNumber;
    private Entry pageSize;

    public Entry getPageNumber() {
        return pageNumber;
    }

    /**
     * Each setter builds a fresh Entry, so calling it again replaces the earlier name and type
     * rather than changing them.
     */
    public void setPageNumber(String name, Class<? extends Number> classz) {
        Entry entry = new Entry();
        entry.name = name;
        entry.number = classz;
        this.pageNumber = entry;
    }

    public Entry getPageSize() {
        return pageSize;
    }

    public void setPageSize(String name, Class<? extends Number> classz) {
        Entry entry = new Entry();
        entry.name = name;
        entry.number = classz;
        this.pageSize = entry;
    }

    /**
     * Entry's fields are set only through the enclosing setters; the class itself exposes getters
     * alone.
     */
    public static class Entry {
        private String name;
        private Class<? extends Number> number;

        public String getName() {
            return name;
        }

        public Class<? extends Number> getNumber() {
            return number;
        }
    }

}
